/*
 * Draws a scan-frame overlay. It dims the whole view, cuts a clear 216dp square in the centre,
 * then draws red L-shaped brackets just outside the square's corners, a 1dp border and a faint 8dp
 * grid inside it. The mask and the hole are drawn in an offscreen layer, so `CLEAR` erases only
 * the mask and not what lies beneath the view. The shared `paint` changes color, xfermode, stroke
 * width and alpha during one draw, so the order of steps in `onDraw` matters.
 */
package com.ralrotia.orange.airplay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.mediaPicker.utils.DisplayUtils
import com.ralrotia.orange.R

class ScanCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        val TAG = ScanCodeView::class.java.simpleName
    }

    /**
     * Both fields are set by `initPaint` from `init`, before any draw can happen.
     */
    private lateinit var paint: Paint
    private lateinit var maskDrawable: ColorDrawable

    init {
        initPaint(context, attrs)
    }

    private fun initPaint(context: Context, attrs: AttributeSet?) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = ColorUtils.getColor(R.color.bg_btn_red)

        maskDrawable = ColorDrawable(ColorUtils.getColor(R.color.color_60_alpha_black))
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Setting the color also resets the alpha, undoing the 51 left on the paint by the grid
        // step of the previous draw.
        paint.color = ColorUtils.getColor(R.color.bg_btn_red)
        maskDrawable.bounds = Rect(0, 0, measuredWidth, measuredHeight)
        // The saved layer is what `CLEAR` acts on; `restoreToCount` then composites the holed mask
        // onto the canvas.
        val layerId = canvas.saveLayer(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        //绘制半透明遮罩层
        maskDrawable.draw(canvas)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        val cornerScale = 0.18f
        // The size is fixed in dp, whatever the view size; in a view narrower than 216dp, `x`
        // becomes negative and the square extends past the edges.
        val squareSize = DisplayUtils.dp2px(context, 216f).toFloat()
        // Centres the square; for example, a 1080px-wide view at density 3 gives a 648px square
        // and `x` = (1080 − 648) / 2 = 216.
        val x = (measuredWidth - squareSize) / 2
        val y = (measuredHeight - squareSize) / 2
        val viewRange = Rect(
            (x).toInt(), (y).toInt(),
            (x + squareSize).toInt(), (y + squareSize).toInt()
        )
        canvas.drawRect(viewRange, paint)
        // Must be cleared before drawing the brackets, or they would erase pixels instead of
        // painting red.
        paint.xfermode = null
        canvas.restoreToCount(layerId)

        //绘制四角
        val cornerWidth = (cornerScale * squareSize)
        // Each bracket is two strips, one lying along the outer side of the square and one along
        // its top or bottom. Each strip is `offset` thick and `cornerWidth` long, measured from
        // the corner pushed `offset` outward.
        val offset = DisplayUtils.dp2px(context, 4f)
        //左上
        //绘制宽的部分
        canvas.drawRect(x - offset, y - offset, x - offset + cornerWidth, y, paint)
        //绘制高的部分
        canvas.drawRect(x - offset, y - offset, x, y - offset + cornerWidth, paint)
        //右上
        //绘制宽的部分
        canvas.drawRect(x + squareSize + offset, y - offset, x + squareSize + offset - cornerWidth, y, paint)
        //绘制高的部分
        canvas.drawRect(x + squareSize + offset, y - offset, x + squareSize, y - offset + cornerWidth, paint)
        //左下
        //绘制宽的部分
        canvas.drawRect(x - offset, y + squareSize + offset, x - offset + cornerWidth, y + squareSize, paint)
        //绘制高的部分
        canvas.drawRect(x - offset, y + squareSize + offset, x, y + squareSize + offset - cornerWidth, paint)
        //右下
        //绘制宽的部分
        canvas.drawRect(x + squareSize + offset, y + squareSize + offset, x + squareSize + offset - cornerWidth, y + squareSize, paint)
        //绘制高的部分
        canvas.drawRect(
            x + squareSize + offset,
            y + squareSize + offset,
            x + squareSize,
            y + squareSize + offset - cornerWidth,
            paint
        )

        //绘制边框
        val borderWidth = DisplayUtils.dp2px(context, 1f)
        // `drawLine` ignores the paint's `FILL` style and always uses `strokeWidth`, so the border
        // shows as a 1dp line.
        paint.strokeWidth = borderWidth.toFloat()
        canvas.drawLine(x, y, x, y + squareSize, paint)
        canvas.drawLine(x, y, x + squareSize, y, paint)
        canvas.drawLine(x + squareSize, y + squareSize, x, y + squareSize, paint)
        canvas.drawLine(x + squareSize, y + squareSize, x + squareSize, y, paint)

        //绘制网格
        paint.strokeWidth = DisplayUtils.dp2px(context, 0.5f).toFloat()
        // About 20% opacity; it stays on the paint until the next `onDraw` resets the color.
        paint.alpha = 51
        //绘制竖线
        val space = DisplayUtils.dp2px(context, 8f)
        // Lines start at the square's integer left edge and step by 8dp; `until` excludes the far
        // edge, which the border already covers. At density 3, a 648px square with 24px spacing
        // gives 27 lines each way.
        for (lineX in viewRange.left until viewRange.right step space) {
            canvas.drawLine(lineX.toFloat(), y, lineX.toFloat(), y + squareSize, paint)
        }
        //绘制横线
        for (lineY in viewRange.top until viewRange.bottom step space) {
            canvas.drawLine(x, lineY.toFloat(), x + squareSize, lineY.toFloat(), paint)
        }

    }
}
