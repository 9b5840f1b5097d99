/*
 * A PK-capable single-dance screen built on HiltDanceFragment's callbacks. When the profile area
 * is built, it inflates a score overlay there, picks the opponent from the launching intent and
 * loads process data. The overlay appears once dance data is ready and its PK bar once training
 * starts, and at the end the screen routes to "dance_end" with the results and opponent.
 */
package com.ralrotia.orange.dance.singledance

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.ext.hideView
import com.ralrotia.base_util.ext.showView
import com.ralrotia.orange.R
import com.ralrotia.orange.databinding.DanceSingleScoreLayoutBinding
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 支持pk的单排舞蹈界面
 */
@AndroidEntryPoint
open class SingleDanceFragment : HiltDanceFragment() {

    private val viewModel: SingleDanceViewModel by viewModels()

    /**
     * This is set in observeProfileInfo, so onDanceDataReady and onTrainingStarted must run after
     * it.
     */
    lateinit var scoreBinding: DanceSingleScoreLayoutBinding

    override fun observeProfileInfo(parentView: FrameLayout) {
        super.observeProfileInfo(parentView)
        scoreBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()), R.layout.dance_single_score_layout, parentView, true
            )
        scoreBinding.viewModel = danceViewModel
        scoreBinding.pkBarLayout.hideView()

        // A "pk_user_video_item" extra takes priority over "pk_user", and when neither is present
        // currentItem becomes null.
        val item = requireActivity().intent.getParcelableExtra<UserVideoItem>("pk_user_video_item")
        if (item != null) {
            val pkUserWithProcessData = PkUserWithProcessData(item)
            pkUser = PkUser(item)
            danceViewModel.currentItem = pkUserWithProcessData
        } else {
            pkUser = requireActivity().intent.getParcelableExtra("pk_user")
            danceViewModel.currentItem = pkUser?.let { PkUserWithProcessData(it) }
        }
        danceViewModel.queryProcessDataList()
        scoreBinding.root.hideView()
    }

    override fun onNextPageReady() {
        DMRouter.getInstance().build("dance_end")
            .withObject("dance_data", danceData)
            .withObject("pk_user",pkUser)
            .needFinishCaller(true)
            .jump()
    }

    override fun onDanceDataReady() {
        scoreBinding.root.showView()
    }

    override fun onTrainingStarted() {
        super.onTrainingStarted()
        scoreBinding.pkBarLayout.showView()
    }

    /**
     * Pointing the base class at this view model means the base class and the score overlay share
     * one instance.
     */
    override val danceViewModel: SingleDanceViewModel
        get() = viewModel

}
