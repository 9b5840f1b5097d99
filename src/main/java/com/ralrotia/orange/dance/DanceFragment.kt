/*
 * Runs a dance training screen that plays a course video over a camera preview, shows score
 * animations and can record the session locally. onViewCreated reads the course from the activity
 * intent and asks for camera permission, then sets up the preview, player and menus. Training
 * starts only when three flags are all true: the player has reported prepared, the body-point zip
 * is on disk or has finished downloading, and status value 2 has arrived from DanceViewModel.
 * startLoadDanceData rechecks all three each time one is set, so whichever comes last starts
 * training. Further status events resume, pause or end playback, and PKAnimation events play rank
 * animations, which are also stored by time for the final video export.
 */
package com.ralrotia.orange.dance

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.hideView
import com.ralrotia.base_util.ext.showDialogIfAbsent
import com.ralrotia.base_util.ext.showView
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.adapter.PermissionRequester2
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.component.MessageDialog
import com.ralrotia.orange.databinding.DanceFragmentBinding
import com.ralrotia.orange.dance.compose.ComposeController
import com.ralrotia.orange.dance.compose.VideoCachePaths
import com.ralrotia.orange.dance.compose.VideoComposeProcessor
import com.ralrotia.orange.dance.compose.VideoRecorder
import com.ralrotia.orange.dance.profile.DanceProfileViewModel
import com.ralrotia.orange.dance.result.DanceMenuView
import com.ralrotia.orange.dance.singledance.DanceViewModel
import com.ralrotia.orange.dance.singledance.PkUser
import com.ralrotia.orange.dance.singledance.ScoreRank
import com.ralrotia.orange.report.ReportFacade
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.orange.sound.SoundPoolManager
import com.ralrotia.orange.util.ext.addOnPropertyChanged
import com.ralrotia.route.DMRouter
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.libpag.PAGScaleMode
import org.libpag.PAGView
import base.net.download.DownloadTask

/**
 * 舞蹈训练页面：播放课程视频与相机预览，展示评分动画，并可录制本地视频
 */
@AndroidEntryPoint
open class DanceFragment : HiltDanceFragment(), DownloadTask.Listener {

    /**
     * Inflated in onCreateView; every method that touches views relies on it, so they may only run
     * between onCreateView and the view's destruction.
     */
    private lateinit var binding: DanceFragmentBinding

    /**
     * Injected by Hilt; here only its release is called, in onDestroyView.
     */
    @Inject
    lateinit var videoManager: ComposeController

    /**
     * Gives the local file for the course zip and starts its download with this fragment as
     * listener; see prepareDanceFile.
     */
    @Inject
    lateinit var bodyPointDataManager: Downloader
    /**
     * Set once in onViewCreated from the "dance_data" extra; subclasses can read it but only this
     * class writes it.
     */
    protected var danceData: DanceData? = null
        private set

    // PK 用户
    var pkUser: PkUser? = null

    // 课程视频播放器
    private var player: ISuperPlayer? = null

    // 舞蹈录制类
    private var lightRenderer: VideoRecorder? = null

    // 是否需要隐藏准备好Go
    private var hideReadyGo: Boolean = false

    // 用来控制打开舞蹈数据时，视频播放器准备好和舞蹈文件准备好的时机
    // 是否舞蹈文件已经准备好
    private var isDanceFileReady: Boolean = false

    // 是否视频已经准备好
    private var isVideoPreReady: Boolean = false

    // 是否应该开始舞蹈
    private var isStartRequested: Boolean = false

    /**
     * Open so a subclass can supply its own view model; viewModels() scopes it to this fragment.
     */
    open val danceViewModel: DanceViewModel by viewModels()

    /**
     * Holds the filter type and icon; the filter menu calls switchFilter, and observeProfileInfo
     * applies each new type to the preview.
     */
    private val profileViewModel: DanceProfileViewModel by viewModels()

