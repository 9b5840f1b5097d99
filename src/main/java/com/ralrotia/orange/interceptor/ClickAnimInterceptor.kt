/*
 * Plays a short click animation wherever the user first touches an activity's window. A
 * FrameLayout is added on top of the decor view, and its touch listener spawns a new PAGView on
 * each ACTION_DOWN. Each view removes itself when its animation ends. For AppCompatActivity
 * instances, ON_STOP also stops and clears any animations still running.
 */
package com.ralrotia.orange.interceptor

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.commonutils.TaskScheduler
import com.ralrotia.core_lib.coroutine.launchActivity
import org.libpag.PAGView

/**
 * 点击动画拦截器
 * 在屏幕点击位置播放动画，按下时创建动画视图并播放，完成后自动移除
 */
class ClickAnimInterceptor : ActivityLifecycleListener {

    private companion object {
        /** 动画视图尺寸 */
        val animSize = 80.dpToPxInt()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity.window.decorView as? ViewGroup)?.let { group ->
            val layout = FrameLayout(activity).apply {
                setOnTouchListener(TouchAnimListener(activity, this))
            }
            // Added last, the overlay sits above the other decor children and is offered
            // ACTION_DOWN before them.
            group.addView(layout)
            val appCompatActivity = activity as? AppCompatActivity
            appCompatActivity?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        layout.children.forEach { view ->
                            (view as? PAGView)?.stop()
                        }
                        layout.removeAllViews()
                    }
                }
            })
        }
    }

    /**
     * 触摸动画监听器
     * ACTION_DOWN: 在触摸点创建动画视图并播放
     */
    private class TouchAnimListener(
        private val activity: Activity,
        private val layout: FrameLayout,
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                val pagView = PAGView(activity)
                // Centers the view on the touch point: with animSize 160 px, a tap at (300, 500)
                // places the view at (220, 420).
                pagView.x = event.x - animSize / 2
                pagView.y = event.y - animSize / 2
                layout.addView(pagView, ViewGroup.LayoutParams(animSize, animSize))
                pagView.path = "assets://pag/click_normal.pag"
                pagView.addListener(AnimEndListener())
                pagView.play()
            }
            // Returning false, with the overlay not clickable, lets the press fall through to the
            // views underneath. The overlay therefore sees only ACTION_DOWN, never the later moves
            // or the lift.
            return false
        }

        private inner class AnimEndListener : PAGView.PAGViewListener {
            override fun onAnimationStart(p0: PAGView) {}

            override fun onAnimationEnd(view: PAGView?) {
                activity.launchActivity {
                    // The parent check skips views already removed by the ON_STOP cleanup.
                    if (view?.parent != null) {
                        TaskScheduler.post { layout.removeView(view) }
                    }
                }
            }

            override fun onAnimationCancel(p0: PAGView) {}

            override fun onAnimationRepeat(p0: PAGView) {}
        }
    }
}
