/*
 * Rescales display density so that the screen height always measures 360dp. It writes to both the
 * application's DisplayMetrics and the activity's DisplayMetrics each time an activity is created.
 * The system's original density and scaledDensity are captured on the first call. Their ratio is
 * kept, so the user's font scale still applies. A component callback refreshes the base
 * scaledDensity after a configuration change.
 */
package com.ralrotia.orange.interceptor

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle

class ScreenAdapter : ActivityLifecycleListener {
    private var baseDensity: Float = 0f
    private var baseScaledDensity: Float = 0f

    private fun adaptScreen(activity: Activity) {
        //根据dp计算因子
        val app = activity.application
        val displayMetrics = app.resources.displayMetrics
        // Zero means the base values have not been captured yet. The first call records the system
        // values before they are overwritten below, and registers the callback only once.
        if (baseDensity == 0f) {
            baseDensity = displayMetrics.density
            baseScaledDensity = displayMetrics.scaledDensity
            app.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration?) {
                    if (newConfig != null) {
                        if (newConfig.fontScale > 0) {
                            baseScaledDensity = app.resources.displayMetrics.scaledDensity
                        }
                    }

                }

                override fun onLowMemory() {

                }

            })
        }
        // 以屏幕高度 360dp 为基准计算密度

        val targetDensity: Float = displayMetrics.heightPixels / 360f
        // Example: for heightPixels 1920, the target density is 5.333. With base density 3 and
        // base scaledDensity 3.3, the scaled density is 3.3 / 3 × 5.333 = 5.867, and densityDpi
        // truncates 853.3 to 853.
        val targetScaleDensity: Float = baseScaledDensity / baseDensity * targetDensity
        val targetDensityDpi: Int = (160 * targetDensity).toInt()

        displayMetrics.density = targetDensity
        displayMetrics.scaledDensity = targetScaleDensity
        displayMetrics.densityDpi = targetDensityDpi


        // The activity's resources are updated as well, so layouts inflated through the activity
        // use the same values.
        val activityDisplayMetrics = activity.resources.displayMetrics

        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaleDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi


    }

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
        adaptScreen(activity)

    }


}