    /**
     * Atomic because it is set on the main thread when the finish animation ends and polled from
     * an IO coroutine in jumpToNextPageUntilFinish; onPause also reads it to skip pausing after
     * the course is done.
     */
    private val isPlayFinished: AtomicBoolean = AtomicBoolean(false)

    /**
     * Keyed by event time from PKAnimation events; LinkedHashMap keeps insertion order, and a
     * repeated time replaces the earlier rank. Passed to the export when the course completes.
     */
    private val dancePagMap: MutableMap<Int, ScoreRank> = LinkedHashMap()
    /**
     * Last status value from the view model, starting at 1; read only to see whether a 4 follows a
     * 5.
     */
    private var currentStatus = 1

    // 菜单
    private val filterItems = ArrayList<DanceMenuView.MenuData>()

    // 速率
    private val speedItems = ArrayList<DanceMenuView.MenuData>()

    /**
     * Shared with the speed menu item as its trailing text; a chosen speed replaces it with the
     * bare string, e.g. "0.75", without the "X" prefix.
     */
    private val speedText = ObservableField("X1.0")

    /**
     * File the recorder writes to; set only when auto save is on in setupPreviewView, and given to
     * the compose step as the recorded input.
     */
    private var videoPath: String = ""

    /**
     * 准备好舞蹈动作文件的下载
     */
    private fun prepareDanceFile() {
        // Example: courseId 42 gives "42.zip", the name used both to look up the local file and to
        // save the download.
        val danceFile = "${danceData?.courseId}.zip"
        val localDanceFile = bodyPointDataManager.getDownloadFile(danceFile)
        // When the file already exists the flag is true and no download starts, so the start gate
        // then waits only for the video and the start request.
        isDanceFileReady = localDanceFile != null && localDanceFile.exists()
        // A download is started only when a local path is returned but nothing is there yet; with
        // a null path nothing is started here.
        if (!isDanceFileReady && null != localDanceFile) {
            // This fragment is passed as the download listener, so onStatusChanged receives the
            // download progress.
            bodyPointDataManager
                .startDownload(danceData?.courseConfig ?: "", danceFile, this)
        }
    }

    /**
     * 展示pk的上传提示，仅限单人的
     */
    private fun showPkUploadTip() {
        // Only single-dance sessions show the consent prompt.
        if (danceData?.danceType !=
            DanceType.SingleDance) return
        if (MmkvStore.getBoolean("has_show_upload_pk_info", isUser = false)
        ) return

        // The left button stores false and the right button stores true under
        // "is_open_pk_rank_info"; the tips text opens the privacy guide in the "webview" route.
        val builder = MessageDialog.create(
            com.ralrotia.base_util.ext.getString(R.string.invite_you_to_upload_score),
            com.ralrotia.base_util.ext.getString(R.string.will_upload_score_after_finish),
            com.ralrotia.base_util.ext.getString(R.string.disagree_upload),
            com.ralrotia.base_util.ext.getString(R.string.agree_upload),
            View.OnClickListener {
                MmkvStore.putBoolean("is_open_pk_rank_info",
                    false)
            },
            View.OnClickListener {
                MmkvStore.putBoolean("is_open_pk_rank_info",
                    true)
            },
            tips = com.ralrotia.base_util.ext.getString(R.string.app_privacy_protect_guide),
            tipsListener = View.OnClickListener {
                DMRouter.getInstance().build("webview")
                    .withValue("url",
                        "http://rules.example/rule/preview/privacy-guide")
                    .jump()
            })
        builder.showDialogIfAbsent(childFragmentManager)
        // Written as soon as the dialog is shown, not in the button handlers, so the prompt never
        // reappears even if it is dismissed without a choice.
        MmkvStore.putBoolean("has_show_upload_pk_info", true)
    }

