package com.ralrotia.groupx.user.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import net.core.http.Session

/** Account cancellation: drops the stored session and tells the app the account is gone. */
class SessionManager(private val userInfoProfile: UserInfoProfile) {

    suspend fun clearSession() {
        userInfoProfile.clear()
        Session.clear()
        LiveEventBus.get<Any>(LogoutEvent::class.qualifiedName!!).post(LogoutEvent(true))
        LiveEventBus.get<Any>(AccountCancelledEvent::class.qualifiedName!!).post(AccountCancelledEvent())
    }
}
