package com.ralrotia.mediaPicker

import androidx.fragment.app.FragmentActivity

/** App-wide picker settings. */
object MediaPickerConfig {
    /** Asks for [permissions] on [activity] and reports the outcome once; null lets the picker go on. */
    internal var permissionHandler: ((FragmentActivity, (Boolean) -> Unit, Array<out String>) -> Unit)? = null
        private set

    fun setPermissionHandler(handler: (FragmentActivity, (Boolean) -> Unit, Array<out String>) -> Unit) {
        permissionHandler = handler
    }
}
