/*
 * Holds the process-wide logging flag, on by default; it is volatile so a change on one thread is
 * seen by the others.
 */
package com.ralrotia.commonutils.log

/** The one switch for [Logger]. */
object LogConfig {
    @Volatile
    private var enabled = true

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
