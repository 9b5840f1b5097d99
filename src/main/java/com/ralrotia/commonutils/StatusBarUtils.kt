/*
 * Styles an activity's status bar. One call lays content out under a transparent bar, and two
 * others choose dark or light bar icons through WindowInsetsControllerCompat.
 */
package com.ralrotia.commonutils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {
    /** Transparent status bar with the content drawn under it. */
    @JvmStatic
    fun setStatusBarFullScreen(activity: Activity) {
        val window = activity.window
        // The translucent flag would overlay a system scrim, so it is cleared before the window
        // draws its own bar background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The existing visibility flags are kept and the layout flags are added, so content
        // extends under the bar while insets stay stable.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusBarTextDark(activity: Activity) {
        // A light-status-bar appearance means dark icons and text, for use over a light
        // background.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setStatusBarTextLight(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }
}
