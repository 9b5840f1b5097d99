/*
 * Crops the image into a diamond by clipping it to a rounded square rotated 45 degrees about the
 * view centre, then outlines the same shape in white. All the work happens in onDraw. It rebuilds
 * the path from the measured size on every frame, rotates it with the matrix, clips to it before
 * super draws the image, and then strokes it. The save and restore pair keeps the clip from
 * reaching later drawing on the canvas.
 */
package com.ralrotia.orange.uiview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.orange.R
import kotlin.math.min
import kotlin.math.sqrt

class DiamondImageView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context!!, attrs, defStyleAttr) {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()

    // 圆角半径
    private val cornerRadius = 4.dpToPxInt().toFloat()
    // 边框宽度
    private val strokeWidth = 2.dpToPxInt().toFloat()

    override fun onDraw(canvas: Canvas) {
        val width = measuredWidth
        val height = measuredHeight

        canvas.save()

        // 计算正方形的边长
        val size = (min(width, height) / 2f * sqrt(2.0)).toFloat() - strokeWidth / 2.0f

        // 计算正方形的位置
        val left = (width - size) / 2
        // The side is min(width, height)/2·√2 minus half the stroke. For a 100×100 view that is
        // about 70.7 minus half the stroke, so after rotation the diagonal of about 100 spans the
        // shorter side.
        val top = (height - size) / 2
        val right = left + size
        val bottom = top + size

        // 重置路径
        path.reset()

        // 添加圆角正方形路径
        path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CCW)

        // 旋转路径
        matrix.reset()
        // The pivot is the view centre, which is also the square's centre, so the rotated diamond
        // stays centred.
        matrix.postRotate(45f, width / 2f, height / 2f)
        path.transform(matrix)

        // 设置剪切路径为旋转后的路径
        canvas.clipPath(path)

        // 绘制 ImageView 的内容
        super.onDraw(canvas)

        // 绘制边框
        paint.color = context.getColor(R.color.white)
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        canvas.drawPath(path, paint)

        // 恢复画布状态
        canvas.restore()
    }
}
