/*
 * Shows toasts through ToastUtil inside work handed to TaskScheduler, falling back to a default
 * text when the given text is null or empty. The info and error variants differ only in duration:
 * info is short and error is long.
 */
package com.ralrotia.orange.adapter

import android.widget.Toast
import com.ralrotia.commonutils.TaskScheduler

/**
 * The toast functions below, for callers that name the object.
 */
object ToastHelper {
    fun showToast(text: String?) = com.ralrotia.orange.adapter.showToast(text)

    fun showInfoToast(text: String?) = com.ralrotia.orange.adapter.showInfoToast(text)

    fun showErrorToast(text: String?) = com.ralrotia.orange.adapter.showErrorToast(text)
}

fun showToast(
    text: String?,
    default: String = "",
    isLong: Boolean = false,
    gravity: Int = 0,
    iconRes: Int? = null
) {
    TaskScheduler.execute {
        // Example: text null with default "" shows nothing; text "" with default "Saved" shows
        // "Saved".
        val message = if (text.isNullOrEmpty()) default else text
        if (message.isNotEmpty()) {
            ToastUtil.showToast(message, true, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, gravity)
        }
    }
}

fun showInfoToast(text: String?, default: String = "", gravity: Int = 0) {
    showToast(text, default, isLong = false, gravity = gravity, iconRes = null)
}

fun showErrorToast(text: String?, default: String = "", gravity: Int = 0) {
    showToast(text, default, isLong = true, gravity = gravity, iconRes = null)
}
