/*
 * Shows one day's clock-in records and plays the selected record's video in a looping player, with
 * a countdown of the time left. It also lets the user save or share a composed copy of that video,
 * delete its cached file, or delete the record itself. onCreateView wires the clicks and calls
 * bindDayInfo, which fills composeVideoInfo before any save or share can read it. onViewCreated
 * registers the LiveData observers before it asks the view model for the first page. From then on,
 * the view model's emissions feed the list adapter, the player and the day totals, and composition
 * events from VideoComposeProcessor lock or unlock the action buttons while the selected record's
 * video is being built.
 */
package com.ralrotia.orange.dancesettle.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.getResString
import com.ralrotia.base_util.ext.showDialogIfAbsent
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.PermissionDialogs
import com.ralrotia.orange.adapter.PermissionRequester2
import com.ralrotia.orange.adapter.TimeUtils
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.base.recycler.BindingListAdapter
import com.ralrotia.orange.base.recycler.factory.ReflectiveViewModelCreator
import com.ralrotia.orange.component.LoadingDialog
import com.ralrotia.orange.component.MessageDialog
import com.ralrotia.orange.dance.compose.ComposeSharedVideoInfo
import com.ralrotia.orange.dance.compose.ExportState
import com.ralrotia.orange.dance.compose.VideoCachePaths
import com.ralrotia.orange.dance.compose.VideoComposeProcessor
import com.ralrotia.orange.databinding.RecordDetailFragmentBinding
import com.ralrotia.orange.dancesettle.entity.RecordDetailListItemEntity
import com.ralrotia.orange.dancesettle.event.RecordDetailClickHandler
import com.ralrotia.orange.dancesettle.manager.RecordFileManager
import com.ralrotia.orange.record.viewmodel.RecordCourseItemViewModel
import com.ralrotia.orange.record.viewmodel.RecordDetailVM
import com.ralrotia.orange.report.ReportProxy
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory
import com.tencent.superplayer.view.ISPlayerVideoView
import com.tencent.tav.core.AssetExportSession
import com.tencent.tavkit.component.TAVExporter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import bellenor.cz.uservideo.mvp.CzUserVideo

@AndroidEntryPoint
class RecordDetailFragment : HiltDanceSettleFragment() {

