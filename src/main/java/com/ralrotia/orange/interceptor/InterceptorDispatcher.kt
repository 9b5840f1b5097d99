/*
 * Registers one set of Application activity lifecycle callbacks and fans each callback out to a
 * fixed list of interceptors. Creating an instance is what activates them, and only callbacks
 * fired after that registration are seen. Each event goes to every interceptor in array order, the
 * same order for creation and destruction.
 */
package com.ralrotia.orange.interceptor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralrotia.orange.util.ext.UILoadingFixProxy

/**
 * 拦截器分发器
 * 注册 ActivityLifecycleCallbacks 并将事件分发给所有已注册的拦截器
 */
class InterceptorDispatcher(application: Application) {

    /**
     * Built once per dispatcher, so each interceptor, and any state it holds, is shared across all
     * activities; UILoadingFixProxy is referenced rather than constructed.
     */
    private val interceptors: Array<ActivityLifecycleListener> = arrayOf(
        UILoadingFixProxy,
        ActivityCollector(),
        LoginStateInterceptor(),
        ImmersiveModeInterceptor(),
        ScreenAdapter(),
        BackgroundAnimInterceptor(),
        ClickAnimInterceptor(),
        AccountAbnormalInterceptor(),
        DialogEventInterceptor()
    )

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                // A null activity skips every interceptor for that event. savedInstanceState is
                // forwarded as is, and it is null on a fresh creation.
                activity?.let {
                    interceptors.forEach { interceptor ->
                        interceptor.onActivityCreated(it, savedInstanceState)
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity?) {
                activity?.let {
                    interceptors.forEach { interceptor -> interceptor.onActivityDestroyed(it) }
                }
            }
            override fun onActivityPaused(activity: Activity?) {
                activity?.let {
                    interceptors.forEach { interceptor -> interceptor.onActivityPaused(it) }
                }
            }
            override fun onActivityResumed(activity: Activity?) {
                activity?.let {
                    interceptors.forEach { interceptor -> interceptor.onActivityResumed(it) }
                }
            }
            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
                activity?.let {
                    interceptors.forEach { interceptor ->
                        interceptor.onActivitySaveInstanceState(it, outState)
                    }
                }
            }
            override fun onActivityStarted(activity: Activity?) {
                activity?.let {
                    interceptors.forEach { interceptor -> interceptor.onActivityStarted(it) }
                }
            }
            override fun onActivityStopped(activity: Activity?) {
                activity?.let {
                    interceptors.forEach { interceptor -> interceptor.onActivityStopped(it) }
                }
            }
        })
    }
}
