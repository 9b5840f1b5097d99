/*
 * A ConstraintLayout that inflates the medal exhibition layout, then shows a dated title, fades
 * itself in and plays a PAG animation once. The two public entry points pick the close or share
 * button and then call the private show routine. Tapping anywhere on the view removes it from its
 * parent.
 */
package com.ralrotia.orange.sevenday.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.TimeUtils
import org.libpag.PAGView

/**
 * 勋章展示.
 */

class MedalExhibitionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.layout_medal_exhibition, this)
    }

    private fun showExhibition(time: Long) {
        val text = getFormattedString(
            R.string.medal_exhibition_title,
            TimeUtils.formatDate("yyyy.MM.dd", time)
        )
        findViewById<TextView>(R.id.tv_title).text = text
        AnimatorSet().apply {
            // Animates this view's own alpha from 0.2 to 1, so the view starts faintly visible
            // rather than hidden.
            val showAnim = ObjectAnimator.ofFloat(this@MedalExhibitionView, "alpha", 0.2f, 1f)
            play(showAnim)
        }.start()
        findViewById<PAGView>(R.id.pag_medal).apply {
            path = "assets://pag/medal_exhibition.pag"
            // With a repeat count of 1, the medal animation plays a single time and does not loop.
            repeatCount = 1
            play()
        }
        // The view is only dismissed this way once it sits inside a ViewGroup parent.
        this.setOnClickListener {
            (parent as ViewGroup).removeView(this)
        }
    }

    fun showWithClose(time: Long) {
        findViewById<TextView>(R.id.tv_close).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_share).visibility = View.GONE
        showExhibition(time)
    }

    /**
     * The given listener is set on the share button only. The tap-to-dismiss handler is still set
     * on the whole view.
     */
    fun showWithShare(time: Long, clickListener: OnClickListener) {
        findViewById<TextView>(R.id.tv_close).visibility = View.GONE
        findViewById<TextView>(R.id.tv_share).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_share).setOnClickListener(clickListener)
        showExhibition(time)
    }
}
