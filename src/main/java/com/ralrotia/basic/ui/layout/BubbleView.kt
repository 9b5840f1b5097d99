/*
 * Draws a speech-bubble background behind the FrameLayout's children: a filled rounded rectangle
 * with a triangular arrow on one side. The constructor reads the XML attributes once. It sizes the
 * arrow, sets up the paint and optional shadow, and sets the view padding so the children sit
 * inside the rectangle while the arrow occupies the padding. onSizeChanged then works out the
 * rectangle bounds and the arrow's base point from that padding. onDraw builds a single path from
 * the rectangle and the triangle, reusing the shared path, paint, bounds and arrowTip on every
 * frame.
 */
package com.ralrotia.basic.ui.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.ralrotia.basic.ui.R

class BubbleView : FrameLayout {
    /** Arrow side: 1 = left, 2 = top, 3 = right, 4 = bottom */
    private var arrowPosition = 4
    /**
     * Anti-aliased fill for the rectangle and the arrow; a shadow layer is added only when
     * showShadow is set.
     */
    private val paint = Paint()
    /**
     * Reset at the start of each draw method, so no geometry carries over between frames.
     */
    private val path = Path()
    private var borderRadius = 0
    /**
     * Extra right and bottom padding read from bubblePaddingRight/bubblePaddingBottom, also used
     * as the shadow's x and y offset. These two fields hide View's paddingRight/paddingBottom
     * properties inside this class, which is why the code calls getPaddingRight() and
     * getPaddingBottom() for the view's real padding.
     */
    private var paddingRight = 0
    private var paddingBottom = 0
    /**
     * Arrow size in pixels: for left/right arrows arrowWidth is the depth out from the edge and
     * arrowHeight the base length; for top/bottom arrows the roles swap.
     */
    private var arrowWidth = 0
    private var arrowHeight = 0
    /**
     * Midpoint of the triangle's base on the rectangle edge, set in onSizeChanged; it stays (0, 0)
     * until then, which onDraw treats as not laid out.
     */
    private var arrowTip = Point()
    /**
     * Shift of arrowTip along its side in pixels; read with getDimensionPixelOffset, so it may be
     * negative.
     */
    private var offset = 0
    /**
     * Rectangle area inside the view padding, set in onSizeChanged.
     */
    private val bounds = RectF()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    /**
     * Moves the tip vertically for left/right arrows and horizontally for top/bottom ones. It adds
     * to the tip's current position, so onSizeChanged resets the tip before calling it.
     */
    private fun applyOffset() {
        when (arrowPosition) {
            1, 3 -> arrowTip.y += offset
            2, 4 -> arrowTip.x += offset
        }
    }

    /**
     * Reserves the arrow's depth as padding on the arrow side, plus paddingRight and paddingBottom
     * on the right and bottom sides, the same amounts used as the shadow offset. Every other side
     * gets 0, so padding set in XML is replaced. A position outside 1 to 4 leaves the padding
     * untouched.
     */
    private fun applyPadding() {
        when (arrowPosition) {
            1 -> setPadding(arrowWidth, 0, paddingRight, paddingBottom)
            2 -> setPadding(0, arrowHeight, paddingRight, paddingBottom)
            3 -> setPadding(0, 0, arrowWidth + paddingRight, paddingBottom)
            4 -> setPadding(0, 0, paddingRight, arrowHeight + paddingBottom)
        }
    }

