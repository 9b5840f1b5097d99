/*
 * Passes the attributes and style to setUpUiData, then calls drawBackground, in that order.
 */
package com.ralrotia.basic.ui.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralrotia.basic.ui.drawBackground
import com.ralrotia.basic.ui.setUpUiData

class NBImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two-argument constructor forwards here with defStyleAttr 0, so both inflation paths run
     * the same set-up.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpUiData(attrs, defStyleAttr)
        drawBackground()
    }
}
