/*
 * Converts dp to pixels using the system display metrics rather than an app context's.
 */
package com.ralrotia.orange.util.ext

import android.content.res.Resources
import android.util.TypedValue

fun dpToPx(value: Float): Float {
    val resources = Resources.getSystem()
    return  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,resources.displayMetrics)
}
