/*
 * EditText that runs setUpUiData and then drawBackground in both constructors. The two-argument
 * constructor lets AppCompatEditText apply its own default style attribute but passes 0 to
 * setUpUiData.
 */
package com.ralrotia.basic.ui.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ralrotia.basic.ui.drawBackground
import com.ralrotia.basic.ui.setUpUiData

class NBEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpUiData(attrs, 0)
        drawBackground()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpUiData(attrs, defStyleAttr)
        drawBackground()
    }

}
