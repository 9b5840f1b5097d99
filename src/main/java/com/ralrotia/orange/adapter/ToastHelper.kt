package com.ralrotia.orange.adapter

import com.ralrotia.commonutils.TaskScheduler

/**
 * Scheduled through TaskScheduler, so the toast shows later rather than in this call. A null or
 * empty text falls back to default, and if both are empty nothing is shown.
 */
fun showToast(
    text: String?,
    default: String = "",
    isLong: Boolean = false,
    gravity: Int = 0,
    iconRes: Int? = null
) {
    TaskScheduler.execute {
        val message = if (text.isNullOrEmpty()) default else text
        if (message.isNotEmpty()) {
            ToastUtil.show(message, isLong, gravity, iconRes)
        }
    }
}

fun showInfoToast(text: String?, default: String = "", gravity: Int = 0) {
    showToast(text, default, isLong = false, gravity = gravity, iconRes = null)
}

/**
 * Errors use the long duration. Info toasts use the short one.
 */
fun showErrorToast(text: String?, default: String = "", gravity: Int = 0) {
    showToast(text, default, isLong = true, gravity = gravity, iconRes = null)
}
