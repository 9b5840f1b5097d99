package com.ralrotia.orange.interceptor

import android.app.Activity
import android.os.Bundle
import com.ralrotia.commonutils.ContextHolder

class ActivityCollector : ActivityLifecycleListener {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ContextHolder.setCurrentActivity(activity)
    }


    /**
     * Also recorded on resume, so after back navigation the held activity is the one in front.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        ContextHolder.setCurrentActivity(activity)
    }
}
