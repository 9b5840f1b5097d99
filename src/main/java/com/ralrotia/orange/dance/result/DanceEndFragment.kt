/*
 * Shows the summary screen at the end of a dance. It reads the dance data and an optional PK user
 * from the host activity's intent, fills the view model's observable texts, starts its timer and
 * reports an impression. When the view model's live data emits a value named "finish", it routes
 * to the next screen, chosen by dance type and, for team dances, by the header kind that
 * BeautyStoryHelper returns. Every route asks the router to finish the calling activity.
 */
package com.ralrotia.orange.dance.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.ext.getString as getResString
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.orange.R
import com.ralrotia.orange.beautystory.Banner
import com.ralrotia.orange.beautystory.BeautyStoryHelper
import com.ralrotia.orange.beautystory.Card
import com.ralrotia.orange.beautystory.Empty
import com.ralrotia.orange.databinding.DanceEndFragmentBinding
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.dance.DanceType
import com.ralrotia.orange.dance.singledance.PkUser
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DanceEndFragment : HiltDanceEndFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment's
     * removal.
     */
    private val viewModel: DanceEndViewModel by viewModels()
    private lateinit var binding: DanceEndFragmentBinding
    private lateinit var danceData: DanceData
    /**
     * Readable from outside but set only from the "pk_user" extra, and stays null when that extra
     * is absent.
     */
    var pkUser: PkUser? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DanceEndFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "dance_data" extra, all setup below is skipped: no view model is bound, no
        // timer starts and nothing is reported, while danceData stays uninitialized.
        val data = requireActivity().intent.getParcelableExtra<DanceData>("dance_data")
        data?.let {
            danceData = data
            pkUser = requireActivity().intent.getParcelableExtra("pk_user")
            // Mode and result are given to the view model before it is bound and before its timer
            // starts.
            viewModel.danceMode = danceData.danceType
            viewModel.result = danceData.danceResult
            binding.viewModel = viewModel
            // Observed with the view lifecycle, so navigation fires only while the view exists.
            viewModel.liveData.observe(viewLifecycleOwner) {
                // Any emitted value whose name is not "finish" is ignored.
                if ("finish" == it.name) {
                    when (danceData.danceType) {
                        DanceType.SingleDance -> {
                            DMRouter.getInstance().build("dance_result")
                                .withObject("dance_data", danceData)
                                .withObject("pk_user", pkUser).needFinishCaller(true)
                                .jump()
                        }
                        DanceType.GirlTeamDance -> {
                            // A Card header leads to episode unlocking, a Banner header to chapter
                            // unlocking, and Empty to the same result screen as a single dance,
                            // the only team route that also passes the PK user.
                            when(BeautyStoryHelper.getHeaderInfo()) {
                                is Card -> {
                                    DMRouter.getInstance().build("unlock_episode")
                                        .withObject("dance_data", danceData)
                                        .needFinishCaller(true)
                                        .jump()
                                }
                                is Banner -> {
                                    DMRouter.getInstance().build("unlock_chapter")
                                        .withObject("dance_data", danceData)
                                        .needFinishCaller(true)
                                        .jump()
                                }
                                is Empty -> {
                                    DMRouter.getInstance().build("dance_result")
                                        .withObject("dance_data", danceData)
                                        .withObject("pk_user", pkUser).needFinishCaller(true)
                                        .jump()
                                }
                            }
                        }
                    }
                }
            }
            viewModel.scoreText.set(danceData.currentScore.toString())
            viewModel.kcalText.set(danceData.danceResult.todayCalorie.toString())
            viewModel.kcalTipsText.set(
                ColorUtils.formatString(
                    R.string.dance_end_kcal_tips,
                    danceData.danceResult.todayCalorie.toFloat() * 0.03f
                )
            )
            viewModel.rankText.set(
                if (danceData.historyScore == 0L) getResString(R.string.has_no_score_yet) else danceData.historyScore.toString()
            )
            viewModel.startTimer()
            reportCompleteCourseImpression()
        }
    }

    /**
     * Reads the lateinit danceData, so it must run only after that field is assigned, as it does
     * at the end of onViewCreated.
     */
    private fun reportCompleteCourseImpression() {
        ReportProxy.apply {
            reportEvent("complete_course_impression", buildDanceParams(danceData, pkUser))
        }
    }
}
