package com.ralrotia.base_util

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugChecker {
    /** Whether the app was built debuggable. */
    fun isDebug(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
