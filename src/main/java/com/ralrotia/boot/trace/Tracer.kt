package com.ralrotia.boot.trace

import android.os.SystemClock
import com.ralrotia.commonutils.log.Logger

/** A named start-up trace: each mark logs its label with the time since the trace's first mark. */
class Tracer private constructor(private val name: String) {
    private var start = 0L

    @Synchronized
    fun mark(label: String) {
        val now = SystemClock.elapsedRealtime()
        if (start == 0L) start = now
        Logger.i("Tracer", "$name: $label +${now - start}ms")
    }

    companion object {
        private val tracers = HashMap<String, Tracer>()

        @JvmStatic
        @Synchronized
        fun get(name: String): Tracer = tracers.getOrPut(name) { Tracer(name) }
    }
}
