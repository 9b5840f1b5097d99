/*
 * Adds the girl-team score overlay to a dance screen and animates a progress bar from the view
 * model's events. observeProfileInfo reads the chapter id from the launching intent and inflates
 * the score layout into the given parent. It then binds the view model and keeps the overlay
 * hidden until onDanceDataReady shows it. Each "update_width" event slides the bar's left margin
 * over 500 ms through setProgressLeftMargin, and onNextPageReady routes to "dance_end" with the
 * dance data.
 */
package com.ralrotia.orange.dance.grilteam

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import com.ralrotia.base_util.DebugChecker
import com.ralrotia.base_util.ext.hideView
import com.ralrotia.base_util.ext.showView
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.databinding.GirlTeamBinding
import com.ralrotia.orange.dance.DanceFragment
import com.ralrotia.route.DMRouter

class GirlTeamScoreFragment : DanceFragment() {
    private val viewModelLazy: Lazy<GirlTeamViewModel> = createViewModelLazy(
        GirlTeamViewModel::class,
        { this.viewModelStore }
    )
    /**
     * Assigned only in observeProfileInfo, so onDanceDataReady, the event observer or
     * setProgressLeftMargin running before that would throw UninitializedPropertyAccessException.
     */
    lateinit var scoreBinding: GirlTeamBinding
    override val danceViewModel: GirlTeamViewModel
        get() = viewModelLazy.value

    override fun onDanceDataReady() {
        scoreBinding.root.showView()
    }

    override fun onNextPageReady() {
        DMRouter.getInstance().build("dance_end").withObject("dance_data", danceData).needFinishCaller(true).jump()
    }

    override fun observeProfileInfo(parentView: FrameLayout) {
        super.observeProfileInfo(parentView)
        // The id is stored before inflation, and 0 is the default when the intent has no
        // "chapter_id".
        danceViewModel.chapterId = requireActivity().intent.getIntExtra("chapter_id", 0)
        context?.run {
            if (DebugChecker.isDebug(this) && danceViewModel.chapterId == 0)
                ToastHelper.showErrorToast("chapter id is invalid")
        }
        scoreBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dance_girl_team_score_layout, parentView, true
        )
        scoreBinding.girlTeamViewModel = danceViewModel
        scoreBinding.root.hideView()
        danceViewModel.liveData.observe(viewLifecycleOwner) {
            when (it.name) {
                "update_width" -> {
                    val v = it.value as Float
                    // i is how far the bar shifts left, using the bar's width before lp.width
                    // changes below; with width 400 and v = 0.25, i = (400 * 0.75) = 300.
                    val i = (scoreBinding.girlDanceProgressBar.width * (1 - v)).toInt()
                    val lp = scoreBinding.girlDanceProgressBar.layoutParams as ViewGroup.MarginLayoutParams
                    lp.width = scoreBinding.scoreAnimationLayout.width
                    val s = lp.leftMargin
                    // The target margin is -i and never positive: in the example e = -300, and a
                    // ratio above 1 makes i negative, so e is clamped to 0.
                    val e = if (-i > 0) 0 else -i
                    scoreBinding.girlDanceProgressBar.layoutParams = lp
                    // The animation starts from the current margin s, so each event continues from
                    // wherever the previous animation left the bar.
                    ValueAnimator.ofInt(s,e)?.apply {
                        this.duration = 500
                        addUpdateListener { animation -> setProgressLeftMargin(animation.animatedValue as Int) }
                    }?.start()
                }
            }
        }
    }

    /**
     * Reassigning layoutParams makes the view request a new layout, so each animation frame's
     * margin is applied.
     */
    fun setProgressLeftMargin(leftMargin:Int){
        val lp = scoreBinding.girlDanceProgressBar.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = leftMargin
        scoreBinding.girlDanceProgressBar.layoutParams = lp
    }

}
