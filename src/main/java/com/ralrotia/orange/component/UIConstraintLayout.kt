/*
 * A ConstraintLayout that clips its children to a rounded rectangle and draws a border around it.
 * The corner radius, stroke color and stroke width are read once from XML attributes at
 * construction, and every draw pass uses them.
 */
package com.ralrotia.orange.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralrotia.orange.ResourceIds

class UIConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val strokePaint = Paint()
    private var cornerRadius: Float = 0f
    private var strokeColor: Int = 0
    private var strokeWidth: Float = 0f

    init {
        // The attributes are read by index within ResourceIds.tripleAttrIds: 0 is the radius, 1
        // the color and 2 the width. A missing attribute yields 0, which gives square corners and
        // a transparent border.
        context.obtainStyledAttributes(attrs, ResourceIds.tripleAttrIds).apply {
            try {
                cornerRadius = getDimension(0, 0f)
                strokeColor = getColor(1, 0)
                strokeWidth = getDimension(2, 0f)
            } finally {
                // The finally block returns the TypedArray even if a getter throws.
                recycle()
            }
        }
    }

    // Clips children to a rounded rectangle, then draws the border inset by half the stroke width.
    override fun dispatchDraw(canvas: Canvas) {
        // Rebuilt on each pass, so the clip always follows the current size.
        clipPath.apply {
            reset()
            addRoundRect(
                RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }
        // The clip is set before the children are drawn, so it cuts them and also the border drawn
        // afterwards.
        canvas?.clipPath(clipPath)

        super.dispatchDraw(canvas)

        strokePaint.apply {
            color = strokeColor
            style = Paint.Style.STROKE
            this.strokeWidth = this@UIConstraintLayout.strokeWidth
        }

        canvas?.let {
            // The stroke is centered on its rect, so the rect is inset by half the stroke width
            // and then widened by 0.5px. For a 200px width and a 4px stroke, it spans x = 1.5 to
            // 198.5.
            val rect = RectF(
                strokeWidth/2 - 0.5f,
                strokeWidth/2 - 0.5f,
                measuredWidth - strokeWidth/2 + 0.5f,
                measuredHeight - strokeWidth/2 + 0.5f
            )

            it.drawRoundRect(
                rect,
                cornerRadius,
                cornerRadius,
                strokePaint
            )
        }

        canvas?.save()

        canvas?.restore()
    }

}
