/*
 * Turns styled XML attributes into a stored UIData, then into a background that changes with the
 * view's state. setUpUiData reads the NBView attributes once, keeps the result as a view tag and,
 * if shadows are enabled, attaches a ShadowHelper. drawBackground later reads that tag back
 * through getUiData and builds a StateListDrawable from fill and stroke GradientDrawables. Both
 * drawable builders share applyGradient for the colour and the corner shape. drawBackground does
 * nothing until setUpUiData has stored a UIData, so the calls must come in that order.
 */
package com.ralrotia.basic.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.ralrotia.basic.ui.shadow.ShadowHelper

fun View.setUpUiData(attrs: AttributeSet?, defStyleAttr: Int) {
    // Without attributes no tag is stored, so every later drawBackground call on this view does
    // nothing.
    if (null == attrs) {
        return
    }
    val uiData = UIData()
    @SuppressLint("Recycle") val typedArray =
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NBView,
            defStyleAttr,
            0
        )
    // Dimensions come back in pixels and default to 0, which applyGradient treats as no rounding;
    // colours default to 0, which the drawable builders treat as not configured.
    uiData.cornerRadius = typedArray.getDimension(R.styleable.NBView_cornerRadius, 0f)
    uiData.cornerLeftTopRadius = typedArray.getDimension(R.styleable.NBView_cornerLeftTopRadius, 0f)
    uiData.cornerLeftBottomRadius = typedArray.getDimension(R.styleable.NBView_cornerLeftBottomRadius, 0f)
    uiData.cornerRightTopRadius = typedArray.getDimension(R.styleable.NBView_cornerRightTopRadius, 0f)
    uiData.cornerRightBottomRadius = typedArray.getDimension(R.styleable.NBView_cornerRightBottomRadius, 0f)
    uiData.borderWidth = typedArray.getDimension(R.styleable.NBView_borderWidth, 0f)
    uiData.borderColor = typedArray.getColor(R.styleable.NBView_borderColor, 0)
    uiData.gradientStartColor = typedArray.getColor(R.styleable.NBView_gradientStartColor, 0)
    uiData.gradientEndColor = typedArray.getColor(R.styleable.NBView_gradientEndColor, 0)
    // createStrokeDrawable only tests for 2 (top to bottom), so this default of 1 gives left to
    // right.
    uiData.gradientDirect = typedArray.getInt(R.styleable.NBView_gradientDirect, 1)
    uiData.disableColor = typedArray.getColor(R.styleable.NBView_disableColor, 0)
    uiData.pressedColor = typedArray.getColor(R.styleable.NBView_pressedColor, 0)
    val shadowEnable = typedArray.getBoolean(R.styleable.NBView_shadowEnable, false)
    typedArray.recycle()
    // The tag must be set before the ShadowHelper is built, because its constructor reads this
    // UIData back through getUiData to derive its radius and square corners.
    setTag(R.id.tagUiData, uiData)
    if(shadowEnable) {
        // The helper is kept only as a tag on the view, and it refers back to the view through a
        // WeakReference.
        setTag(R.id.tagShadowHandler, ShadowHelper(this, attrs, defStyleAttr))
    }
}

/**
 * StateListDrawable uses the first matching entry, so disabled comes before pressed, and the
 * default entry, which matches any state, comes last so a pressed enabled view gets pressedColor.
 */
fun View.drawBackground() {
    getUiData()?.apply {
        val stateListDrawable = StateListDrawable()
        // A colour of 0 means unset, so that state gets no entry of its own and falls through to
        // the default entry.
        if (disableColor != 0) {
            stateListDrawable.addState(
                intArrayOf(-android.R.attr.state_enabled),
                createFillDrawable(disableColor, cornerRadius, cornerLeftTopRadius, cornerRightTopRadius, cornerLeftBottomRadius, cornerRightBottomRadius)
            )
        }
        if (pressedColor != 0) {
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                createFillDrawable(pressedColor, cornerRadius, cornerLeftTopRadius, cornerRightTopRadius, cornerLeftBottomRadius, cornerRightBottomRadius)
            )
        }
        stateListDrawable.addState(
            intArrayOf(),
            createStrokeDrawable(
                getBackgroundColor(this@drawBackground),
                gradientStartColor,
                gradientEndColor,
                gradientDirect,
                borderWidth.toInt(),
                borderColor,
                cornerRadius,
                cornerLeftTopRadius,
                cornerRightTopRadius,
                cornerLeftBottomRadius,
                cornerRightBottomRadius
            )
        )
        background = stateListDrawable
    }
}

