package com.ralrotia.boot.rqd

import android.content.Context
import android.util.Log
import com.ralrotia.commonutils.log.Logger

/**
 * Crash reporting switch. Once loaded, the crash handlers of the boot applications (which call
 * [uncaughtFastCrash] by reflection) get each uncaught crash written to the log.
 */
class RQDManager private constructor() {
    @Volatile
    var loaded = false
        private set

    fun load(enable: Boolean) {
        loaded = enable
    }

    companion object {
        private val instance = RQDManager()

        @JvmStatic
        fun getInstance(): RQDManager = instance

        @JvmStatic
        fun uncaughtFastCrash(context: Context, thread: Thread, e: Throwable) {
            if (instance.loaded) {
                Logger.e("RQD", "crash on ${thread.name} in ${context.packageName}: ${Log.getStackTraceString(e)}")
            }
        }
    }
}