    /**
     * 创建倍速菜单项
     */
    private fun createSpeedMenuItem(speedStr: String): DanceMenuView.MenuData {
        // The label is the formatted speed string and the icon value is 0. On click the same
        // string is parsed, e.g. "1.25" becomes 1.25f, and applied both to the player and to
        // danceViewModel.speedFactor, which startPlayback and startTraining reapply, so the choice
        // survives later pauses.
        return DanceMenuView.MenuData(
            getFormattedString(R.string.dance_menu_speed_Level, speedStr),
            ObservableField(0),
            clickListener = View.OnClickListener {
                player?.setPlaySpeedRatio(speedStr.toFloat())
                danceViewModel.speedFactor = speedStr.toFloat()
                speedText.set(speedStr)
                // The speed list is hidden, then resumeDance also hides the main menu and restarts
                // the round, so picking a speed ends the pause that opened the menu.
                binding.danceSpeedView.hideView()
                ToastHelper.showInfoToast(getString(R.string.set_speed_success, speedStr))
                resumeDance()
                reportFastForwardClick(speedStr)
            })
    }

    /**
     * 设置菜单按钮
     */
    private fun setupMenus() {
        // 设置菜单
        binding.menuButton.setOnClickListener { pauseDance() }
        // 退出课程
        val exitMenu = DanceMenuView.MenuData(
            com.ralrotia.base_util.ext.getString(R.string.dance_menu_exit),
            ObservableField(R.drawable.icon_close),
            clickListener = View.OnClickListener {
                // 上报
                reportEndTrainConfirm()
                // 退出课程
                activity?.finish()
            })
        val projectMenu = DanceMenuView.MenuData(
            com.ralrotia.base_util.ext.getString(R.string.dance_menu_airplay),
            ObservableField(R.drawable.icairplaywhite),
            clickListener = View.OnClickListener {//投屏
                DMRouter.getInstance().build("air_play_page").jump()
            })
        // Label is empty, so it shows only the play icon; it does the same as the menu view's own
        // onClick below.
        val continueMenu = DanceMenuView.MenuData(
            "",
            ObservableField(R.drawable.icon_play),
            clickListener = View.OnClickListener {
                //播放
                resumeDance()
            },
        )
        // Uses profileViewModel.filterIcon directly, so the icon follows switchFilter; the report
        // sends the type in use before the switch.
        val filterMenu = DanceMenuView.MenuData(
            com.ralrotia.base_util.ext.getString(R.string.dance_menu_filter),
            profileViewModel.filterIcon,
            clickListener = View.OnClickListener {
                // 滤镜上报
                reportLiveActionClick(profileViewModel.filterType.get().toString())
                // 切换滤镜
                profileViewModel.switchFilter()
            })
        // speedText is the third argument, so the item shows the current speed; tapping swaps the
        // main menu for the speed list without resuming.
        val speedMenu = DanceMenuView.MenuData(
            com.ralrotia.base_util.ext.getString(R.string.dance_menu_speed),
            ObservableField(0),
            speedText,
            View.OnClickListener {
                showSpeedMenu()
            })
        // The list order here is the order the items appear in the menu's data list.
        filterItems.addAll(listOf(exitMenu, continueMenu,
            filterMenu, speedMenu))
        binding.danceMenuView.dataList.addAll(filterItems)
        binding.danceMenuView.onClick = (View.OnClickListener {
            // 继续播放课程
            resumeDance()
        })

        // Four fixed factors; each string must parse with toFloat in createSpeedMenuItem.
        val speed5 = createSpeedMenuItem("0.5")
        val speed75 = createSpeedMenuItem("0.75")
        val speed10 = createSpeedMenuItem("1.0")
        val speed125 = createSpeedMenuItem("1.25")

        speedItems.addAll(listOf(speed5, speed75, speed10,
            speed125))
        binding.danceSpeedView.dataList.addAll(speedItems)
        // Both menu views resume on their own onClick, so closing either one continues the course.
        binding.danceSpeedView.onClick = (View.OnClickListener {
            // 继续播放课程
            resumeDance()
        })
    }

