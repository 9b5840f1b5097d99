/*
 * A text view used as a check mark. Unchecked, it shows `normalResId`; checked, it shows the
 * selected background; with `enableNum`, `setCount` shows the count on a numbered badge instead.
 * `checked` is kept in step with the last background set.
 */
package com.ralrotia.mediaPicker.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralrotia.mediaPicker.R

class ImageCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var normalResId: Int = R.drawable.bg_check_normal

    var enableNum = true

    private var checked = false

    val isChecked: Boolean
        get() = checked

    /**
     * A count of zero or less unchecks the view. Otherwise, for example `setCount(3)` with
     * `enableNum` first sets the selected background and clears the text, then replaces them with
     * the badge showing "3".
     */
    fun setCount(count: Int) {
        if (count <= 0) {
            setCheck(false)
            return
        }

        setCheck(true)
        if (enableNum) {
            setBackgroundResource(R.drawable.bg_check_num)
            text = count.toString()
        }
    }

    fun setCheck(checked: Boolean) {
        if (checked) {
            setBackgroundResource(R.drawable.bg_check_selected)
        } else {
            setBackgroundResource(normalResId)
        }

        // Text is cleared on every call, so any previous badge number disappears.
        text = ""
        this.checked = checked
    }
}
