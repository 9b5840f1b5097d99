/*
 * Resource helpers reading colors, strings, drawables and density via the application context,
 * plus a span helper making one substring clickable; null strings become empty strings.
 */
@file:JvmName("ResExtKt")

package com.ralrotia.base_util.ext

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralrotia.base_util.AppColors
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.commonutils.ContextHolder

/**
 * 资源管理扩展函数集合
 * 提供颜色、字符串、Drawable等资源访问的便捷方法
 */

// 获取颜色资源值
fun getColor(@ColorRes colorRes: Int) = ColorUtils.getColor(colorRes)

// 获取Drawable资源
fun getDrawable(@DrawableRes drawableRes: Int) = ColorUtils.getDrawable(drawableRes)

// 根据名称获取Drawable资源ID
fun getDrawableId(name: String): Int {
    // getIdentifier returns 0 when no drawable has that name, which loadImageWithOptions treats as
    // not found.
    return ContextHolder.getAppContext().run { resources.getIdentifier(name, "drawable", applicationInfo.packageName) }
}

// 在SpannableStringBuilder中设置可点击文本段
fun SpannableStringBuilder.setClickableSpan(key: String, color: Int = getColor(AppColors.defaultTextColor), isLine: Boolean = false, onClickAction: (() -> Unit)? = null) {
    val style1 = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickAction?.invoke()
        }
    }
    val style2 = object : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // The underline span only paints: it sets the color and draws an underline just when
            // isLine is true.
            ds.color = color
            ds.isUnderlineText = isLine
        }
    }
    // Only the first occurrence of key is styled; e.g. key "Terms" in "Read the Terms" spans
    // indices 9 to 14. Clicks fire only if the TextView handles span clicks, e.g. with
    // LinkMovementMethod.
    with(toString().indexOf(key)) {
        setSpan(style1, this, this + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(style2, this, this + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

// 获取字符串资源
fun getString(@StringRes stringRes: Int) = ColorUtils.getString(stringRes) ?: ""

// 获取格式化字符串资源
fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any) = ColorUtils.getFormattedString(stringRes, *formatArgs) ?: ""

// dp转像素
fun dpToPx(dp: Float): Float {
    val r: Resources = ContextHolder.getAppContext().resources
    return (dp * r.displayMetrics.density + 0.5f)
}

// dp转像素(整数)
fun dpToPxInt(dp: Int): Int {
    val r: Resources = ContextHolder.getAppContext().resources
    // Adding 0.5 before truncation rounds to nearest: 3dp at density 2.625 is 7.875 + 0.5, giving
    // 8px.
    return (dp * r.displayMetrics.density + 0.5f).toInt()
}

/**
 * JVM rename avoids a signature clash with the top-level getString.
 */
@JvmName("getStringOf")
fun Int.getString(): String = ColorUtils.getString(this) ?: ""

@JvmName("getFormattedStringOf")
fun Int.getFormattedString(vararg formatArgs: Any): String = ColorUtils.getFormattedString(this, *formatArgs) ?: ""

fun getResString(@StringRes stringRes: Int): String = getString(stringRes)

/**
 * !! throws NullPointerException when the lookup yields null.
 */
fun drawable(@DrawableRes drawableRes: Int): Drawable = getDrawable(drawableRes)!!

@JvmName("dpToPxOf")
fun Float.dpToPx(): Float = dpToPx(this)

@JvmName("dpToPxIntOf")
fun Int.dpToPxInt(): Int = dpToPxInt(this)
