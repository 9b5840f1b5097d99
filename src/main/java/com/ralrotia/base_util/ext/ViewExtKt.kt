/*
 * Toggles views between GONE, taking no layout space, and VISIBLE.
 */
package com.ralrotia.base_util.ext

import android.view.View

/**
 * 视图可见性扩展函数
 * 提供隐藏和显示视图的便捷方法
 */

// 隐藏视图
fun View.hideView() {
    visibility = View.GONE
}

// 显示视图
fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * JVM rename avoids clashing with the extension.
 */
@JvmName("hide")
fun hideView(view: View) = view.hideView()

@JvmName("show")
fun showView(view: View) = view.showView()
