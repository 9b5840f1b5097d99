/*
 * Subscribes once, at construction, to LoginEvent and LogoutEvent with observeForever, so the
 * logging lasts as long as the process and follows no lifecycle. It logs only the event's user id
 * or success flag.
 */
package com.ralrotia.groupx.user.login.mamanger

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.commonutils.log.Logger

/** Logs the app's login and logout events for the whole process. */
class LoginObserver(application: Application) {
    init {
        LiveEventBus.get(LoginEvent::class.qualifiedName!!, LoginEvent::class.java)
            .observeForever { Logger.i(TAG, "login ${it.userId} in ${application.packageName}") }
        LiveEventBus.get(LogoutEvent::class.qualifiedName!!, LogoutEvent::class.java)
            .observeForever { Logger.i(TAG, "logout isSuccess=${it.isSuccess}") }
    }

    private companion object {
        const val TAG = "LoginObserver"
    }
}
