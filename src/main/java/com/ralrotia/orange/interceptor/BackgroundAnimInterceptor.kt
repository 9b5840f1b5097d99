/*
 * Adds a full-window PAG animation behind the content of activities that are both
 * AppCompatActivity and PagPathProvider, and ties its playback to the activity lifecycle. One
 * lifecycle observer per activity owns one lazily built PAGView. It inserts that view into the
 * decor view on ON_CREATE, plays it on ON_RESUME and stops it on ON_PAUSE.
 */
package com.ralrotia.orange.interceptor

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.libpag.PAGView

/**
 * 背景动画拦截器
 * 为实现 PagPathProvider 的 Activity 添加背景动画
 *
 * 生命周期处理：
 * - ON_CREATE: 添加动画视图并播放动画
 * - ON_RESUME: 播放动画
 * - ON_PAUSE: 停止动画
 */
class BackgroundAnimInterceptor : ActivityLifecycleListener {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AppCompatActivity && activity is PagPathProvider) {
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                // 同一个动画视图在整个生命周期内复用
                private val pagView by lazy {
                    createAnimView(activity).apply {
                        path = activity.pagPath
                    }
                }

                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_CREATE -> {
                            (activity.window.decorView as? ViewGroup)?.addView(pagView, 0)
                            pagView.play()
                        }
                        Lifecycle.Event.ON_RESUME -> pagView.play()
                        Lifecycle.Event.ON_PAUSE -> pagView.stop()
                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * The view fills its parent; repeat count and scale mode are passed straight to PAGView as
     * given.
     */
    private fun createAnimView(activity: AppCompatActivity) = PAGView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        setRepeatCount(0)
        setScaleMode(3)
    }
}
