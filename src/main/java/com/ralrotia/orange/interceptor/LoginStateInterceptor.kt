/*
 * Routes the app in response to account events posted on LiveEventBus. All subscriptions are made
 * once, when the instance is constructed, with observeForever, and none are removed. Each instance
 * therefore handles every event once. Login and registration go to "home". Account cancellation
 * shows a toast and then goes to "login_main". A logout goes to login only when it reports
 * isSuccess as false. None of the activity lifecycle hooks do anything.
 */
package com.ralrotia.orange.interceptor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.ralrotia.groupx.user.login.mamanger.LoginEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.AccountCancelledEvent
import com.ralrotia.groupx.user.register.event.RegisterEvent
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.route.DMRouter
import com.jeremyliao.liveeventbus.LiveEventBus

class LoginStateInterceptor : ActivityLifecycleListener {
    init {
        // 登录
        LiveEventBus.get(LoginEvent::class.qualifiedName!!, LoginEvent::class.java)
            .observeForever(object : Observer<LoginEvent> {
                override fun onChanged(value: LoginEvent) {
                    jumpHome(false)
                }
            })

        // 注销
        LiveEventBus.get<Any>(AccountCancelledEvent::class.qualifiedName!!).observeForever(object : Observer<Any> {
            override fun onChanged(value: Any) {
                ToastHelper.showInfoToast("注销成功")
                jumpToLogin()
            }

        })

        LiveEventBus.get(
            LogoutEvent::class.qualifiedName!!,
            LogoutEvent::class.java
        )
            .observeForever(object : Observer<LogoutEvent> {
                override fun onChanged(logoutEvent: LogoutEvent) {
                    // Only an unsuccessful logout redirects here. A successful one leaves
                    // navigation unchanged in this class.
                    if (!logoutEvent.isSuccess) {
                        jumpToLogin()
                    }
                }
            })

        // 注册
        LiveEventBus.get<Any>(RegisterEvent::class.qualifiedName!!).observeForever(object : Observer<Any> {
                override fun onChanged(value: Any) {
                    jumpHome(false)
                }

            })
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {

    }

    /**
     * The byForce argument is not used. Both callers pass false, and the route is the same either
     * way.
     */
    private fun jumpHome(byForce: Boolean) {
        DMRouter.getInstance().build("home").jump()
    }

    private fun jumpToLogin() {
        // These flags ask for the existing activity stack to be cleared, so that back navigation
        // from the login screen cannot return to screens of the ended session.
        val flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        DMRouter.getInstance().build("login_main")
            .setFlags(flags)
            .jump()
    }
}
