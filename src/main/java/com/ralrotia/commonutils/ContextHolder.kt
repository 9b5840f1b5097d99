package com.ralrotia.commonutils

import android.app.Activity
import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

/**
 * Holds the Application (stored as given: init runs in Application constructors, before a base
 * context exists) and the activity in front.
 */
object ContextHolder {
    private lateinit var app: Application
    private var currentActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getAppContext(): Context = app

    @JvmStatic
    fun getContext(): Context = app

    @JvmStatic
    fun getCurrentActivity(): Activity? = currentActivity?.get()

    @JvmStatic
    fun setCurrentActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
    }
}
