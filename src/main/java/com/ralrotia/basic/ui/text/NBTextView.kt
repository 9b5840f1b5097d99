/*
 * TextView that runs setUpUiData and drawBackground and can show a separate text color when
 * disabled. That color comes from the disableTextColor attribute or property. When it is nonzero,
 * a two-state ColorStateList is built from the current text color (for enabled) and the disabled
 * color, and set as the text color.
 */
package com.ralrotia.basic.ui.text

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralrotia.basic.ui.R
import com.ralrotia.basic.ui.drawBackground
import com.ralrotia.basic.ui.setUpUiData

class NBTextView : AppCompatTextView {

    /** Text color used in the disabled state; 0 means none. */
    private var disableColor = 0

    /**
     * Setting 0 only stores the value; a state list applied earlier stays in place.
     */
    var disableTextColor: Int
        get() = disableColor
        set(value) {
            disableColor = value
            if (value != 0) {
                this.setTextColor(createTextColorStateList())
                this.invalidate()
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpUiData(attrs, defStyleAttr)
        drawBackground()

        val ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.NBTextView, defStyleAttr, 0
        )
        // Color.TRANSPARENT is 0, so a missing attribute means no disabled color.
        disableColor = ta.getColor(R.styleable.NBTextView_disableTextColor, Color.TRANSPARENT)
        ta.recycle()

        if (disableColor != 0) {
            this.setTextColor(createTextColorStateList())
        }
    }

    private fun createTextColorStateList(): ColorStateList {
        val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
        )
        // The enabled color is captured from the text color in effect at this moment.
        val colors = intArrayOf(this.currentTextColor, disableColor)
        return ColorStateList(states, colors)
    }

}
