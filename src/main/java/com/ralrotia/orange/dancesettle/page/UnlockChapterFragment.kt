/*
 * Runs the chapter unlock step. onCreate reads the dance_data parcelable from the host activity's
 * intent and creates the view model. The inflated view is then bound to that view model before its
 * timer starts. When the view model's liveData reports the name "finish", the fragment routes to
 * dance_result, passes the same dance data and asks for the caller to be finished.
 */
package com.ralrotia.orange.dancesettle.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.orange.beauty.BeautyNewChapterViewModel
import com.ralrotia.orange.databinding.BeautyUnlockChapterBinding
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnlockChapterFragment : HiltBeautyChapterFragment() {

    private lateinit var binding: BeautyUnlockChapterBinding

    private val viewModel: BeautyNewChapterViewModel by viewModels()

    private var danceData: DanceData? = null

    private fun loadDanceData() {
        // If the intent has no dance_data extra, danceData stays null, and that null is forwarded
        // unchanged to dance_result.
        danceData = requireActivity().intent.getParcelableExtra("dance_data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadDanceData()
        // Touch the lazy delegate so the view model is created here
        viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = BeautyUnlockChapterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout gets the view model before startTimer starts, so bound views reflect state from
        // the first update.
        binding.beautyUnlockData = viewModel
        observeResult()
        viewModel.startTimer()
    }

    private fun observeResult() {
        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and added
        // again if the view is recreated.
        viewModel.liveData.observe(viewLifecycleOwner) {
            // Only the name "finish" triggers navigation; any other name is ignored.
            when (it.name) {
                "finish" -> {
                    DMRouter.getInstance()
                        .build("dance_result")
                        .withObject("dance_data", danceData)
                        .needFinishCaller(true)
                        .jump()
                }
            }
        }
    }
}
