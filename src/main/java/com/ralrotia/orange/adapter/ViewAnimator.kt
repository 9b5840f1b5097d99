/*
 * Runs two small view animations: counting a bound numeric string up from a start value, and
 * scaling a view about its centre.
 */
package com.ralrotia.orange.adapter

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.ObservableField

/**
 * 视图动画工具：ValueAnimator 数值递增、缩放动画
 */
object ViewAnimator {

    fun animateValue(
        value: ObservableField<String>,
        from: Int = 0,
        duration: Long = 1000
    ) {
        // The current value must parse as an Int, and a null value starts nothing. The field ends
        // back at its original number.
        value.get()?.let {
            ValueAnimator.ofInt(from, it.toInt())
        }?.apply {
            this.duration = duration
            addUpdateListener { animation ->
                value.set("${animation.animatedValue}")
            }
            start()
        }
    }

    fun scaleView(
        view: View,
        fromScale: Float = 1f,
        toScale: Float = 1f,
        duration: Long = 1000
    ) {
        ScaleAnimation(
            fromScale, toScale, fromScale, toScale, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.duration = duration
            view.startAnimation(this)
        }
    }
}
