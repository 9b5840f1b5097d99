/*
 * On logout, calls delAccount on the push manager.
 */
package com.ralrotia.orange.base

import androidx.lifecycle.Observer
import com.ralrotia.push.PushManager

internal object LogoutObserver : Observer<Any> {
    override fun onChanged(value: Any) {
        PushManager.getInstance().delAccount("")
    }
}
