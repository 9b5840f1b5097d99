/*
 * Defines per-activity lifecycle hooks. Implementers must supply onActivityCreated; every other
 * hook defaults to an empty body, so implementers override only what they need.
 */
package com.ralrotia.orange.interceptor

import android.app.Activity
import android.os.Bundle

interface ActivityLifecycleListener {
    fun onActivityStarted(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivityStopped(activity: Activity) {}
    fun onActivityDestroyed(activity: Activity) {}
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
}