/**
 * Returns the UIData stored by setUpUiData, or null when the tag is missing or holds another type.
 */
fun View.getUiData() : UIData?{
    val obj = getTag(R.id.tagUiData)
    if(obj == null || obj !is UIData) {
        return null
    }

    return obj
}

/**
 * Builds the plain fill for the disabled and pressed entries: same corners as the default entry,
 * but no border and no gradient.
 */
fun createFillDrawable(
    fillColor: Int,
    cornerRadius: Float,
    cornerLeftTopRadius: Float,
    cornerRightTopRadius: Float,
    cornerLeftBottomRadius: Float,
    cornerRightBottomRadius: Float,
): Drawable {
    val result = GradientDrawable()
    applyGradient(result, fillColor, cornerRadius, cornerLeftTopRadius, cornerRightTopRadius, cornerLeftBottomRadius, cornerRightBottomRadius)
    return result
}

/**
 * 以View的背景色填充并加上边框，配置了渐变色时改用渐变色填充
 */
fun createStrokeDrawable(
    viewBackgroundColor: Int,
    gradientStartColor: Int,
    gradientEndColor: Int,
    gradientDirect: Int,
    borderWidth: Int,
    borderColor: Int,
    cornerRadius: Float,
    cornerLeftTopRadius: Float,
    cornerRightTopRadius: Float,
    cornerLeftBottomRadius: Float,
    cornerRightBottomRadius: Float,
): Drawable {
    val result = GradientDrawable()
    applyGradient(result, viewBackgroundColor, cornerRadius, cornerLeftTopRadius, cornerRightTopRadius, cornerLeftBottomRadius, cornerRightBottomRadius)

    // A dash width and gap of 0 draw a solid border; the gradient set afterwards changes only the
    // fill.
    result.setStroke(borderWidth, borderColor, 0f, 0f)
    // Needs both colours non-zero; then the colours replace the solid fill set by applyGradient,
    // top to bottom for direction 2 and left to right for any other value.
    if (gradientStartColor != 0 && gradientEndColor != 0) {
        val colors = intArrayOf(gradientStartColor, gradientEndColor)
        if (gradientDirect == 2) {
            result.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        } else {
            result.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        result.colors = colors
    }

    return result
}

fun applyGradient(
    gradientDrawable: GradientDrawable,
    color: Int,
    cornerRadius: Float,
    cornerLeftTopRadius: Float,
    cornerRightTopRadius: Float,
    cornerLeftBottomRadius: Float,
    cornerRightBottomRadius: Float) {
    gradientDrawable.setColor(color)
    // One positive per-corner radius switches to per-corner mode, where cornerRadius is ignored
    // and unset corners are square, e.g. top-left 8 with cornerRadius 20 rounds only the top-left
    // corner, at 8.
    if(cornerLeftTopRadius  > 0 || cornerRightTopRadius> 0 || cornerRightBottomRadius > 0 || cornerLeftBottomRadius > 0) {
        // GradientDrawable takes x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so each radius is repeated to give circular corners.
        gradientDrawable.cornerRadii = floatArrayOf(
            cornerLeftTopRadius, cornerLeftTopRadius,
            cornerRightTopRadius, cornerRightTopRadius,
            cornerRightBottomRadius, cornerRightBottomRadius,
            cornerLeftBottomRadius, cornerLeftBottomRadius
        )
    } else {
        gradientDrawable.cornerRadius = cornerRadius
    }
}

/**
 * 获取View背景的颜色
 */
fun getBackgroundColor(view: View) : Int{
    if(view.background is ColorDrawable) {
        (view.background as ColorDrawable).apply {
            return color
        }
    }
    // A missing background or any other drawable type yields fully transparent, which equals 0.
    return Color.parseColor("#00000000")
}
