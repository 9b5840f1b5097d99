/*
 * LinearLayout whose constructors, after the framework constructor, run setUpUiData with the
 * attributes and style and then drawBackground; the two-argument form passes style 0.
 */
package com.ralrotia.basic.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ralrotia.basic.ui.drawBackground
import com.ralrotia.basic.ui.setUpUiData

class NBLinearLayout : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpUiData(attrs, defStyleAttr)
        drawBackground()
    }

}
