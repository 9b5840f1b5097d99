/*
 * Gives a view an elevation shadow shaped by its corner settings and optional insets. The
 * secondary constructor reads the Shadow attributes, builds an OutlineStyle, and derives one
 * radius and a bitmask of square corners from the view's UIData tag. When an elevation is set, it
 * then installs a ViewOutlineProvider. The provider works out the outline on each call from the
 * current view size, so the shape follows later layout changes. The view is held weakly, and steps
 * that need it do nothing, or fall back to stored values, once it has been collected.
 */
package com.ralrotia.basic.ui.shadow

import android.annotation.TargetApi
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.ralrotia.basic.ui.R
import com.ralrotia.basic.ui.getUiData
import java.lang.ref.WeakReference

internal class ShadowHelper(owner: View): ShadowInit {
    /**
     * The values -2 and -1 are special and are resolved by computeRadius; any other value is
     * pixels.
     */
    private var cornerRadius: Int = 0
    private var roundCorners = false
    /**
     * Bitmask of corners whose radius is zero; it is only filled when per-corner radii are in use.
     */
    private var cornerFlags = 0
    /**
     * -1 means not set; getOutline offsets only by positive values.
     */
    private var offsetX: Int = -1
    private var offsetY: Int = -1
    private var shadowColor: Int = 0
    private var elevation: Int = 0
    private var alpha: Float = 0f

    private val viewRef: WeakReference<View> = WeakReference(owner)

    companion object {
        // The values are 2, 4, 8 and 16, distinct bits that can be or-ed and tested one by one.
        private const val FLAG_ROUND_CORNER_TOP_LEFT: Int = 2 shl 0
        private const val FLAG_ROUND_CORNER_TOP_RIGHT: Int = 2 shl 1
        private const val FLAG_ROUND_CORNER_BOTTOM_LEFT: Int = 2 shl 2
        private const val FLAG_ROUND_CORNER_BOTTOM_RIGHT: Int = 2 shl 3
    }

    private var outlineStyle : OutlineStyle? = null

    /**
     * Only this constructor reads attributes; the primary one leaves elevation 0 and installs no
     * outline.
     */
    constructor(owner: View, attrs: AttributeSet?, defStyleAttr: Int) : this(owner) {
        val a = owner.context.theme.obtainStyledAttributes(attrs, R.styleable.Shadow, defStyleAttr, 0)
        shadowColor = a.getColor(R.styleable.Shadow_shadowColor, 0)
        // An absent elevation gives -1, so no outline is installed; an explicit 0 still installs
        // one, with no elevation and outline alpha 1.
        elevation = a.getDimensionPixelSize(R.styleable.Shadow_elevation, -1)
        alpha = a.getFloat(R.styleable.Shadow_alpha, 1.0f)
        offsetX = a.getDimensionPixelOffset(R.styleable.Shadow_offsetX, -1)
        offsetY = a.getDimensionPixelOffset(R.styleable.Shadow_offsetY, -1)
        a.recycle()

        outlineStyle = OutlineStyle(owner, attrs, defStyleAttr)

        // Depends on setUpUiData having stored the tag first; without it, the radius stays 0 and
        // no corner flags are set.
        loadUiData()

        //如果配置了阴影的elevation
        if (elevation >= 0) {
            applyOutline()
        }
    }

    /**
     * 是否有半径为0的角
     */
    private fun hasCornerFlags(): Boolean {
        return cornerFlags != 0
    }

