package com.ralrotia.base_util

import androidx.annotation.ColorRes
import com.ralrotia.orange.R

/** Colours the shared helpers fall back to. */
object AppColors {
    @ColorRes
    val defaultTextColor: Int = R.color.default_text_color
}