    private fun computeArrowSize() {
        // Fills in missing sizes so the base is twice the depth. If both are zero the depth is
        // 8dp: at density 2 a left arrow gets width 16 and height 32, and a bottom arrow gets
        // height 16 and width 32. If only one is given, the other is derived from it, so a left
        // arrow with height 20 gets width 10.
        if (arrowWidth == 0 || arrowHeight == 0) {
            val defaultSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    resources.displayMetrics
            ).toInt()
            when (arrowPosition) {
                1, 3 -> {
                    when {
                        arrowWidth == 0 && arrowHeight == 0 -> {
                            arrowWidth = defaultSize
                            arrowHeight = defaultSize * 2
                        }
                        arrowWidth == 0 -> arrowWidth = arrowHeight / 2
                        else -> arrowHeight = arrowWidth * 2

                    }
                }
                2, 4 -> {
                    when {
                        arrowWidth == 0 && arrowHeight == 0 -> {
                            arrowHeight = defaultSize
                            arrowWidth = defaultSize * 2
                        }
                        arrowWidth == 0 -> arrowWidth = arrowHeight * 2
                        else -> arrowHeight = arrowWidth / 2
                    }
                }
            }
        }
    }

    /**
     * Returns before drawing anything, including the rectangle, when the bottom padding is zero.
     * Example: a 200x100 view with a 32x16 arrow and no extra padding has bounds ending at y 84.
     * The triangle's base then runs from x 84 to 116 at y 84, and its apex is (100, 100). Because
     * the triangle is in the same path as the rectangle, one fill and one shadow cover both.
     */
    private fun drawBottomArrow(canvas: Canvas) {
        val bottomPadding = getPaddingBottom()
        if (bottomPadding == 0) {
            return
        }
        path.reset()
        path.addRoundRect(bounds, borderRadius.toFloat(), borderRadius.toFloat(), Path.Direction.CCW)
        /** Draw triangle */
        path.moveTo((arrowTip.x + arrowWidth / 2).toFloat(), arrowTip.y.toFloat())
        path.lineTo(arrowTip.x.toFloat(), (arrowTip.y + arrowHeight).toFloat())
        path.lineTo((arrowTip.x - arrowWidth / 2).toFloat(), arrowTip.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * The base is vertical at the rectangle's left edge and arrowHeight long. The apex points left
     * by arrowWidth, which equals the left padding, so the apex reaches x 0.
     */
    private fun drawLeftArrow(canvas: Canvas) {
        val leftPadding = paddingLeft
        if (leftPadding == 0) {
            return
        }
        path.reset()
        path.addRoundRect(bounds, borderRadius.toFloat(), borderRadius.toFloat(), Path.Direction.CCW)
        /** Draw triangle */
        path.moveTo(arrowTip.x.toFloat(), (arrowTip.y - arrowHeight / 2).toFloat())
        path.lineTo((arrowTip.x - arrowWidth).toFloat(), arrowTip.y.toFloat())
        path.lineTo(arrowTip.x.toFloat(), (arrowTip.y + arrowHeight / 2).toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * Mirror of the left arrow: the apex extends arrowWidth to the right of the rectangle, into a
     * right padding that also holds paddingRight.
     */
    private fun drawRightArrow(canvas: Canvas) {
        val rightPadding = getPaddingRight()
        if (rightPadding == 0) {
            return
        }
        path.reset()
        path.addRoundRect(bounds, borderRadius.toFloat(), borderRadius.toFloat(), Path.Direction.CCW)
        /** Draw triangle */
        path.moveTo(arrowTip.x.toFloat(), (arrowTip.y - arrowHeight / 2).toFloat())
        path.lineTo((arrowTip.x + arrowWidth).toFloat(), arrowTip.y.toFloat())
        path.lineTo(arrowTip.x.toFloat(), (arrowTip.y + arrowHeight / 2).toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * The apex points up by arrowHeight into the top padding, and the base spans arrowWidth
     * centred on arrowTip.x.
     */
    private fun drawTopArrow(canvas: Canvas) {
        val topPadding = paddingTop
        if (topPadding == 0) {
            return
        }
        path.reset()
        path.addRoundRect(bounds, borderRadius.toFloat(), borderRadius.toFloat(), Path.Direction.CCW)
        /** Draw triangle */
        path.moveTo((arrowTip.x + arrowWidth / 2).toFloat(), arrowTip.y.toFloat())
        path.lineTo(arrowTip.x.toFloat(), (arrowTip.y - arrowHeight).toFloat())
        path.lineTo((arrowTip.x - arrowWidth / 2).toFloat(), arrowTip.y.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * Defaults are a bottom arrow and a white bubble. The arrow sizes must be final before
     * applyPadding reads them at the end.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BubbleView)
        arrowPosition = attributes.getInt(R.styleable.BubbleView_arrowPosition, 4)
        val color = attributes.getColor(R.styleable.BubbleView_bubbleColor, Color.WHITE)
        val showShadow = attributes.getBoolean(R.styleable.BubbleView_showShadow, false)
        val shadowColor = attributes.getColor(R.styleable.BubbleView_shadowColor, Color.WHITE)
        val shadowRadius = attributes.getDimensionPixelSize(R.styleable.BubbleView_shadowRadius, 0)
        paddingRight = attributes.getDimensionPixelSize(R.styleable.BubbleView_bubblePaddingRight, 0)
        paddingBottom = attributes.getDimensionPixelSize(R.styleable.BubbleView_bubblePaddingBottom, 0)
        arrowWidth = attributes.getDimensionPixelSize(R.styleable.BubbleView_arrowWidth, 0)
        arrowHeight = attributes.getDimensionPixelSize(R.styleable.BubbleView_arrowHeight, 0)
        // Runs after both arrow dimensions are read, so a single given value can derive the other.
        computeArrowSize()
        borderRadius = attributes.getDimensionPixelSize(R.styleable.BubbleView_cornerRadius, 0)
        offset = attributes.getDimensionPixelOffset(R.styleable.BubbleView_arrowOffset, 0)
        attributes.recycle()
        /** Init paint and attach shadow */
        paint.apply {
            isAntiAlias = true
            setColor(color)
            if (showShadow) {
                // The shadow is shifted by paddingRight and paddingBottom, the same space
                // applyPadding reserves on those sides.
                setShadowLayer(
                        shadowRadius.toFloat(),
                        paddingRight.toFloat(),
                        paddingBottom.toFloat(),
                        shadowColor
                )
                // Older Android versions do not render a shadow layer on shapes with hardware
                // acceleration, so the view draws in software.
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            }
        }
        /** Apply padding */
        applyPadding()
        // ViewGroups skip onDraw by default; without this call the bubble would never be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing until onSizeChanged has placed the tip. A tip pushed to 0 or below by a
        // negative offset also suppresses the bubble. Children are drawn after onDraw, so the
        // bubble sits behind them.
        if (arrowTip.x > 0 && arrowTip.y > 0) {
            when (arrowPosition) {
                1 -> drawLeftArrow(canvas)
                2 -> drawTopArrow(canvas)
                3 -> drawRightArrow(canvas)
                4 -> drawBottomArrow(canvas)
            }
        }
    }

    /**
     * Runs on every size change. The tip is reset to the middle of the arrow side at the padding
     * edge, and then the offset is applied again. For example, a right arrow on a 300x120 view
     * with right padding 24 gets the tip (276, 60).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.apply {
            left = paddingLeft.toFloat()
            top = paddingTop.toFloat()
            right = (w - getPaddingRight()).toFloat()
            bottom = (h - getPaddingBottom()).toFloat()
        }
        when (arrowPosition) {
            1 -> {
                arrowTip.apply {
                    x = paddingLeft
                    y = h / 2
                }
            }
            2 -> {
                arrowTip.apply {
                    x = w / 2
                    y = paddingTop
                }
            }
            3 -> {
                arrowTip.apply {
                    x = w - getPaddingRight()
                    y = h / 2
                }
            }
            4 -> {
                arrowTip.apply {
                    x = w / 2
                    y = h - getPaddingBottom()
                }
            }
        }
        if (offset != 0) applyOffset()
    }

    /**
     * Adds the new offset to the tip's current position and redraws. The next size change rebuilds
     * the tip with only this offset.
     */
    fun setOffset(offset: Int) {
        this.offset = offset
        applyOffset()
        invalidate()
    }
}