    /**
     * Example: cornerRadius 0 with top-left 12, top-right 0, bottom-left 8 and bottom-right 0
     * gives flags 4 or 16 = 20, radius min(12, 8) = 8, and roundCorners true.
     */
    private fun loadUiData() {
        viewRef.get()?.apply {
            getUiData()?.apply {
                // The uniform radius is truncated to whole pixels; per-corner values are only used
                // for the radius when it is 0.
                this@ShadowHelper.cornerRadius = this.cornerRadius.toInt()
                if (cornerLeftTopRadius > 0 || cornerRightTopRadius > 0 || cornerLeftBottomRadius > 0 || cornerRightBottomRadius > 0) {
                    if (cornerLeftTopRadius == 0f) {
                        cornerFlags = cornerFlags or FLAG_ROUND_CORNER_TOP_LEFT
                    }
                    if (cornerRightTopRadius == 0f) {
                        cornerFlags = cornerFlags or FLAG_ROUND_CORNER_TOP_RIGHT
                    }
                    if (cornerLeftBottomRadius == 0f) {
                        cornerFlags = cornerFlags or FLAG_ROUND_CORNER_BOTTOM_LEFT
                    }
                    if (cornerRightBottomRadius == 0f) {
                        cornerFlags = cornerFlags or FLAG_ROUND_CORNER_BOTTOM_RIGHT
                    }
                    if (this@ShadowHelper.cornerRadius == 0) {
                        if (cornerLeftTopRadius > 0) {
                            this@ShadowHelper.cornerRadius = cornerLeftTopRadius.toInt()
                        }
                        if (cornerRightTopRadius > 0) {
                            this@ShadowHelper.cornerRadius = if (this@ShadowHelper.cornerRadius == 0) {
                                cornerRightTopRadius.toInt()
                            } else {
                                Math.min(this@ShadowHelper.cornerRadius, cornerRightTopRadius.toInt())
                            }
                        }
                        if (cornerLeftBottomRadius > 0) {
                            this@ShadowHelper.cornerRadius = if (this@ShadowHelper.cornerRadius == 0) {
                                cornerLeftBottomRadius.toInt()
                            } else {
                                Math.min(this@ShadowHelper.cornerRadius, cornerLeftBottomRadius.toInt())
                            }
                        }
                        if (cornerRightBottomRadius > 0) {
                            this@ShadowHelper.cornerRadius = if (this@ShadowHelper.cornerRadius == 0) {
                                cornerRightBottomRadius.toInt()
                            } else {
                                Math.min(this@ShadowHelper.cornerRadius, cornerRightBottomRadius.toInt())
                            }
                        }
                    }
                }
                // True exactly when at least one corner is square, which makes applyOutline drop
                // the elevation.
                this@ShadowHelper.roundCorners = hasCornerFlags()
            }
        }
    }

    /**
     * 圆角为-2时取View宽度的一半，为-1时取View高度的一半
     */
    private fun computeRadius(): Int {
        // Once the view is gone, the stored radius is returned without resolving -2 or -1.
        viewRef.get()?.apply {
            var radius = cornerRadius
            if (-2 == radius) {
                radius = width / 2
            } else if (-1 == radius) {
                radius = height / 2
            }
            return radius
        }
        return cornerRadius
    }

    /**
     * 系统版本是否支持阴影
     */
    private fun supportsOutline(): Boolean {
        return Build.VERSION.SDK_INT >= 21
    }

