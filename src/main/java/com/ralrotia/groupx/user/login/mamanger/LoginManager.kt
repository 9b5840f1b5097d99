/*
 * Every login flow ends in onLogin, which stores the returned user in UserInfoProfile, sets the
 * network Session and posts LoginEvent and then LoginSuccessEvent. refreshLogin reverses this: it
 * clears the profile and the Session and posts LogoutEvent. The WeChat flow sends an auth request
 * through the WeChat SDK and suspends on a deferred, which onWxAuthResp completes when WeChat's
 * answer is handed back. start belongs at launch, so that a session kept from an earlier run
 * reaches the network client.
 */
package com.ralrotia.groupx.user.login.mamanger

import android.app.Application
import com.ralrotia.core_lib.coroutine.CoreException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.groupx.user.manager.UserInfo
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.login.mvp.MvpZtBaseLogin
import kotlinx.coroutines.CompletableDeferred
import lib.core.common.device.DeviceIdProvider
import net.core.http.Session
import sdk.login.third.ThirdLoginInfo

/**
 * Logs in (verify code, carrier one-tap, WeChat), keeps the session in [UserInfoProfile] and the
 * network client, and posts the login/logout events.
 */
class LoginManager(
    private val application: Application,
    private val userInfoProfile: UserInfoProfile,
    private val loginApi: LoginHelper
) {
    /**
     * Read again on each use; when no device id function is installed it is the empty string.
     */
    private val deviceId: String get() = DeviceIdProvider.deviceIdFunction?.apply("device_id") ?: ""

    /** Restores the stored session into the network client. */
    fun start() {
        // isLogin needs both a non-zero uid and a non-empty sKey, so a partial record is not
        // restored.
        if (userInfoProfile.isLogin()) {
            Session.set(userInfoProfile.getUserId(), userInfoProfile.getSKey())
        }
    }

    suspend fun sendVerifyCode(phone: String) {
        loginApi.sendVerifyCode(phone, deviceId)
    }

    suspend fun verifyCode(phone: String, code: String, ext: LoginExtInfo) {
        onLogin(loginApi.loginWithVerifyCode(phone, code, deviceId))
    }

    /** Carrier one-tap login with the operator's token. */
    suspend fun login(token: String, bizId: String, ext: LoginExtInfo) {
        onLogin(loginApi.quickLogin(token, bizId, deviceId))
    }

    /** WeChat login: asks WeChat for an auth code, then signs in with it. */
    suspend fun fetchUserInfo(ext: LoginExtInfo): UserInfo {
        // Kept in the companion so that onWxAuthResp, which the WeChat callback activity calls,
        // can complete it.
        val auth = CompletableDeferred<SendAuth.Resp>()
        pendingWxAuth = auth
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Uses the current time in milliseconds, so each request carries its own state value.
        req.state = System.currentTimeMillis().toString()
        WXAPIFactory.createWXAPI(application, wxAppId).sendReq(req)
        // Suspends until onWxAuthResp delivers WeChat's answer.
        val resp = auth.await()
        // A cancelled or failed WeChat auth ends here with a CoreException that carries WeChat's
        // error code.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) throw CoreException(resp.errCode, resp.errStr ?: "wechat auth failed")
        val info = ThirdLoginUserInfo(ThirdLoginInfo(wxCode = resp.code, openId = resp.openId))
        val rsp = loginApi.loginWithCode(info.getLoginCode(), info.getCodeType(), deviceId)
        // With wechat set to true, the nickname and avatar are also stored as the WeChat name and
        // avatar.
        onLogin(rsp, wechat = true)
        return userInfoProfile.getUserInfo()
    }

    /** Clears the session; isSuccess false sends the user to the login screen. */
    suspend fun refreshLogin(isSuccess: Boolean) {
        // The store and the Session are cleared before LogoutEvent is posted, so listeners already
        // see the user signed out.
        userInfoProfile.clear()
        Session.clear()
        LiveEventBus.get<Any>(LogoutEvent::class.qualifiedName!!).post(LogoutEvent(isSuccess))
    }

    private fun onLogin(rsp: MvpZtBaseLogin.LoginAndRegistRsp, wechat: Boolean = false) {
        userInfoProfile.saveUserInfo(
            UserInfo(
                userId = rsp.uid, nickname = rsp.nickName, avatar = rsp.headImgURL, phone = rsp.phoneNo,
                sKey = rsp.sKey, imSig = rsp.imUserSIG,
                wechatName = if (wechat) rsp.nickName else "", wechatAvatar = if (wechat) rsp.headImgURL else ""
            )
        )
        // The Session is set before the events are posted, so LoginEvent handlers see the new uid
        // and key.
        Session.set(rsp.uid, rsp.sKey)
        LiveEventBus.get<Any>(LoginEvent::class.qualifiedName!!).post(LoginEvent(rsp.uid))
        LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!).post(LoginSuccessEvent(rsp.uid))
    }

    companion object {
        private var wxAppId = ""
        private var qqAppId = ""
        private var pendingWxAuth: CompletableDeferred<SendAuth.Resp>? = null

        fun setWxAppId(id: String) {
            wxAppId = id
        }

        fun setQqAppId(id: String) {
            qqAppId = id
        }

        fun getWxAppId(): String = wxAppId

        /** WeChat's answer to the auth request, handed on by the WeChat callback activity. */
        fun onWxAuthResp(resp: SendAuth.Resp) {
            pendingWxAuth?.complete(resp)
            // Cleared after completing, so a later or repeated answer does nothing.
            pendingWxAuth = null
        }
    }
}
