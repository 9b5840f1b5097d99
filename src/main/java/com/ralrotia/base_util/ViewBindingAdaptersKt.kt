/*
 * Data binding adapters that set a view's background and a text view's color from resource IDs,
 * treating 0 as a reset.
 */
@file:JvmName("ViewBindingAdaptersKt")

package com.ralrotia.base_util

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ralrotia.base_util.ext.getColor
import com.ralrotia.base_util.ext.getDrawable

/**
 * 视图绑定适配器，为View添加额外的属性绑定支持
 * 提供background和textColor等属性的数据绑定功能
 */

/**
 * 设置View的背景资源
 * @param view 要设置背景的视图
 * @param resId 背景资源ID，为0时清除背景
 */
@JvmName("setBackground")
@BindingAdapter("background")
fun setBackground(view: View, resId: Int) {
    // An ID of 0 clears the background instead of being looked up.
    if (resId != 0) {
        view.background = getDrawable(resId)
    } else {
        view.background = null
    }
}

/**
 * 设置文本颜色
 * @param view 要设置颜色的TextView
 * @param colorRes 颜色资源ID，为0时使用默认色
 */
@JvmName("setTextColor")
@BindingAdapter("textColor")
fun setTextColor(view: TextView, colorRes: Int) {
    if (colorRes != 0) {
        view.setTextColor(getColor(colorRes))
    } else {
        // Zero falls back to the default text color rather than keeping the old one.
        view.setTextColor(getColor(AppColors.defaultTextColor))
    }
}
