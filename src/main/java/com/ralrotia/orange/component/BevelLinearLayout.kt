/*
 * Fills a white, slanted-edge shape behind the children of a horizontal or vertical LinearLayout.
 * Each measure pass rebuilds the trapezoid path from the new measured size, and onDraw fills that
 * path with the shared paint, so drawing always uses the size from the latest onMeasure.
 */
package com.ralrotia.orange.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.LinearLayout

import com.ralrotia.base_util.ext.dpToPx

class BevelLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * One dp in pixels, used by the CornerPathEffect to round every vertex of the trapezoid.
     */
    private val cornerRadius = 1f.dpToPx()
    private val path = Path()

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        pathEffect = CornerPathEffect(cornerRadius)
        // Both gradient stops are white, so the fill is solid white whatever size the gradient
        // spans.
        shader = LinearGradient(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            Color.WHITE,
            Color.WHITE,
            Shader.TileMode.CLAMP
        )
    }

    init {
        // A ViewGroup skips onDraw unless it has a background; the trapezoid is drawn without one.
        setWillNotDraw(false)
    }

    // Trapezoid: the top edge stops at 90% of the width and slants down to the bottom-right corner.
    private fun updatePath() {
        // The path is reset first so each measure pass replaces the shape instead of adding to it;
        // for a 200px-wide view the top edge ends at x = 180.
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(measuredWidth * 0.9f, 0f)
        path.lineTo(measuredWidth * 1f, measuredHeight * 1f)
        path.lineTo(0f, measuredHeight * 1f)
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.run {
            // Draws over this layout's own background; the children are drawn afterwards, on top
            // of the shape.
            drawPath(path, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updatePath()
    }
}
