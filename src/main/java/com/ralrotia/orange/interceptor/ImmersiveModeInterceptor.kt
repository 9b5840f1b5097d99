/*
 * Puts every newly created activity into sticky immersive full-screen. The decor view gets flags
 * that hide the status and navigation bars and lay content out behind them. All other lifecycle
 * hooks are left empty.
 */
package com.ralrotia.orange.interceptor

import android.app.Activity
import android.os.Bundle
import android.view.View

class ImmersiveModeInterceptor : ActivityLifecycleListener {
    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val decorView = activity.window.decorView
        val flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Plain assignment replaces any visibility flags already on the decor view rather than
        // adding to them.
        decorView.systemUiVisibility = flag

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {

    }

}
