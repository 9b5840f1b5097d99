/*
 * Inflates the medal layout into itself and keeps its seven debris image views in a fixed order,
 * so a count can be shown by revealing views by index.
 */
package com.ralrotia.orange.uiview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.ralrotia.orange.R
import com.ralrotia.orange.databinding.DebrisBindingBase

class SevenMedalView(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {

    var binding: DebrisBindingBase? = null
    var medalDebriViews: List<ImageView>? = null
    var debrisCount = 0

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.medal_layout, this, true)
        binding?.let {
            medalDebriViews = listOf(
                it.ivDebris1,
                it.ivDebris2,
                it.ivDebris3,
                it.ivDebris4,
                it.ivDebris5,
                it.ivDebris6,
                it.ivDebris7
            )
        }
    }

    /**
     * Makes the first debrisCount views visible and never hides any view. A count above seven
     * makes get throw. Zero or a negative count does nothing.
     */
    fun setMedalCount(debrisCount: Int) {
        repeat(debrisCount) {
            medalDebriViews?.get(it)?.visibility = VISIBLE
        }
    }
}
