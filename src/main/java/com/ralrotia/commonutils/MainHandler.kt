package com.ralrotia.commonutils

import android.os.Handler
import android.os.Looper

/** The main-thread handler the app installs at start; the main looper's until then. */
object MainHandler {
    private var handler: Handler? = null

    @JvmStatic
    fun init(h: Handler) {
        handler = h
    }

    @JvmStatic
    fun get(): Handler = handler ?: Handler(Looper.getMainLooper()).also { handler = it }
}