    private fun applyOutline() {
        viewRef.get()?.apply {
            // Below API 21 only the invalidate below runs.
            if (supportsOutline()) {
                //设置View的Elevation阴影，但如果有半径为0的角，这里不设置
                if (this@ShadowHelper.elevation != 0 && !roundCorners) {
                    setElevation(this@ShadowHelper.elevation.toFloat())
                } else {
                    setElevation(0f)
                }

                //28之前的版本无环境阴影和定点阴影区分
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // A shadowColor of 0 leaves the system's default shadow colours.
                    if (shadowColor != 0) {
                        setOutlineAmbientShadowColor(shadowColor)
                        setOutlineSpotShadowColor(shadowColor)
                    }
                }

                // The provider reads this helper's fields on every call, so it uses the values
                // held when the outline is computed.
                outlineProvider = object : ViewOutlineProvider() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun getOutline(view: View?, outline: Outline?) {
                        if (null == view || null == outline) {
                            return
                        }

                        val width = view.width
                        val height = view.height
                        // Until the view has a size, the outline is left untouched.
                        if (width == 0 || height == 0) {
                            return
                        }
                        var radius = computeRadius().toFloat()

                        //如果圆角超过了视图，取短边的一半
                        if (2 * radius > Math.min(width, height)) {
                            radius = Math.min(width, height) / 2f
                        }

                        //有半径为0的角时，把两角都不需要圆角的边移到视图外
                        if (roundCorners) {
                            // Example: with only the top-right and bottom-right flags set, right
                            // becomes width + radius, so the right-hand rounding falls outside the
                            // view and only the left corners show as rounded.
                            val left: Int = if (cornerFlags and FLAG_ROUND_CORNER_TOP_LEFT != 0 && cornerFlags and FLAG_ROUND_CORNER_BOTTOM_LEFT != 0) {
                                0 - radius.toInt()
                            } else {
                                0
                            }
                            val right: Int = if (cornerFlags and FLAG_ROUND_CORNER_TOP_RIGHT != 0 && cornerFlags and FLAG_ROUND_CORNER_BOTTOM_RIGHT != 0) {
                                width + radius.toInt()
                            } else {
                                width
                            }
                            val top: Int = if (cornerFlags and FLAG_ROUND_CORNER_TOP_LEFT != 0 && cornerFlags and FLAG_ROUND_CORNER_TOP_RIGHT != 0) {
                                0 - radius.toInt()
                            } else {
                                0
                            }
                            val bottom: Int = if (cornerFlags and FLAG_ROUND_CORNER_BOTTOM_LEFT != 0 && cornerFlags and FLAG_ROUND_CORNER_BOTTOM_RIGHT != 0) {
                                height + radius.toInt()
                            } else {
                                height
                            }

                            val top2: Int = if (cornerFlags and FLAG_ROUND_CORNER_TOP_LEFT != 0 && cornerFlags and FLAG_ROUND_CORNER_TOP_RIGHT != 0) {
                                top - radius.toInt()
                            } else {
                                top
                            }
                            outline.setRoundRect(left, top2, right, bottom, radius)
                            return
                        }

                        //从属性到内边距
                        var top = outlineStyle?.insetTop ?: 0
                        // Bottom stays at least one pixel below top, so large insets can't give a
                        // negative height.
                        var bottom =
                            Math.max(top + 1, height - (outlineStyle?.insetBottom ?: 0))
                        var left = outlineStyle?.insetLeft ?: 0

                        var right = width - (outlineStyle?.insetRight ?: 0)

                        //配置了clipToOutline时再去掉View的padding
                        if (outlineStyle?.clipToOutline == true) {
                            left += view.paddingLeft
                            top += view.paddingTop
                            // The max calls keep at least one pixel of width and height after
                            // padding is removed.
                            right = Math.max(left + 1, right - view.paddingRight)
                            bottom = Math.max(top + 1, bottom - view.paddingBottom)
                        }

                        //elevation为0时不透明度取1，否则取配置的alpha
                        outline.setAlpha(if (this@ShadowHelper.elevation == 0) 1f else this@ShadowHelper.alpha)

                        // A radius of 0 or less gives a square outline.
                        if (radius <= 0) {
                            outline.setRect(left, top, right, bottom)
                        } else {
                            outline.setRoundRect(left, top, right, bottom, radius)
                        }
                        //偏移阴影需要22及以上
                        if (offsetX > 0 || offsetY > 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                if (radius <= 0) {
                                    outline.offset(Math.max(offsetX, 0), Math.max(offsetY, 0))
                                } else {
                                    outline.offset(0, Math.max(offsetY, 0))
                                }
                            }
                        }
                    }
                }

                // Sets the view's own clipping from this helper's radius, not from
                // OutlineStyle.clipToOutline; -2 and -1 count as rounded here.
                clipToOutline = cornerRadius == -2 || cornerRadius == -1 || cornerRadius > 0
            }
            // Redraws so the new elevation and outline take effect.
            invalidate()
        }
    }
}
