package com.ralrotia.commonutils

/** Runs work on the main thread through [MainHandler]. */
object TaskScheduler {
    /** Posts [r] to the main thread; it runs later even when called there. */
    @JvmStatic
    fun execute(r: Runnable) {
        MainHandler.get().post(r)
    }

    @JvmStatic
    fun post(r: Runnable) {
        MainHandler.get().post(r)
    }

    @JvmStatic
    fun postDelayed(r: Runnable, delayMs: Long) {
        MainHandler.get().postDelayed(r, delayMs)
    }
}
