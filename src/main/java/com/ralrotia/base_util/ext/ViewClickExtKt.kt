package com.ralrotia.base_util.ext

import android.view.View

/**
 * 视图限时点击扩展函数
 * 防止快速重复点击，在指定时间间隔内只处理第一次点击
 * @param intervalMillis 点击间隔时间(毫秒)，默认1000ms
 * @param block 点击事件处理代码块
 */
fun View.setTimeLimitClickListener(intervalMillis: Long = 1000, block: (View) -> Unit) {
    // Replaces any click listener already set on this view.
    setOnClickListener(TimeLimitClickListener(intervalMillis, block))
}
