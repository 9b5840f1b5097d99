/*
 * Drives a course-picking screen in which two view models publish named events through liveData,
 * and the when-blocks here turn each event name into list updates, drawer actions or video
 * actions. The course list and the PK-rank list both load in pages, and a page with fewer than 50
 * items is taken as the last one. A single player and video-view pair is shared by a guide video
 * shown only on the first resume and by a looping course preview, so every new playback first
 * tears down the previous pair. The preview starts or stops whenever the isPreview flag of the
 * selection state changes, and the pause, resume and destroy callbacks act on that same player.
 */
package com.ralrotia.orange.dance.singledance

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.ext.hideView
import com.ralrotia.base_util.ext.showView
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.mediaPicker.utils.DisplayUtils
import com.ralrotia.orange.databinding.CourseListFragmentBinding
import com.ralrotia.orange.dance.MorePopup
import com.ralrotia.orange.personal.UserInfoViewModel
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.orange.sound.SoundPoolManager
import com.ralrotia.orange.adapter.CellAdapter
import com.ralrotia.orange.util.ext.addOnPropertyChanged
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tencent.mmkv.MMKV
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory
import com.tencent.superplayer.view.ISPlayerVideoView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseListFragment : HiltBaseFragment() {
    /**
     * This is assigned in onCreateView, and every other method reads it, so none of them may run
     * before onCreateView.
     */
    private lateinit var binding: CourseListFragmentBinding
    private val courseListViewModel by viewModels<CourseListViewModel>()
    private val pkRankViewModel by viewModels<PkRankListViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    /**
     * These two are replaced together by playVideo and cleared together by releasePlayerView, and
     * null means no playback has been set up.
     */
    private var videoView: ISPlayerVideoView? = null
    private var player: ISuperPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CourseListFragmentBinding.inflate(inflater, container, false)
        binding.courseListViewModel = courseListViewModel
        binding.userInfoViewModel = userInfoViewModel
        initCourseList()
        initPkRank()
        courseListViewModel.liveData.observe(viewLifecycleOwner) {
            // Any event name not matched below falls into the empty else branch and is ignored.
            when (it.name) {
                "update_course_list" -> {
                    // A new course updates the bound detail, plays its audio and empties the rank
                    // list, so the previous course's ranking is not shown when the drawer opens
                    // again.
                    binding.courseData = it.value as CourseData
                    openCourseDetail()
                    clearPkRankList()
                }

                "get_first_page" -> {
                    // A first page replaces the adapter items (isRefresh true), while a next page
                    // is appended.
                    var list = it.value as MutableList<Any>
                    updateCourseList(list, true)
                }

                "get_next_page" -> {
                    var list = it.value as MutableList<Any>
                    updateCourseList(list, false)
                }

                "click_pk_rank" -> {
                    courseListViewModel.selectedCourse?.let { course ->
                        showPkRank(course)
                    }
                }

                "dance_start" -> {
                    // Starting the dance closes the guide with the "quick_start" exit type before
                    // the view model is asked to open the PK rank.
                    hideGuideVideo(GUIDE_HIDE_TO_START)
                    courseListViewModel.openPkRank()
                }

                "click_more" -> {
                    showMoreDialog()
                }

                "click" -> {
                    // The "click" event closes the whole screen by finishing the host activity.
                    onCloseClick(null)
                }

                "skip" -> {
                    hideGuideVideo(GUIDE_HIDE_TO_SKIP)
                }
                else -> {
                }
            }
        }
        pkRankViewModel.liveData.observe(viewLifecycleOwner) {
            when (it.name) {
                "pk_get_first_page" -> {
                    // A first page whose value is not a list is treated as empty, which still
                    // clears the rank list, while next pages are cast directly.
                    val list = it.value as? MutableList<Any> ?: mutableListOf()
                    updatePkRankList(list, true)
                }

                "pk_get_next_page" -> {
                    val list = it.value as MutableList<Any>
                    updatePkRankList(list, false)
                }

                else -> {
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped and released here, but the fields keep their references.
        player?.stop()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        // Course audio is stopped, the video is paused and the rank drawer is closed, so nothing
        // keeps playing or stays open while the screen is away.
        SoundPoolManager.stopPlaying()
        player?.pause()
        binding.drawerLayout.closeDrawer(Gravity.END)
    }

    override fun onResume() {
        super.onResume()
        val mmkv = MMKV.defaultMMKV()
        // The guide video is shown only once
        if (mmkv?.getBoolean(KEY_GUIDE_SHOW, true) == true) {
            binding.guideVideoLayout.visibility = View.VISIBLE
            MMKV.defaultMMKV()?.putBoolean(KEY_GUIDE_SHOW, false)
            showGuideVideo()
        }
        // This resumes whatever player exists, whether it is a preview paused in onPause or the
        // guide just created, and it does nothing when no player has been made.
        player?.start()
        userInfoViewModel.launchUserSportRecord("dance")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        courseListViewModel.selectionState
            .isPreview
            .addOnPropertyChanged {
                // True builds a preview player, while false or null tears it down.
                if (it.get() == true) {
                    startPreview()
                } else {
                    releasePlayerView()
                }
            }
    }

    /**
     * It takes a View so it can act as a click handler, and the argument is ignored.
     */
    public fun onCloseClick(view: View?) {
        activity?.finish()
    }

    /**
     * Both startPreview and restartPreview simply delegate to playCoursePreview.
     */
    private fun startPreview() {
        restartPreview()
    }

    private fun restartPreview() {
        playCoursePreview()
    }

    /**
     * Both fields are nulled after stop and release, so the lifecycle callbacks become no-ops and
     * the next playVideo starts from a clean state.
     */
    private fun releasePlayerView() {
        val videoView = videoView
        binding.courseDetailLayout.cardView.removeView(videoView as? View)
        player?.stop()
        player?.release()
        this.videoView = null
        player = null
    }

    private fun initCourseList() {
        // Only loading more is enabled, and reaching the end asks the view model for the next
        // page, which comes back as a "get_next_page" event.
        binding.courseListRefreshLayout.setEnableRefresh(false)
        binding.courseListRefreshLayout.setEnableLoadMore(true)
        binding.courseListRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.courseListRefreshLayout.setOnLoadMoreListener(
            object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    courseListViewModel.loadNextCoursePage()
                }
            },
        )
    }

    private fun initPkRank() {
        binding.pkRankLayout.refreshLayout.setEnableRefresh(false)
        binding.pkRankLayout.refreshLayout.setEnableLoadMore(true)
        binding.pkRankLayout.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.pkRankLayout.viewModel = pkRankViewModel
        binding.pkRankLayout.imageView.setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.END)
        }
    }

    private fun updateCourseList(
        list: MutableList<Any>,
        isRefresh: Boolean,
    ) {
        // With a page size of 50, a page of 50 items means more may follow, while a page of 37
        // marks the footer as having no more data.
        val noMoreData = list.size < 50
        binding.courseListRefreshLayout.finishLoadMore(0, true, noMoreData)
        // Without an adapter the page is dropped after the footer has been finished, and the
        // adapter is assumed to be a CellAdapter.
        val adapter = binding.courseItemRv.adapter ?: return
        adapter as CellAdapter
        // Only a first page chooses between the empty placeholder and the list with its detail
        // panel, and later pages, even empty ones, are just appended.
        if (isRefresh) {
            if (list.size > 0) {
                hideView(binding.collectedEmptyLayout)
                showView(binding.courseListRefreshLayout)
                showView(binding.courseDetailLayout.root)
            } else {
                showView(binding.collectedEmptyLayout)
                hideView(binding.courseListRefreshLayout)
                hideView(binding.courseDetailLayout.root)
            }
            // This resets the no-more-data state on each first page, so a fresh list of 50 can
            // load more again after an earlier list ran out.
            binding.courseListRefreshLayout.setNoMoreData(noMoreData)
            adapter.items = list
            binding.courseItemRv.scrollToPosition(0)
        } else {
            adapter.addItems(list)
        }
    }

    private fun updatePkRankList(
        list: MutableList<Any>,
        isRefresh: Boolean,
    ) {
        // This follows the same 50-item rule as the course list, but it has no empty placeholder.
        val noMoreData = list.size < 50
        binding.pkRankLayout.refreshLayout.finishLoadMore(0, true, noMoreData)
        val adapter = binding.pkRankLayout.rvRankList.adapter ?: return
        adapter as CellAdapter
        if (isRefresh) {
            binding.pkRankLayout.refreshLayout.setNoMoreData(noMoreData)
            adapter.items = list
            binding.pkRankLayout.rvRankList.scrollToPosition(0)
        } else {
            adapter.addItems(list)
        }
    }

    private fun showPkRank(courseData: CourseData) {
        binding.drawerLayout.openDrawer(Gravity.END)
        // The listener is replaced on each open, so next-page requests use the course now being
        // shown.
        binding.pkRankLayout.refreshLayout.setOnLoadMoreListener(
            object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    pkRankViewModel.launchQueryNextPage(courseData)
                }
            },
        )
        pkRankViewModel.launchQueryFirstPage(courseData)
        reportRankListImpression()
    }

    private fun openCourseDetail() {
        courseListViewModel.selectedCourse?.let {
            // The selected course's audio plays with true as the second argument, and
            // playCoursePreview stops it before the preview video starts.
            SoundPoolManager.play(it.audioUrl, true)
        }
    }

    private fun showGuideVideo() {
        reportGuidePageEnter()
        val url =
            "https://videos.example/guide/gameplay_pk_v3.mp4"
        // The guide plays once, without looping, inside guideVideoParent and hides itself with the
        // "complete" exit type when it finishes.
        playVideo(
            url = url,
            group = binding.guideVideoParent,
            loop = false,
            onCompletionListener =
                ISuperPlayer.OnCompletionListener {
                    hideGuideVideo(GUIDE_HIDE_TO_COMPLETE)
                },
        )
    }

    private fun hideGuideVideo(hideTo: String) {
        // Stopping and hiding are posted to the layout and run later on the UI thread, while the
        // exit report is sent immediately.
        binding.guideVideoLayout.post {
            player?.stop()
            binding.guideVideoLayout.visibility = View.GONE
        }
        reportGuidePageExit(hideTo)
    }

    private fun reportGuidePageEnter() {
        ReportProxy.reportEvent("guide_play_page_enter")
    }

    private fun reportGuidePageExit(type: String) {
        // The type is one of the GUIDE_HIDE values, telling whether the guide ended by start, skip
        // or completion.
        ReportProxy.reportEvent(
            "guide_play_page_exit",
            mapOf(
                "train_mode" to "single",
                "category" to "dance",
                "type" to type,
            ),
        )
    }

    private fun reportRankListImpression() {
        ReportProxy.reportEvent("rank_list_impression")
    }

    private fun clearPkRankList() {
        // The refresh settings are restored and the adapter is emptied, and nothing is cleared
        // when the list has no adapter.
        binding.pkRankLayout.refreshLayout.setEnableRefresh(false)
        binding.pkRankLayout.refreshLayout.setEnableLoadMore(true)
        val adpater = binding.pkRankLayout.rvRankList.adapter
        adpater?.let {
            (it as CellAdapter).items = arrayListOf()
        }
    }

    private fun playCoursePreview() {
        val courseData = courseListViewModel.selectedCourse
        // The preview is skipped while the guide is visible, so the two never compete for the
        // single player, and it is also skipped when no course is selected.
        if (courseData != null && binding.guideVideoLayout.visibility != View.VISIBLE) {
            SoundPoolManager.stopPlaying()
            val url = courseData.playUrl
            playVideo(url, binding.courseDetailLayout.cardView, loop = true)
        }
    }

    /**
     * The previous view and player are torn down, a new pair is built from the application context
     * and then filled, and the URL is opened; playback begins in the prepared callback, once the
     * media is ready.
     */
    private fun playVideo(
        url: String,
        group: ViewGroup,
        loop: Boolean,
        onCompletionListener: ISuperPlayer.OnCompletionListener? = null,
    ) {
        val videoView = videoView
        if (videoView != null) {
            binding.courseDetailLayout.cardView.removeView(videoView as? View)
            player?.stop()
            player?.release()
        }
        val newView =
            SuperPlayerFactory.createPlayerVideoView(
                requireContext().applicationContext,
                false,
            )
        this.videoView = newView
        val mediaPlayer =
            SuperPlayerFactory.createMediaPlayer(
                requireContext().applicationContext,
                1,
                newView,
            )
        mediaPlayer.setLoopback(loop)
        mediaPlayer.setOnVideoPreparedListener(
            ISuperPlayer.OnVideoPreparedListener { onPlayer ->
                onPlayer.onPrePlayViewShow()
                onPlayer.start()
            },
        )
        mediaPlayer.setOnCompletionListener(onCompletionListener)
        player = mediaPlayer
        (newView as? View)?.let {
            val lp =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            group.addView(it, lp)
        }
        mediaPlayer.openMediaPlayer(
            requireContext().applicationContext,
            SuperPlayerFactory.createVideoInfoForUrl(url, 101, null),
            0,
        )
    }

    fun showMoreDialog() {
        val manager = childFragmentManager
        val context = ContextHolder.getAppContext()
        val popupWindow =
            MorePopup(
                fragmentManager = manager,
                context = context,
            )

        // The popup drops below the cover image, shifted 90dp left and 30dp up.
        popupWindow.showAsDropDown(
            binding.courseDetailLayout.coverImage,
            DisplayUtils.dp2px(this.context, -90f),
            DisplayUtils.dp2px(this.context, -30f),
        )
    }

    override fun shouldReportPage(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "dance_single_page"
    }

    companion object {
        /**
         * This is the MMKV key for the one-time guide, and the GUIDE_HIDE values below are sent as
         * the exit event's type.
         */
        private const val KEY_GUIDE_SHOW = "key_guide_show"

        private const val GUIDE_HIDE_TO_START = "quick_start"
        private const val GUIDE_HIDE_TO_SKIP = "skip"
        private const val GUIDE_HIDE_TO_COMPLETE = "complete"
    }
}