    /**
     * 创建视频播放器播放视频
     */
    private fun setupVideoPlayer() {
        // onViewCreated returns before calling this when the extra is missing, so danceData is set
        // by the time this runs.
        danceData?.let {
            val videoView = SuperPlayerFactory.createPlayerVideoView(
                requireContext().applicationContext, false)
            val superPlayer = SuperPlayerFactory.createMediaPlayer(
                requireContext().applicationContext, 1,
                videoView)
            // The prepared callback sets isVideoPreReady through launchInScope and retries the
            // start gate; it is one of the three paths that can start training.
            superPlayer.setOnVideoPreparedListener {
                with(MainCoroutineSupport) {
                    launchInScope {
                        Logger.info(TAG,
                            "is video pre ready")
                        isVideoPreReady = true
                        startLoadDanceData()
                    }
                }
            }
            // Cache file named after the course, e.g. "42.mp4".
            val videoFileName = "${it.courseId}.mp4"
            val courseVideoFile =
                VideoCachePaths.getCourseVideoFile(videoFileName)
            val autoSaveVideo = MmkvStore.getBoolean("key_is_auto_save_video",
                true, true)
            // With auto save on (default true) and a cache file available, its path is passed as
            // an extra argument to createVideoInfoForUrl; otherwise only the URL is given. Both
            // open at position 0.
            if (courseVideoFile != null
                && autoSaveVideo
            ) {
                superPlayer.openMediaPlayer(
                    requireContext()
                        .applicationContext,
                    SuperPlayerFactory.createVideoInfoForUrl(
                        it.playUrl,
                        101,
                        null,
                        courseVideoFile.path
                    )
                    , 0L
                )
            } else {
                superPlayer.openMediaPlayer(
                    requireContext()
                        .applicationContext,
                    SuperPlayerFactory.createVideoInfoForUrl(
                        it.playUrl,
                        101,
                        null), 0L
                )
            }
            // Until this line runs, every player?. call elsewhere does nothing. The video view is
            // added at index 0, below the container's other children, filling it.
            player = superPlayer
            (videoView as? View)?.also { view ->
                binding.videoContainer.addView(view,
                    0,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }

    /**
     * 等待完成动画播放完毕（最多1秒）后跳转下一页
     */
    private fun jumpToNextPageUntilFinish() {
        // Loops on an IO thread until isPlayFinished is set or 1000 ms pass, whichever comes
        // first. Example: if the finish animation ends after 400 ms the loop stops then; if it
        // never ends, it stops just after 1000 ms.
        with(MainCoroutineSupport) {
            launchInScope(Dispatchers.IO) {
                val timeoutInMillis = 1000
                val startTime = System.currentTimeMillis()
                var currentTime:Long
                do {
                    currentTime = System.currentTimeMillis()
                } while (!isPlayFinished.get() && (currentTime - startTime) <= timeoutInMillis)
                // onNextPageReady is always called on the main dispatcher.
                withContext(Dispatchers.Main) {
                    onNextPageReady()
                }
            }
        }
    }

    /**
     * 暂停跳舞过程中的所有动作
     */
    private fun pauseDance() {
        // The menu is shown first; the player and recorder pause only if the player is playing
        // (see pausePlayback).
        binding.danceMenuView.showView()
        danceViewModel.pause(true)
        pausePlayback()
    }

    /**
     * Also called from every onResume, including the first; playback restarts only when
     * canStartScoring() allows, otherwise a later status 4 starts it.
     */
    private fun resumeDance() {
        binding.danceMenuView.hideView()
        binding.danceSpeedView.hideView()
        danceViewModel.beginRound(true)
        if (danceViewModel.canStartScoring()) {
            startPlayback()
        }
    }

    /**
     * 监听舞蹈状态与 PK 动画事件
     */
    private fun observeViewModelStatus() {
        // Bound to viewLifecycleOwner, so events stop after onDestroyView; registered from
        // setupPreviewView, only after camera permission is granted.
        danceViewModel.liveData.observe(viewLifecycleOwner) { data ->
            when (data.name) {
                "PKAnimation" -> {
                    // For this name data.value must be a ScoreRank or the cast throws; a null
                    // data.time still shows the animation but stores nothing.
                    showPkScoreFeedback(data.time,
                        data.value as ScoreRank)
                }
                "status" -> {
                    // Value 4 resumes playback; when the previous status was 5, the hints shown
                    // for 5 are hidden first and the typed enter event is sent.
                    if (data.value == 4) {
                        if (currentStatus == 5) {
                            binding.checkNoBodyLayout.hideView()
                            binding.singleDanceNeedCheckLayout.hideView()
                            binding.pkLeftTip.hideView()
                            reportGuidePlacePageEnterWithType()
                        }
                        startPlayback()
                    } else if (data.value == 2) {
                        // Value 2 is the start request for the startLoadDanceData gate.
                        onStartVideoClick()
                    } else if (data.value == 5) {
                        // Value 5 shows the no-body layout and pauses; value 6 begins the hand-off
                        // to the next page.
                        binding.checkNoBodyLayout.showView()
                        reportGuidePlacePageEnter()
                        pausePlayback()
                    } else if (data.value == 6) {
                        jumpToNextPageUntilFinish()
                    }
                    // Stored after handling so the next event can compare against it; data.value
                    // must be an Int here.
                    currentStatus = data.value as Int
                }
            }
        }
    }

    private fun pausePlayback() {
        // Compared with true because isPlaying is null when there is no player; nothing is
        // reported while already paused, so repeated pauses send one event.
        if (true == player?.isPlaying) {
            player?.pause()
            reportPauseCourse()
            lightRenderer?.pauseRecorder()
        }
    }

    /**
     * Clears every placement hint before the player's pre-play view; used by the ready-go start
     * and by the direct start.
     */
    private fun showPrePlayView() {
        binding.checkNoBodyLayout.hideView()
        binding.pkLeftTip.hideView()
        binding.singleDanceNeedCheckLayout.hideView()
        player?.onPrePlayViewShow()
    }

    private fun reportEndTrainConfirm() {
        // Course params from ReportProxy with countdown and score added as strings.
        val reportInfo = ReportProxy.buildCourseParams(danceData)
        reportInfo["duration"] = danceViewModel.countdown.toString()
        reportInfo["total_score"] = danceViewModel.score.toString()
        ReportFacade.sendEvent("end_train_confirm_click", reportInfo)
    }

    private fun reportFastForwardClick(speedStr: String) {
        ReportFacade.sendEvent(
            "fast_forward_click",
            mapOf("course_id" to danceData?.courseId.toString(),
                "item_name" to speedStr))
    }

    private fun reportGuidePlacePageEnter() {
        ReportFacade.sendEvent("guide_place_page_enter",
            mapOf("train_mode" to "single", "category" to "dance"))
    }

    /**
     * Same event as reportGuidePlacePageEnter plus "type" = "0"; sent when status moves from 5 to
     * 4.
     */
    private fun reportGuidePlacePageEnterWithType() {
        ReportFacade.sendEvent("guide_place_page_enter",
            mapOf("train_mode" to "single",
                "category" to "dance",
                "type" to "0"))
    }

    private fun reportLiveActionClick(actionType: String) {
        ReportFacade.sendEvent("live_action_click",
            mapOf("course_id" to danceData?.courseId.toString(), "type" to actionType))
    }

    private fun reportPauseCourse() {
        ReportFacade.sendEvent("pause_course",
            mapOf("course_id" to danceData?.courseId.toString(),
                "duration" to danceViewModel.countdown.toString()))
    }

    /**
     * Speed is set before every start so a factor picked while paused takes effect on resume; the
     * recorder resumes with the player.
     */
    private fun startPlayback() {
        player?.setPlaySpeedRatio(danceViewModel.speedFactor)
        player?.start()
        lightRenderer?.resumeRecorder()
    }

    /**
     * 展示 PK 评分动画，完成时导出录制视频并标记播放完毕
     */
    private fun showPkScoreFeedback(timestamp: Int?, rank: ScoreRank) {
        // Every rank, COMPLETE included, is stored before its animation is chosen.
        timestamp?.let {
            dancePagMap[it] = rank
        }
        // Each rank except COMPLETE only picks an asset and falls through to the shared playback
        // below; COMPLETE uses its own view and returns.
        when (rank) {
            ScoreRank.PREFECT -> {
                binding.pkScorePagView.apply {
                    setPath("assets://pag/Feedback_PREFECT_bmp.pag")
                }
            }

            ScoreRank.GREAT -> {
                binding.pkScorePagView.apply {
                    setPath("assets://pag/Feedback_GREAT_bmp.pag")
                }
            }

            ScoreRank.GOOD -> {
                binding.pkScorePagView.apply {
                    setPath("assets://pag/Feedback_GOOD_bmp.pag")
                }
            }

            ScoreRank.OK -> {
                binding.pkScorePagView.apply {
                    setPath("assets://pag/Feedback_OK_bmp.pag")
                }
            }

            ScoreRank.MISS -> {
                binding.pkScorePagView.apply {
                    setPath("assets://pag/Feedback_MISS_bmp.pag")
                }
            }
            ScoreRank.COMPLETE -> {
                SoundPoolManager.loadSound("mp3/finish.mp3")
                // 显示完成动画
                binding.danceFinishPagView.apply {
                    // stop, repeatCount 1, then play makes the animation run once from the start.
                    visibility = View.VISIBLE
                    setPath("assets://pag/pk_result_page_finish_success.pag")
                    setScaleMode(PAGScaleMode.Zoom)
                    stop()
                    repeatCount = 1
                    play()
                    // When this animation ends, the recorder stops with true, the export runs if
                    // auto save is on, and only after the export call returns is isPlayFinished
                    // set, which ends the wait in jumpToNextPageUntilFinish.
                    addListener(object : PAGView.PAGViewListener {
                        override fun onAnimationStart(view: PAGView?) {
                        }

                        override fun onAnimationEnd(view: PAGView?) {
                            lightRenderer?.stopRecorder(true)
                            if (MmkvStore.getBoolean("key_is_auto_save_video",
                                    true, true)
                            ) {
                                // The duration falls back to 0 when danceData is null.
                                exportPagVideo(danceData?.duration ?: 0,
                                    dancePagMap)
                            }
                            // 播放完毕
                            isPlayFinished.set(true)
                        }

                        override fun onAnimationCancel(view: PAGView?) {
                        }

                        override fun onAnimationRepeat(view: PAGView?) {
                        }

                    })
                }
                return
            }
        }
        // Shared playback for the feedback ranks: shown and run once from the start.
        binding.pkScorePagView.visibility = View.VISIBLE
        binding.pkScorePagView.stop()
        binding.pkScorePagView.repeatCount = 1
        binding.pkScorePagView.play()
    }

    private fun showSpeedMenu() {
        binding.danceMenuView.hideView()
        binding.danceSpeedView.showView()
    }

    /**
     * Empty hooks for subclasses: after the finish wait, when the start gate opens, and after the
     * player starts.
     */
    protected open fun onNextPageReady() { }
    open fun onDanceDataReady() { }
    open fun onTrainingStarted() { }

    /**
     * 仅在视频准备好、舞蹈文件就绪且已有开始请求的时候再开启课程
     */
    private fun startLoadDanceData() {
        Logger.info(TAG,
            "startLoadDanceData:$isVideoPreReady, $isDanceFileReady, $isStartRequested")
        // All three flags are needed; each setter calls this, so arrival order does not matter.
        // Example: video prepared and file downloaded but no request yet does nothing; status 2
        // then sets the request and training begins. Clearing the request first keeps a later
        // callback from starting a second time.
        if (isVideoPreReady && isDanceFileReady && isStartRequested) {
            isStartRequested = false
            onDanceDataReady()
            // hideReadyGo comes from the "is_hide_ready_go" extra; true skips the sound and
            // animation.
            if (hideReadyGo) {
                showPrePlayView()
                startTraining()
            } else {
                // 显示go动画
                SoundPoolManager.play("mp3/ready_go.mp3",
                    false)
                // 显示 ready go 动画
                binding.danceFinishPagView.apply {
                    visibility = View.VISIBLE
                    setPath("assets://pag/ready_go.pag")
                    repeatCount = 1
                    // danceFinishPagView is reused for the COMPLETE animation, so this listener
                    // removes itself to avoid starting training again then.
                    addListener(object : PAGView.PAGViewListener {
                        override fun onAnimationStart(view: PAGView?) {
                            showPrePlayView()
                        }

                        override fun onAnimationEnd(view: PAGView?) {
                            binding.danceFinishPagView.hideView()
                            removeListener(this)
                            startTraining()
                        }

                        override fun onAnimationCancel(view: PAGView?) {
                        }

                        override fun onAnimationRepeat(view: PAGView?) {

                        }
                    })
                }.play()
            }
        }
    }

    /**
     * View model data loads before the player starts; the recorder starts last, after the subclass
     * hook.
     */
    private fun startTraining() {
        danceViewModel.loadData()

        player?.setPlaySpeedRatio(danceViewModel.speedFactor)
        player?.start()
        onTrainingStarted()
        lightRenderer?.startRecorder()
    }

    /**
     * Sets the start request and hides the single-dance check before retrying the gate.
     */
    private fun onStartVideoClick() {
        isStartRequested = true
        binding.singleDanceNeedCheckLayout.hideView()
        Logger.info(TAG, "startLoadDanceData by startvideo")
        startLoadDanceData()
    }

    /**
     * 观察滤镜变化并应用到预览
     */
    open fun observeProfileInfo(parentView: FrameLayout) {
        // Only changes after registration reach the preview; setupPreviewView applies the filter
        // in use at start.
        profileViewModel.filterType.addOnPropertyChanged {
            it.get()?.also {filterType->
                binding.danceView.applyEffect(filterType)
            }
        }
    }

    /**
     * 导出录制的视频
     */
    fun exportPagVideo(
        videoDuration: Int, dancePagMap: MutableMap<Int, ScoreRank>
    ) {
        // Combines the course video, the recording at videoPath and the rank map by time into the
        // compose file named by composeName.
        val videoProcess =
            VideoComposeProcessor(videoDuration)
        videoProcess.composePreviewVideo(VideoCachePaths.getCourseVideoPath(danceViewModel.courseId),
            videoPath,
            VideoCachePaths.getComposePath(
                danceViewModel.composeName),
            null,
            dancePagMap)
    }

    /**
     * Progress is not used; only status changes matter.
     */
    override fun onProgress(downloadTask: DownloadTask?) {}

    /**
     * Retries the gate so a finished download can be what starts training.
     */
    override fun onStatusChanged(downloadTask: DownloadTask?) {
        // Only state 3 marks the dance file ready. Other states are ignored.
        if (downloadTask?.state == 3)  {
            // 舞蹈文件已就绪
            isDanceFileReady = true
            startLoadDanceData()
        }
    }

    override fun shouldReportPage(): Boolean = true

    override fun getPageName(): String = "official_play_page"

    /**
     * Built fresh on each call; exit reporting reuses the same params.
     */
    override fun getEnterPageParam(): MutableMap<String, String> {
        return ReportProxy.buildCourseParams(danceData)
    }

    override fun getExitPageParam(): MutableMap<String, String> = getEnterPageParam()

    /**** lifecycle ****/
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Not attached to the container; the fragment manager adds the returned root.
        binding = DanceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops and releases the player, the shared sound pool, the recorder (false here, unlike true
     * on completion), the camera view and the compose controller.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.stop()
        player?.release()

        SoundPoolManager.release()
        lightRenderer?.stopRecorder(false)
        binding.danceView.release()
        videoManager.release()
    }

    /**
     * After completion no pause runs, so the menu is not shown over the finish; the camera preview
     * stops in either case.
     */
    override fun onPause() {
        super.onPause()
        if (!isPlayFinished.get()) {
            pauseDance()
        }
        binding.danceView.stopPreview()
    }

    /**
     * Restarts the round and the camera preview on every resume; see resumeDance for when playback
     * itself restarts.
     */
    override fun onResume() {
        super.onResume()
        resumeDance()
        binding.danceView.startPreview()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val permissionRequester = PermissionRequester2(this, Manifest.permission.CAMERA)
        // A missing extra finishes the activity and returns before permission, player or menu
        // setup.
        val data = requireActivity().intent.getParcelableExtra<DanceData>("dance_data")
        hideReadyGo = requireActivity().intent.getBooleanExtra("is_hide_ready_go", false)
        if (null == data) {
            requireActivity().finish()
            return
        } else {
            this.danceData = data
            danceViewModel.danceData = data
            danceViewModel.courseId = data.courseId
            danceViewModel.countdown = data.duration
        }
        // The permission check suspends in a coroutine while the player, menus and filter observer
        // are set up below, so the video may be prepared before the camera and dance file are
        // ready; the start gate covers either order.
        with(MainCoroutineSupport) {
            launchInScope {
                val permissionResult = permissionRequester.checkPermission(
                    requireContext(),
                    childFragmentManager,
                    false)
                // If the check fails, a toast is shown and the activity finishes.
                if (permissionResult) {
                    showPkUploadTip()
                    setupPreviewView()
                } else {
                    ToastHelper.showToast(getString(R.string.need_camera_allow))
                    requireActivity().finish()
                }
            }
        }
        setupVideoPlayer()
        setupMenus()
        observeProfileInfo(binding.addSubLayout)
        // When DanceViewModel.isGuideShow is true the placement hints are hidden; otherwise the
        // placement prompt sound plays.
        if (DanceViewModel.isGuideShow) {
            binding.pkLeftTip.hideView()
            binding.singleDanceNeedCheckLayout.hideView()
        } else {
            SoundPoolManager.play("mp3/place_phone.m4a",
                false)
        }
    }

    /**
     * Preview listener and binding are set before observeViewModelStatus, and prepareDanceFile
     * then joins the start gate.
     */
    private fun setupPreviewView() {
        binding.danceView.startCamera(viewLifecycleOwner)
        binding.danceView.setupRenderer()
        binding.danceView.applyEffect(profileViewModel.getCurrentFilter())
        binding.danceView.mPreviewListener = danceViewModel
        binding.viewModel = danceViewModel
        observeViewModelStatus()
        prepareDanceFile()
        reportGuidePlacePageEnter()
        // Example: screen height 2400 and a measured container height of 600 give 1800, passed
        // with the screen width to VideoRecorder.
        val bottomAreaHeight =
            SizeUtils.getMeasuredHeight(binding.videoContainer)
        val maxTextureSize = ScreenUtils.getScreenHeight() -
                bottomAreaHeight
        val eglHelper = binding.danceView.binding.cameraView.getEglHelper()
        // The recorder exists only with auto save on (default true); otherwise lightRenderer stays
        // null, every recorder call is skipped and videoPath stays unset.
        if (MmkvStore.getBoolean("key_is_auto_save_video",
                true, true)
        ) {
            // 开启本地保存
            lightRenderer = (context?.let { context ->
                videoPath = VideoCachePaths.createDanceVideoPath(
                    danceViewModel.courseId)
                VideoRecorder(videoPath,
                    maxTextureSize,
                    ScreenUtils.getScreenWidth(),
                    eglHelper,
                    context
                )
            })
            binding.danceView.setLightRender(lightRenderer!!)
        }
    }

    companion object {
        /**
         * Tag for all Logger calls in this class.
         */
        private const val TAG = "DanceFragment"
    }
}
