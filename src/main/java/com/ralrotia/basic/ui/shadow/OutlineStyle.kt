/*
 * Reads outline insets and a clip flag from the Outline attributes at construction; ShadowHelper
 * uses them to shrink the shadow outline inside the view bounds.
 */
package com.ralrotia.basic.ui.shadow

import android.util.AttributeSet
import android.view.View
import com.ralrotia.basic.ui.R

internal class OutlineStyle(owner: View, attrs: AttributeSet?, defStyleAttr: Int) {
    val insetLeft: Int
    val insetTop: Int
    val insetRight: Int
    val insetBottom: Int
    val clipToOutline: Boolean
    init {
        // Insets are whole pixels with a default of 0; clipToOutline defaults to false.
        val a = owner.context.theme.obtainStyledAttributes(attrs, R.styleable.Outline, defStyleAttr, 0)
        insetLeft = a.getDimensionPixelSize(R.styleable.Outline_insetLeft, 0)
        insetTop = a.getDimensionPixelSize(R.styleable.Outline_insetTop, 0)
        insetRight = a.getDimensionPixelSize(R.styleable.Outline_insetRight, 0)
        insetBottom = a.getDimensionPixelSize(R.styleable.Outline_insetBottom, 0)
        clipToOutline = a.getBoolean(R.styleable.Outline_clipToOutline, false)
        a.recycle()
    }
}
