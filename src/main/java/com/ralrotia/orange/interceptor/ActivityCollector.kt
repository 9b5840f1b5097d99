package com.ralrotia.orange.interceptor

import android.app.Activity
import android.os.Bundle
import com.ralrotia.commonutils.ContextHolder

class ActivityCollector : ActivityLifecycleListener {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ContextHolder.setCurrentActivity(activity)
    }


    /**
     * Also recorded on pause, so the held activity can be one that is losing focus.
     */
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        ContextHolder.setCurrentActivity(activity)
    }
}
