/*
 * Runs block only if over intervalMillis passed since the last handled click.
 */
package com.ralrotia.base_util.ext

import android.os.SystemClock
import android.view.View

/**
 * 限时点击监听器
 * 通过控制点击时间间隔防止重复点击
 * @param intervalMillis 点击间隔时间(毫秒)
 * @param block 点击事件处理代码块
 */
class TimeLimitClickListener(
    private val intervalMillis: Long,
    private val block: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // With 1000ms, clicks at 5000 and 5800 run once; ignored clicks keep the timer.
        if (SystemClock.elapsedRealtime() - lastClickTime > intervalMillis) {
            lastClickTime = SystemClock.elapsedRealtime()
            block.invoke(view)
        }
    }
}