    companion object {
        /**
         * The date goes under "key_date" and onCreate reads it back; bindDayInfo later parses its
         * decimal digits with the pattern yyyyMMdd, so the caller must pass an eight-digit
         * year-month-day number.
         */
        fun newInstance(date: Int) = RecordDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("key_date", date)
            }
        }
    }

    /**
     * Assigned in onCreateView; onPause, onResume and every observer touch it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: RecordDetailFragmentBinding

    override fun shouldReportPage(): Boolean = true

    override fun getPageName(): String {
        return "video_checkin_detail"
    }

    /**
     * Stays 0 when the fragment has no arguments, and it is also the key for every page load.
     */
    private var dateKey = 0
    /**
     * The three totals start at 0 and are replaced only through the setters, which the summary
     * observer calls before it re-runs bindDayInfo.
     */
    private var totalDays = 0
    private var totalTime = 0
    private var totalCalories = 0
    /**
     * Created in setupRecyclerView; every use goes through ?. so calls made while it is null do
     * nothing.
     */
    private var adapter: BindingListAdapter<RecordDetailListItemEntity, RecordCourseItemViewModel>? =
        null
    /**
     * Rebuilt by each bindDayInfo call, and exportComposedVideo hands the current value to the
     * composer, so an export uses whatever day texts were bound last.
     */
    private lateinit var composeVideoInfo: ComposeSharedVideoInfo
    private lateinit var permissionHelper: PermissionRequester2
    /**
     * Holds the file name of a composition that is still running for the selected record. It is
     * set on START or EXPORTING and cleared on COMPLETED or failure, and the video URI observer
     * checks it so a half-written file is not played.
     */
    private var composingVideoName: String? = null

    /**
     * The view is created once and reused, while playVideo builds a new player each time; player
     * is null after releasePlayer, and the tap and resume handlers treat null as "nothing loaded".
     */
    private var playerView: ISPlayerVideoView? = null
    private var player: ISuperPlayer? = null

    private val viewModel by viewModels<RecordDetailVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt already returns 0 for a missing key, so the elvis only covers a null arguments
        // bundle.
        dateKey = arguments?.getInt("key_date") ?: 0
        // Built once here and kept, because checkPermission on older API levels asks it for the
        // storage permission at save time.
        permissionHelper =
            PermissionRequester2(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecordDetailFragmentBinding.inflate(inflater, container, false)
        // Hands the view model to the generated binding.
        binding.viewModel = viewModel

        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.tvRecordPermissionHint.setOnClickListener {
            addSubFragment()
        }
        binding.tvRecordPermission.setOnClickListener {
            addSubFragment()
        }
        binding.btnDeleteRecord.setOnClickListener {
            showDeleteRecordDialog()
        }

        // One map is shared by both branches and cleared on each tap, so the duration key set by a
        // pause is not reported with a later play event.
        val params = mutableMapOf<String, String>()
        binding.flVideoContainer.setOnClickListener {
            // A tap toggles playback: a playing player is paused and the play icon is shown; any
            // other existing player is started. When no player exists, the tap does nothing.
            if (player?.isPlaying == true) {
                binding.ivRecordPreviewPlay.visibility = VISIBLE
                player?.pause()
                params.clear()
                params["course_id"] = viewModel.selectedItem?.record?.courseId?.toString() ?: ""
                params["duration"] =
                    viewModel.selectedItem?.record?.courseDuration?.toString() ?: ""
                trackEvent("video_record_pause_click", params)
            } else if (player != null) {
                binding.ivRecordPreviewPlay.visibility = GONE
                player?.start()
                params.clear()
                params["course_id"] = viewModel.selectedItem?.record?.courseId?.toString() ?: ""
                params["from"] = "record"
                trackEvent("video_record_play_click", params)
            }
        }
        // The first call runs with all totals at zero; its main job here is to initialise the
        // lateinit composeVideoInfo before a save or share click can need it.
        bindDayInfo()
        binding.llRecordDelete.setOnClickListener {
            // The panel offers three choices: delete the video, delete the record, or close.
            binding.llDeleteContainer.visibility = VISIBLE
        }
        binding.llRecordSave.setOnClickListener(SaveVideoClickListener())
        binding.llRecordShare.setOnClickListener(ShareVideoClickListener())
        binding.btnCloseDelete.setOnClickListener {
            binding.llDeleteContainer.visibility = GONE
        }
        binding.btnDeleteVideo.setOnClickListener {
            // Each panel button opens its dialog and then hides the panel at once, without waiting
            // for the user's answer.
            showDeleteDialog()
            binding.llDeleteContainer.visibility = GONE
        }
        binding.btnDeleteRecordData.setOnClickListener {
            showDeleteRecordDialog()
            binding.llDeleteContainer.visibility = GONE
        }
        // Must run before onViewCreated registers observers, because the records observer adds
        // pages through adapter and would drop them while it is null.
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroy() {
        // Frees the native player and also clears the handler, so the countdown runnable cannot
        // fire after the fragment is gone.
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing playback and the countdown together keeps the time label from ticking while
        // nothing plays; the visible play icon lets a tap resume.
        player?.pause()
        stopTimer()
        binding.ivRecordPreviewPlay.visibility = VISIBLE
        super.onPause()
    }

    /**
     * Returning to the fragment starts the player and the countdown again and hides the play icon
     * when a player exists.
     */
    override fun onResume() {
        super.onResume()
        player?.start()
        startTimer()
        if (player != null) binding.ivRecordPreviewPlay.visibility = GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers come first, so the first page and the selected video emitted by the load are
        // not missed.
        observeLiveData()
        viewModel.launchRecordDetailList(dateKey)
    }

    private inner class SaveVideoClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Save does nothing without a selected record, or once the view model reports the
            // video as saved.
            val record = viewModel.selectedItem?.record ?: return
            if (viewModel.isSaved()) {
                return
            }
            // The user's avatar is loaded as a bitmap and passed into the composition. If the load
            // fails, onResourceReady never runs and the click has no effect.
            Glide.with(ContextHolder.getContext())
                .asBitmap()
                .load(UserManager.getInstance().getHeadImgUrl())
                .into(SaveBitmapTarget(record))
        }

        private inner class SaveBitmapTarget(val record: CzUserVideo.CZUserClockInRecord) :
            SimpleTarget<Bitmap>() {
            /**
             * Builds or reuses the shared video, then saves it on the main scope. If the record
             * file already exists, it shows a toast and opens the share sheet instead of moving
             * the file again.
             */
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                exportComposedVideo(
                    record.courseDuration,
                    resource,
                    record.compositeVideoName
                ) {
                    // checkPermission suspends, so the save steps run in a coroutine tied to the
                    // fragment.
                    MainCoroutineSupport.launchInScope(this@RecordDetailFragment) {
                        if (checkPermission()) {
                            if (RecordFileManager.hasRecordVideo(record.compositeVideoName)) {
                                ToastHelper.showToast(getResString(R.string.record_file_already_exists))
                                shareVideo(it)
                                return@launchInScope
                            }
                            // Called only after the exists check, so a record is not moved into
                            // DCIM twice.
                            val success =
                                RecordFileManager.moveFileToDcim(it)
                            if (success) {
                                ToastHelper.showToast(getResString(R.string.record_save_success))
                                // Marking the record as saved makes later Save clicks return
                                // early.
                                viewModel.markSaved()
                                shareVideo(it)
                                val params = mutableMapOf<String, String>()
                                params["course_id"] =
                                    viewModel.selectedItem?.record?.courseId?.toString()
                                        ?: ""
                                params["from"] = "record"
                                trackEvent("video_record_save_success", params)
                            } else {
                                ToastHelper.showToast(getResString(R.string.video_save_failed))
                            }

                        }
                    }
                }
            }

        }
    }

    private inner class ShareVideoClickListener : View.OnClickListener {
        /**
         * Share follows the same avatar and export path as Save but skips the permission check and
         * the DCIM move, and shares the composed file straight from the cache.
         */
        override fun onClick(v: View?) {
            val record = viewModel.selectedItem?.record ?: return
            Glide.with(ContextHolder.getContext())
                .asBitmap()
                .load(UserManager.getInstance().getHeadImgUrl())
                .into(ShareBitmapTarget(record))
        }

        private inner class ShareBitmapTarget(val record: CzUserVideo.CZUserClockInRecord) :
            SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                exportComposedVideo(
                    record.courseDuration,
                    resource,
                    record.compositeVideoName
                ) {
                    shareVideo(it)
                    val params = mutableMapOf<String, String>()
                    params["course_id"] =
                        viewModel.selectedItem?.record?.courseId?.toString() ?: ""
                    params["from"] = "record"
                    trackEvent("video_record_share_click", params)
                }
            }

        }
    }

    /**
     * If the shared file is already in the cache, onFinish gets its path at once with no dialog.
     * Otherwise the dance's composed video and the bitmap are fed to VideoComposeProcessor with
     * the current day info. A loading dialog covers the export; completion passes the exporter's
     * output path to onFinish, and error or cancel only close the dialog.
     */
    private fun exportComposedVideo(
        totalSecond: Int,
        resource: Bitmap,
        compositeVideoName: String,
        onFinish: ((String) -> Unit)
    ) {
        val sharingPath = "${VideoCachePaths.sharedComposeDir}/$compositeVideoName.mp4"
        val exists = File(sharingPath).exists()
        if (exists) {
            onFinish(sharingPath)
            return
        }
        val videoComposeProcessor = VideoComposeProcessor(totalSecond)
        // The dance's composed video is read, so its path is taken as is (getComposePath empties
        // the file for a new recording).
        val videoComposePath = "${VideoCachePaths.composeDir}/$compositeVideoName.mp4"
        val sharedComposePath = VideoCachePaths.getSharedComposePath(compositeVideoName)
        videoComposeProcessor.composeSharedVideo(
            videoComposePath,
            resource,
            sharedComposePath,
            object : TAVExporter.ExportListener {
                override fun onExportStart() {
                }

                override fun onExporting(progress: Float) {

                }

                override fun onExportError(error: AssetExportSession) {
                    LoadingDialog.dismiss(requireContext())
                }

                override fun onExportCancel() {
                    LoadingDialog.dismiss(requireContext())
                }

                // onFinish runs before the dialog closes, so the save coroutine or share intent
                // starts first.
                override fun onExportCompleted(path: String) {
                    onFinish.invoke(path)
                    LoadingDialog.dismiss(requireContext())
                }

            },
            composeVideoInfo
        )
        // The dialog is shown after the export call returns, and any of the end callbacks closes
        // it.
        LoadingDialog.show(requireContext(), getString(R.string.video_composing))
    }

    /**
     * Drops the selected item from the list and selects its neighbour. For example, removing B
     * from [A, B, C] selects C, since C moves into index 1. Removing C from the same list makes
     * the index equal the new size of 2, so it drops to 1 and B is selected. Removing the last
     * item switches to the empty state.
     */
    private fun removeCurrentRecord() {
        val recordDetailListItemEntity = viewModel.selectedItem ?: return
        // The index is read before removal, so afterwards it points at the item that slid into the
        // freed slot.
        var foundPosition = adapter?.items?.indexOf(recordDetailListItemEntity) ?: -1
        adapter?.items?.remove(recordDetailListItemEntity)
        adapter?.notifyDataSetChanged()
        if (adapter?.items?.size == 0) {
            viewModel.emptyVisible.set(true)
            viewModel.contentVisible.set(false)
            viewModel.downloadVisible.set(false)
        } else {
            //找到之后的一条数据
            if (foundPosition == adapter?.items?.size) {
                foundPosition = (adapter?.items?.size ?: 1) - 1
            }
            adapter?.items?.run {
                val nextSelectedItem = this[foundPosition]
                viewModel.selectRecordItem(nextSelectedItem)
            }
        }
    }

    /**
     * Deletes only the cached composed video of the selected record and keeps the record. On
     * success it frees the player, hides the content area, sets downloadVisible and reports the
     * event; on failure only the optional toast appears.
     */
    private fun deleteVideo(needToast: Boolean) {
        MainCoroutineSupport.launchInScope(this@RecordDetailFragment) {
            // With no selection the name is empty, and the outcome then depends on how
            // RecordFileManager handles it.
            val videoName = viewModel.selectedItem?.record?.compositeVideoName ?: ""
            val delete = RecordFileManager.deleteVideoCache(videoName)
            if (delete) {
                releasePlayer()
                viewModel.contentVisible.set(false)
                viewModel.downloadVisible.set(true)
                if (needToast) {
                    ToastHelper.showToast(getResString(R.string.record_delete_success))
                }
                val params = mutableMapOf<String, String>()
                params["course_id"] =
                    viewModel.selectedItem?.record?.courseId?.toString() ?: ""
                trackEvent("video_record_delete_success", params)
            } else {
                if (needToast) {
                    ToastHelper.showToast(getResString(R.string.record_delete_failed))
                }
            }
        }
    }

    /**
     * The composing card is always hidden, but the buttons change only when they are disabled. The
     * three buttons are switched as a group, so the delete button's state stands for all of them.
     */
    private fun enableActions() {
        binding.cardVideoComposingContainer.visibility = GONE
        if (binding.llRecordDelete.isEnabled) return
        binding.llRecordDelete.isEnabled = true
        binding.llRecordShare.isEnabled = true
        binding.llRecordSave.isEnabled = true
        binding.llRecordDelete.alpha = 1f
        binding.llRecordShare.alpha = 1f
        binding.llRecordSave.alpha = 1f
    }

    /**
     * Puts the permission settings screen over fl_root in the parent manager and adds the change
     * to the back stack, so Back returns here. commitAllowingStateLoss avoids an exception when
     * the tap lands after state has been saved.
     */
    private fun addSubFragment() {
        parentFragmentManager.beginTransaction()
            .add(R.id.fl_root, RecordPermissionSettingFragment())
            .addToBackStack(RecordDetailFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun observeLiveData() {
        viewModel.recordsLiveData.observe(this) {
            adapter?.run {
                // Each emitted page is appended, so load-more pages pile up after the first one.
                addItems(it)
            }
        }
        viewModel.videoUriLiveData.observe(this) {
            // The URI is matched as a substring against the composition in progress. For example,
            // a composing name "abc" blocks ".../abc.mp4": actions are locked and the player is
            // freed instead of opening a file still being written. A null URI just frees the
            // player.
            if (it != null) {
                val composingVideoName = composingVideoName
                if (!TextUtils.isEmpty(composingVideoName)) {
                    if (it.toString().contains(composingVideoName ?: "")) {
                        disableActions()
                        releasePlayer()
                        return@observe
                    }
                }
                enableActions()
                playVideo(
                    it.toString(),
                    true,
                    null
                )
            } else {
                releasePlayer()
            }
        }
        viewModel.hasMoreLiveData.observe(this) {
            // Ends the load-more spinner right away, passing the negated has-more flag as the
            // third argument.
            binding.refreshLayout.finishLoadMore(0, true, !it)
        }
        viewModel.summaryLiveData.observe(this) {
            // The setters only store the numbers, so bindDayInfo must follow to rebuild
            // composeVideoInfo and the labels.
            setTotalDays(it.days)
            setTotalTime(it.totalTime)
            setTotalCalories(it.totalCalories)
            bindDayInfo()
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            // Only "record_deleted" is handled. It arrives after launchDeleteClockInRecord, so the
            // list removal follows the view model's deletion.
            when (it.name) {
                "record_deleted" -> {
                    removeCurrentRecord()
                    ToastHelper.showToast(getResString(R.string.record_data_and_video_delete_success))
                }
                else -> {

                }
            }
        }
        // Export events for any file other than the selected record's are ignored. Progress is a
        // fraction scaled to a percent, for example 0.42 becomes 42.
        VideoComposeProcessor.exportLiveData.observe(viewLifecycleOwner) { entity ->
            viewModel.selectedItem?.run {
                if (record?.compositeVideoName == entity.composingFileName) {
                    when (entity.state) {
                        ExportState.START, ExportState.EXPORTING -> {
                            disableActions()
                            composingVideoName = entity.composingFileName
                            binding.ivRecordVideoComposeProgress
                                .setProgress((entity.progress * 100).toInt())
                        }
                        ExportState.COMPLETED -> {
                            composingVideoName = null
                            enableActions()
                            // When the composition finishes, the new file's URI is looked up and
                            // played. A null URI leaves the player as it was.
                            MainCoroutineSupport.launchInScope(this@RecordDetailFragment) {
                                val videoFileUri =
                                    RecordFileManager.getRecordVideoFileUri(entity.composingFileName)
                                if (videoFileUri != null) {
                                    playVideo(
                                        videoFileUri.toString(),
                                        true,
                                        null
                                    )
                                }
                            }

                        }
                        else -> {
                            ToastHelper.showToast(getResString(R.string.video_compose_failed))
                            composingVideoName = null
                            enableActions()
                        }
                    }

                }
            }
        }
        // A bus event for the record UI frees the player and asks the view model to emit the
        // selected item's UI again, which plays the video once more through the URI observer.
        LiveEventBus
            .get("event_refresh_record_ui", String::class.java)
            .observe(this) {
                releasePlayer()
                viewModel.launchSelectedVideoUI()
            }
    }

    /**
     * The mirror of enableActions: the card is always shown, while the buttons are dimmed to 0.4
     * and disabled only when they are enabled.
     */
    private fun disableActions() {
        binding.cardVideoComposingContainer.visibility = VISIBLE
        if (!binding.llRecordDelete.isEnabled) return
        binding.llRecordDelete.isEnabled = false
        binding.llRecordShare.isEnabled = false
        binding.llRecordSave.isEnabled = false

        binding.llRecordDelete.alpha = 0.4f
        binding.llRecordShare.alpha = 0.4f
        binding.llRecordSave.alpha = 0.4f
    }

    /**
     * The view is removed from the container but kept in playerView, so the next playVideo reuses
     * it and adds it back. The timer stops even when no view exists.
     */
    private fun releasePlayer() {
        playerView?.run {
            binding.flVideoContainer.removeView(this as View)
            player?.stop()
            player?.release()
            player = null
        }
        stopTimer()
    }

    private fun trackEvent(reportEvent: String, params: MutableMap<String, String>) {
        ReportProxy.reportEvent(reportEvent, params)
    }

    /**
     * FileProvider turns the path into a content URI. The authority must match a provider declared
     * in the manifest, and the file must sit in one of its configured paths, or getUriForFile
     * throws. The chooser opens with no title.
     */
    private fun shareVideo(it: String) {
        val uriForFile = FileProvider.getUriForFile(
            requireContext(),
            "com.ralrotia.orange.fileprovider",
            File(it)
        )
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uriForFile)
            type = "video/mp4"
        }
        startActivity(
            Intent.createChooser(
                intent,
                null
            )
        )
    }

    /**
     * Confirming deletes only the video file; the record stays in the list.
     */
    private fun showDeleteDialog() {
        MessageDialog.BUILDER.create(
            getResString(R.string.record_confirm_delete_title),
            getResString(R.string.record_confirm_delete_content),
            getResString(R.string.record_confirm_delete),
            getResString(R.string.record_confirm_positive_btn),
            View.OnClickListener {
                deleteVideo(true)
            }
        ).showDialogIfAbsent(childFragmentManager, MessageDialog::class.java.simpleName)
    }

    /**
     * Confirming asks the view model to delete the record by id; the list removal happens later in
     * the "record_deleted" observer. When the content area is visible, the cached video is deleted
     * as well.
     */
    private fun showDeleteRecordDialog() {
        MessageDialog.BUILDER.create(
            getResString(R.string.record_confirm_delete_title),
            getResString(R.string.record_confirm_delete_record_content),
            getResString(R.string.record_confirm_delete),
            getResString(R.string.record_confirm_positive_btn),
            View.OnClickListener {
                viewModel.selectedItem?.run {
                    viewModel.launchDeleteClockInRecord(record.recordId)
                }
                if (viewModel.contentVisible.get()) {
                    deleteVideo(true)
                }
            }
        ).showDialogIfAbsent(childFragmentManager, MessageDialog::class.java.simpleName)
    }

    /**
     * Created at field initialisation without a Looper argument, so it is bound to the thread that
     * builds the fragment.
     */
    private val handler = Handler()
    /**
     * Re-posts itself every 1000 ms for as long as it is not removed, and updates the label only
     * while the player is playing. For example, a duration of 60000 ms at position 15000 ms shows
     * 45000 ms formatted as a clock.
     */
    private val refreshTimeRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val currentPlayer = player
            if (currentPlayer != null && currentPlayer.isPlaying) {
                val totalDuration = currentPlayer.durationMs
                val remainDurationMs = totalDuration - currentPlayer.currentPositionMs
                binding.tvRecordItemInfoVideoTime.text = TimeUtils.formatter.formatClock(
                    remainDurationMs
                ) ?: ""
                handler.postDelayed(this, 1000)
                return
            }
            handler.postDelayed(this, 1000)
        }

    }

    /**
     * The first tick comes one second after the call; stopTimer is the only thing that ends the
     * loop.
     */
    private fun startTimer() {
        handler.postDelayed(refreshTimeRunnable, 1000)
    }

    /**
     * Passing null clears every pending callback and message on the handler, including the
     * countdown runnable.
     */
    private fun stopTimer() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Parses dateKey as yyyyMMdd and shows it as MM/dd, and wraps the calorie and time totals in
     * their string resources. The resulting ComposeSharedVideoInfo feeds both the on-screen labels
     * and the next export. The title formats totalDays into its resource text.
     */
    private fun bindDayInfo() {
        val date =
            TimeUtils.formatter.parseDate(
                "yyyyMMdd",
                dateKey.toString()
            )
        composeVideoInfo = ComposeSharedVideoInfo(
            TimeUtils.formatter.formatDate(
                "MM/dd",
                date.time
            ),
            getFormattedString(R.string.record_item_info_burn_calories, totalCalories),
            getFormattedString(
                R.string.record_item_info_burn_time,
                TimeUtils.formatter.formatHours(
                    totalTime
                )
            ),
            totalDays
        )
        binding.tvRecordTitle.text =
            getString(R.string.burn_fat_dayrecord).format(totalDays)
        binding.tvRecordItemInfoDate.text = composeVideoInfo.recordItemDate
        binding.tvRecordItemInfoTotalCal.text = composeVideoInfo.totalCalories
        binding.tvRecordItemInfoTotalDuration.text = composeVideoInfo.totalTime
    }

    /**
     * Stops and releases any previous player and its timer, then builds a new player on the reused
     * view with looping set by isLoop, and opens the URL. Playback, the countdown and the
     * full-duration label start only when the player reports it is prepared.
     */
    private fun playVideo(
        url: String,
        isLoop: Boolean,
        listener: ISuperPlayer.OnCompletionListener? = null
    ) {
        player?.stop()
        player?.release()
        stopTimer()
        if (playerView == null) {
            playerView =
                SuperPlayerFactory.createPlayerVideoView(
                    requireContext().applicationContext,
                    false
                )
        }
        playerView?.setXYaxis(2)
        player = SuperPlayerFactory.createMediaPlayer(
            requireContext().applicationContext,
            1,
            playerView
        )
        player?.setLoopback(isLoop)
        player?.setOnVideoPreparedListener {
            it.onPrePlayViewShow()
            it.start()
            startTimer()
            // The label and play icon are set through runOnUiThread, so they change on the main
            // thread whichever thread delivers the prepared callback.
            activity?.runOnUiThread {
                binding.tvRecordItemInfoVideoTime.text =
                    TimeUtils.formatter.formatClock(
                        player?.durationMs ?: 0
                    ) ?: ""
                binding.ivRecordPreviewPlay.visibility = GONE
            }
        }
        player?.setOnCompletionListener(listener)
        player?.setOnVideoFrameOutputListener { }
        (playerView as View).run {
            // The view is added only if it is not already a child, since it stays attached between
            // videos unless releasePlayer removed it.
            if (binding.flVideoContainer.indexOfChild(this) == -1) {
                binding.flVideoContainer.addView(
                    this,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
        player?.openMediaPlayer(
            requireContext().applicationContext,
            SuperPlayerFactory.createVideoInfoForUrl(
                url,
                101,
                null
            ),
            0
        )
    }

    /**
     * Returns true once the permission is granted (always from API 29). Otherwise it shows the denied dialog and
     * returns false, and the caller then skips saving.
     */
    private suspend fun checkPermission(): Boolean {
        // From API 29 the save goes through MediaStore, which needs no storage permission (and
        // WRITE_EXTERNAL_STORAGE is never granted to apps targeting API 30+).
        if (Build.VERSION.SDK_INT >= 29) return true
        if (permissionHelper.checkPermission(
                requireContext(),
                childFragmentManager,
                false,
                getResString(R.string.need_permission_to_save_video)
            )
        ) {
            return true
        } else {
            PermissionDialogs.showPermissionDeniedDialog(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getResString(R.string.need_permission_to_save_video),
                childFragmentManager,
            )
            return false
        }
    }

    /**
     * Used by the load-more listener, so every page request reuses the date from the arguments.
     */
    fun getDateKey(): Int = dateKey

    /**
     * The totals setters store values without redrawing; callers must call bindDayInfo afterwards.
     */
    fun setTotalDays(days: Int) {
        totalDays = days
    }

    fun setTotalCalories(totalCalories: Int) {
        this.totalCalories = totalCalories
    }

    fun setTotalTime(totalTime: Int) {
        this.totalTime = totalTime
    }

    private fun setupRecyclerView() {
        // Pull-to-refresh is turned off; only load-more is on, and each load-more asks for another
        // page of the same date.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.launchRecordDetailList(getDateKey())
        }
        binding.rvRecordList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The click handler is built around the shared view model, so list item taps reach the
        // same view model the fragment observes.
        adapter = BindingListAdapter(
            9, R.layout.item_record_detail,
            5, RecordDetailClickHandler(viewModel),
            ReflectiveViewModelCreator(RecordCourseItemViewModel::class.java)
        )
        binding.rvRecordList.adapter = adapter
    }
}
