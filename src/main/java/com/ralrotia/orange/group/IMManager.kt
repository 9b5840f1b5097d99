/*
 * Ties the Tencent IM SDK session to the app's login state and hands incoming custom payloads to
 * ImReceiveHandler. Subscriptions are set up in init: LiveEventBus login and logout events, a
 * simple-message listener for one-to-one custom data, and a group listener registered through
 * GroupListenerDispatcher. A single lazily built IMSDKListener is added on login and removed on
 * logout; it turns kicked-offline and expired-signature callbacks into a ForceOfflineEvent.
 * initSdk reads the app id from the current AppEnvironment and runs again after each logout.
 */
package com.ralrotia.orange.group

import android.app.Application
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.login.mamanger.ForceOfflineEvent
import com.ralrotia.groupx.user.login.mamanger.LoginEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.base.AppEnvironment
import com.ralrotia.orange.im.receive.ImReceiveHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class IMManager(
    private val userInfoProfile: UserInfoProfile,
    private val imReceiveHandler: ImReceiveHandler,
    private val application: Application
) {
    /**
     * ListenerFactory is itself a function returning a listener, so lazy builds one IMSDKListener;
     * logout must remove the same instance login added.
     */
    private val listenerLazy by lazy(ListenerFactory)

    private fun getListener(): ListenerFactory.IMSDKListener {
        return listenerLazy
    }

    init {
        // observeForever has no lifecycle owner, so these subscriptions stay active as long as the
        // bus keeps them, across every later login and logout.
        LiveEventBus.get<Any>(LoginEvent::class.qualifiedName!!).observeForever {
            login()
        }
        LiveEventBus.get<Any>(LogoutEvent::class.qualifiedName!!).observeForever {
            logout()
        }
        V2TIMManager.getInstance().addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvC2CCustomMessage(
                msgID: String?,
                sender: V2TIMUserInfo?,
                customData: ByteArray?
            ) {
                super.onRecvC2CCustomMessage(msgID, sender, customData)

                // Each payload is handed to the handler inside a new MainScope coroutine, so
                // postC2cMsg runs on the main dispatcher, not the SDK's callback thread.
                MainScope().launch {
                    imReceiveHandler.postC2cMsg(customData)
                }
            }
        })

        // Registered through GroupListenerDispatcher rather than directly on V2TIMManager. Group
        // REST custom data reaches postCustomMsg on the main dispatcher in the same way.
        GroupListenerDispatcher.addListener(object : V2TIMGroupListener() {
            override fun onReceiveRESTCustomData(groupID: String?, restCustomData: ByteArray?) {
                super.onReceiveRESTCustomData(groupID, restCustomData)

                MainScope().launch {
                    imReceiveHandler.postCustomMsg(restCustomData)
                }
            }
        })
    }

    private fun login() {
        // The SDK login uses the profile's user id converted to a string and its user signature.
        // The result is only logged by LoginCallback.
        V2TIMManager.getInstance().login(
            userInfoProfile.userId().toString(),
            userInfoProfile.userSig(),
            LoginCallback()
        )
        // The listener is added after the login request is issued. Since listenerLazy yields one
        // instance, logout can remove exactly this object.
        V2TIMManager.getInstance().addIMSDKListener(getListener())
    }

    /**
     * Order matters: the SDK is torn down and its listener removed, then initialised again so a
     * later login has a ready SDK.
     */
    private fun logout() {
        V2TIMManager.getInstance().unInitSDK()
        V2TIMManager.getInstance().removeIMSDKListener(getListener())
        initSdk()
    }

    fun autoLogin() {
        // Logs in only when the profile already reports a logged-in user; otherwise it waits for a
        // LoginEvent.
        if (userInfoProfile.isLogin()) {
            login()
        }
    }

    fun initSdk() {
        val config = V2TIMSDKConfig()
        config.logLevel = 6
        // The SDK app id depends on the environment currently selected in AppEnvironment.
        V2TIMManager.getInstance().initSDK(
            application,
            AppEnvironment.instance.currentEnv.imAppId, config
        )
    }

    companion object {
        private val TAG = IMManager::class.java.simpleName
    }

    object ListenerFactory : () -> ListenerFactory.IMSDKListener {
        override fun invoke(): IMSDKListener {
            return IMSDKListener()
        }

        /**
         * Both callbacks post the same ForceOfflineEvent, so subscribers cannot tell a kick from
         * an expired signature.
         */
        class IMSDKListener : V2TIMSDKListener() {
            override fun onKickedOffline() {
                super.onKickedOffline()
                Logger.error(TAG, "onForceOffline")
                LiveEventBus.get<Any>(ForceOfflineEvent::class.qualifiedName!!)
                    .post(ForceOfflineEvent())
            }

            override fun onUserSigExpired() {
                super.onUserSigExpired()
                Logger.error(TAG, "onUserSigExpired")
                LiveEventBus.get<Any>(ForceOfflineEvent::class.qualifiedName!!)
                    .post(ForceOfflineEvent())
            }
        }
    }

    /**
     * Both outcomes are only logged; a failed login triggers no retry or event.
     */
    class LoginCallback : V2TIMCallback {
        override fun onError(code: Int, errorMsg: String?) {
            Logger.error(TAG, "login Im error, errCode: $code, errMsg: $errorMsg")
        }

        override fun onSuccess() {
            Logger.info(TAG, "login im success")
        }

    }
}
