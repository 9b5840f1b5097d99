/*
 * Passes calls to android.util.Log only while LogConfig is enabled, and writes a null message as
 * the text "null". debug, info and error are aliases of d, i and e, and setEnabled writes the same
 * flag that LogConfig holds.
 */
package com.ralrotia.commonutils.log

import android.util.Log

/** Forwards to android.util.Log while [LogConfig] is enabled. */
object Logger {
    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        LogConfig.setEnabled(enabled)
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (LogConfig.isEnabled()) Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        if (LogConfig.isEnabled()) Log.i(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        if (LogConfig.isEnabled()) Log.e(tag, msg ?: "null")
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) = d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) = i(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String?) {
        if (LogConfig.isEnabled()) Log.w(tag, msg ?: "null")
    }

    @JvmStatic
    fun error(tag: String, msg: String?) = e(tag, msg)
}
