/*
 * Shows the results screen after a dance and routes the user onward from it. onCreateView reads a
 * DanceData and an optional pk user from the host activity's intent, copies the scores into the
 * view model's observable fields for the layout binding, and observes two LiveData streams: button
 * actions and episode selection. Those actions jump through DMRouter to replay the dance, open the
 * next episode or open the record detail page. Saving reports an event, then captures this
 * fragment's view as a bitmap and writes it to the album once storage permission is granted.
 */
package com.ralrotia.orange.dance.result

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.PhotoUtils
import com.ralrotia.base_util.ext.getString as getResString
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.PermissionRequester2
import com.ralrotia.orange.adapter.TimeUtils
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.adapter.ViewAnimator
import com.ralrotia.orange.adapter.showCancelPermissionDialog
import com.ralrotia.orange.beautystory.BeautyStoryHelper
import com.ralrotia.orange.beautystory.EpisodeSelected
import com.ralrotia.orange.beautystory.Failed
import com.ralrotia.orange.databinding.DanceResultFragmentBinding
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.dance.DanceType
import com.ralrotia.orange.dance.singledance.PkUser
import com.ralrotia.orange.dance.singledance.ScoreRank
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.orange.sound.SoundPoolManager
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class DanceResultFragment : HiltDanceResultFragment() {

    private lateinit var binding: DanceResultFragmentBinding
    private val viewModel: DanceResultViewModel by viewModels()

    private lateinit var danceData: DanceData
    private var pkUser: PkUser? = null

    private val permissionRequester by lazy {
        PermissionRequester2(this@DanceResultFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Create the permission requester up front
        permissionRequester
        binding = DanceResultFragmentBinding.inflate(inflater, container, false)

        // This extra is read as required, while pk_user below is optional and stays null when
        // absent; every later action uses these two fields.
        danceData =
            requireActivity().intent.getParcelableExtra(DanceData.KEY_DANCE_DATA)
        pkUser = requireActivity().intent.getParcelableExtra("pk_user")

        viewModel.apply {
            // Each rank count from scoreMap is turned into text for the bound fields.
            mTopGitTxt.set(danceData.scoreMap[ScoreRank.PREFECT].toString())
            mPerfectPart.set(danceData.scoreMap[ScoreRank.GOOD].toString())
            mOneScore.set(danceData.scoreMap[ScoreRank.OK].toString())
            mNextChapterCharacter.set(danceData.scoreMap[ScoreRank.MISS].toString())
            mScoreData.set(danceData.currentScore.toString())

            // A rank of 0 shows the unknown_rank string instead of the number; a rank of 3 shows
            // "3".
            mHighPart.set(
                if (danceData.rank == 0) getResString(R.string.unknown_rank) else danceData.rank.toString()
            )
            nextChapterPaceValue.set((danceData.danceResult.totalFinishDay).toString())
            // markWords is optional; when present, its text is shown and its audio is played
            // through SoundPoolManager.
            danceData.markWords?.let {
                mHealth.set(it.text)
                SoundPoolManager.play(it.audioUrl, false)
            }
            mLevel.set(danceData.levelRes)
            mCallenge.set(danceData.courseTitle)
            // The binding gets the view model only after every field above is filled.
            binding.viewModel = this
        }

        // Only the GirlTeamDance type starts the next episode and shows the basic point board.
        if (danceData.danceType == DanceType.GirlTeamDance) {
            viewModel.startNextEpisode()
            viewModel.showBasicPointBoard.set(true)
        }
        viewModel.checkDecris(danceData.courseId);
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it.name) {
                "play_again" -> playAgain()
                "save_score" -> {
                    // The report is sent first, and the gallery save is then queued to run later.
                    saveScore()
                    saveToGallery()
                }
                "next_song" -> ToastHelper.showInfoToast("进入下一首")
                "go_comments" -> ToastHelper.showInfoToast("进入评价")
                "finish" -> openRecordDetail()
            }
        }


        // An EpisodeSelected result builds a new DanceData from its episode and index and finishes
        // this screen; a Failed result replays the current dance instead.
        viewModel.mChapterNextLiveData.observe(viewLifecycleOwner) {
            if (it is EpisodeSelected) {
                val danceData = DanceData(
                    it.episode,
                    it.index,
                )
                DMRouter.getInstance().build(danceData.danceType.host)
                    .withObject(DanceData.KEY_DANCE_DATA, danceData)
                    .withValue("chapter_id", it.index)
                    .withValue("is_hide_ready_go", true)
                    .needFinishCaller(true)
                    .jump()
            } else if (it is Failed) {
                playAgain()
            }
        }

        ViewAnimator.scaleView(binding.scoreLevel, 2f)
        viewModel.fadeOutTexts()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press leads to the record detail page instead of the default back behaviour, and
        // only while the view exists.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { openRecordDetail() }
    }

    /**
     * Returns true when the permission is held; otherwise it shows the cancel dialog and returns
     * false, so the caller stops without saving.
     */
    private suspend fun ensureWritePermission(): Boolean {
        return if (permissionRequester.checkPermission(
                requireContext(),
                childFragmentManager,
                false
            )
        ) {
            true
        } else run {
            requireContext().showCancelPermissionDialog(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getResString(R.string.need_permission_to_save),
                childFragmentManager
            )
            false
        }
    }

    /**
     * Yields null when there is no view or drawing it fails, for example when the view is not laid
     * out yet.
     */
    private fun captureView(): Bitmap? = try {
        view?.drawToBitmap()
    } catch (e: Exception) {
        null
    }

    private fun openRecordDetail() {
        // The date is built as a yyyyMMdd number for the current time and passed as key_date.
        val date = TimeUtils.formatter.formatDate("yyyyMMdd", System.currentTimeMillis()).toInt()
        DMRouter.getInstance().build("record_detail_page")
            .withValue("key_date", date)
            .jump()
        // The activity finishes after the jump, so the result screen is not left in the back
        // stack.
        activity?.finish()

    }

    /**
     * Replays the same dance data and pk user, uses BeautyStoryHelper.episodeIndex as the chapter,
     * and finishes the caller.
     */
    private fun playAgain() {
        DMRouter.getInstance().build(danceData.danceType.host)
            .withObject(DanceData.KEY_DANCE_DATA, danceData)
            .withObject("pk_user", pkUser)
            .withValue("chapter_id", BeautyStoryHelper.episodeIndex)
            .withValue("is_hide_ready_go", true)
            .needFinishCaller(true)
            .jump()
    }

    private fun saveScore() {
        val report = ReportProxy
        report.reportEvent(
            "complete_course_save_click",
            report.buildDanceParams(danceData, pkUser)
        )
    }


    private fun saveToGallery() {
        // post defers the work until the view has been handled, and the coroutine lets the
        // permission check suspend; the steps run in order: permission, capture, save, toast.
        view?.post {
            with(MainCoroutineSupport) {
                launchInScope {
                    if (!ensureWritePermission()) return@launchInScope
                    val bitmap = captureView() ?: return@launchInScope
                    PhotoUtils.saveBitToAlbum(bitmap)
                    ToastHelper.showInfoToast(getResString(R.string.save_success))
                }
            }
        }
    }
}
