/*
 * Holds the text, color resource, background drawable resource and click listener for a button,
 * exposed only through getters; text and listener default to null and both resource IDs default to
 * 0.
 */
package com.ralrotia.orange.component

import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class ButtonConfig {

    private var text: String? = null

    /**
     * A color resource ID, not a resolved color value.
     */
    @ColorRes
    private var textColor = 0

    @DrawableRes
    private var backgroundRes: Int = 0
    private var listener: View.OnClickListener? = null

    fun getTextColor(): Int {
        return textColor
    }

    fun getListener(): View.OnClickListener? {
        return listener
    }

    fun getText(): String? {
        return text
    }

    fun getBackgroundRes(): Int {
        return backgroundRes
    }
}
