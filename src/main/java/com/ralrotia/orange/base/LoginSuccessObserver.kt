/*
 * When a login succeeds, binds the push account to the logged-in user's id string.
 */
package com.ralrotia.orange.base

import androidx.lifecycle.Observer
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.push.PushManager

internal object LoginSuccessObserver : Observer<Any> {
    override fun onChanged(value: Any) {
        // Any value posted under this key must be a LoginSuccessEvent, or the cast throws.
        PushManager.getInstance().bindAccount((value as LoginSuccessEvent).userId.toString())
    }
}
