/*
 * Shows a seven-day challenge plan as a fixed horizontal row of day items, plus a medal built from
 * collected pieces, a countdown and a bottom hint whose button depends on the chosen day. Plan
 * responses from SevenDayVM.planLiveData rebuild the items list, the piece count and the first
 * index of each status. refreshBottomHint then picks a day, and moveToPosition shifts the hint
 * under it. A debris-success event from LiveEventBus reloads the plan and plays the medal
 * animation, which can open a full-screen exhibition and then the share page.
 */
package com.ralrotia.orange.sevenday.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.getString as resString
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport.MainCoroutineSupportHelpers
import com.ralrotia.mediaPicker.utils.DisplayUtils
import com.ralrotia.orange.R
import com.ralrotia.orange.base.BaseReportFragment
import com.ralrotia.orange.base.recycler.BindingListAdapter
import com.ralrotia.orange.base.recycler.factory.ReflectiveViewModelCreator
import com.ralrotia.orange.databinding.SevenDayDialogBinding
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.dance.singledance.CourseData
import com.ralrotia.orange.dance.singledance.PkUser
import com.ralrotia.orange.dance.singledance.UserVideoItem
import com.ralrotia.orange.sevenday.adapter.SevenDayItemClickHandler
import com.ralrotia.orange.sevenday.entity.ChallengeStatus
import com.ralrotia.orange.sevenday.entity.SevenDayListItem
import com.ralrotia.orange.sevenday.server.SevenDayServer
import com.ralrotia.orange.sevenday.server.SevenDayServerImpl
import com.ralrotia.orange.sevenday.viewmodel.SevenDayInfoItemVM
import com.ralrotia.orange.sevenday.viewmodel.SevenDayVM
import com.ralrotia.orange.sevenday.widget.MedalExhibitionView
import com.ralrotia.orange.share.SharePageFragment
import com.ralrotia.orange.adapter.ShareManager
import com.ralrotia.orange.adapter.TimeUtils
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.route.DMRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import share.sdk.api.ShareInvite
import java.io.ByteArrayOutputStream
import bellenor.cz.activity.fcgi.FcgiCzSeven

class SevenDayFragment : BaseReportFragment() {
    lateinit var binding: SevenDayDialogBinding
    /**
     * Nullable until setupRecyclerView runs; the same items list is handed to it, so selection
     * flags changed in place show after a notify.
     */
    private var adapter: BindingListAdapter<SevenDayListItem, SevenDayInfoItemVM>? = null
    /**
     * Comes from the latest plan response; showSignHint reads it to choose between sharing and
     * only showing a toast.
     */
    var todayHasShared = false
    /**
     * Number of DEBRIED records, capped at 7; playMedalAnimation also uses it as the index of the
     * next piece view and then increments it.
     */
    var debrisCount = 0
    private val viewModel: SevenDayVM by viewModels()
    /**
     * Day index the bottom hint currently sits under; moveToPosition measures the next shift from
     * here, so it starts at 3.
     */
    private var scrollIndex = 3
    /**
     * First record index with CHALLENGE status, or -1 when none; lockIndex and signIndex work the
     * same way for LOCK and SIGN.
     */
    var challengeIndex = -1
    var lockIndex = -1
    var signIndex = -1
    private var medalAnimatorSet = AnimatorSet()
    var items: MutableList<SevenDayListItem> = mutableListOf()
    val repository: SevenDayServer = SevenDayServerImpl.getInstance()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SevenDayDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Stops any running medal animation so it doesn't keep driving views after the fragment is
        // destroyed.
        medalAnimatorSet.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // swallows clicks so they don't reach the dismissing background
        binding.contentLayout.setOnClickListener {

        }
        binding.bubbleView.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view and back only pops
        // while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        // The adapter and observers are set up before the first load, so the first response finds
        // an adapter to fill.
        setupRecyclerView()
        observeViewModel()
        viewModel.launchGetPlans()
        binding.tvShowTime.setOnClickListener {
            openSharePage()
        }

    }


    private fun updateCountdownText(endTime: Long) {
        // endTime is an epoch timestamp in milliseconds; once it is reached or passed, the
        // finished text replaces the countdown.
        val timeMillis = endTime - System.currentTimeMillis()
        binding.tvCountdownTime.text =
            if (timeMillis > 0) getFormattedString(
                R.string.seven_day_countdown_time, TimeUtils.formatDayHourMinute(timeMillis)
            ) else resString(R.string.seven_day_finish)
    }

    private fun shareSevenDayPlan(item: FcgiCzSeven.SevenDaysPlanDetail) {
        //调用后台并刷新页面
        with(MainCoroutineSupportHelpers) {
            // Runs on the UI context tied to this fragment: reports the share, then reloads the
            // plan so todayHasShared and the statuses refresh. The share sheet below opens at once
            // without waiting for it.
            launchInScope(
                this@SevenDayFragment,
                uiContext,
                block = {
                    val rsp = repository.hasShared(item.id)
                    viewModel.launchGetPlans()
                },
            )
        }
        //弹出分享界面


        // 1, 2: WeChat channels; 3: QQ
        var shareChannel = 1
        val info = ShareInvite(
            title = "好友邀请",
            description = "一起来玩口袋节奏",
            shareUrl = "https://share.example/roominvite_v2.html",
            imgUrl = "https://assets.example/icon_120.png",
        )

        info.source = ByteArrayOutputStream().toByteArray()
        info.thumbUrlSize = true

        // Callback status 1 shows success, 3 shows an app-not-installed error chosen by
        // shareChannel, and 0 shows a failure; any other value only gets logged.
        ShareManager.getInstance().share(info, shareChannel) { type, status ->
            Logger.info("Share", "shared result channel:$type status:$status")
            if (status == 1) {
                ToastHelper.showInfoToast(
                    resString(R.string.share_success)
                )
            }
            if (status == 3) {
                if (shareChannel == 1 || shareChannel == 2) {
                    ToastHelper.showErrorToast(resString(R.string.not_install_wx))
                } else if (shareChannel == 3) {
                    ToastHelper.showErrorToast(resString(R.string.not_install_qq))
                }
            } else if (status == 0) {
                ToastHelper.showErrorToast(resString(R.string.share_fail))
            }

        }


    }


    /**
     * Picks the day to highlight by priority: first CHALLENGE, else first LOCK, else first SIGN.
     * Example: challengeIndex -1, lockIndex 4, signIndex 2 picks 4 and shows the lock hint.
     */
    private fun refreshBottomHint() {
        if (items.isEmpty()) return
        var index = when {
            challengeIndex != -1           -> challengeIndex
            lockIndex != -1                -> lockIndex
            signIndex != -1                -> signIndex
            else                           -> -1
        }
        // The branches compare against the same fields index was taken from, so the hint kind
        // matches the priority chosen above.
        when (index) {
            -1 -> binding.layoutBottomHint.visibility = View.GONE
            challengeIndex -> showChallengeHint(items[index].item,index)
            lockIndex -> showLockHint(items[index].item,index)
            signIndex -> showSignHint(items[index].item,index)
        }
        // With no matching status, the hint stays hidden and the last day is selected instead.
        // Items were just rebuilt unselected, so only one ends up selected.
        if (index > -1) {
            items[index].selected = true
        } else {
            index = items.size - 1
            items[index].selected = true
        }
        adapter?.setItems(items)
    }

    private fun showChallengeHint(item: FcgiCzSeven.SevenDaysPlanDetail, index: Int) {
        binding.layoutBottomHint.visibility = View.VISIBLE
        binding.tvBottomHintContent.text = getFormattedString(
            R.string.seven_day_bottom_hint_content, item.courseInfo.name
        )
        binding.tvBottomHintButton.text = resString(R.string.seven_day_bottom_action_challenge)
        binding.tvBottomHintButton.alpha = 1.0f
        binding.tvBottomHintButton.isEnabled = true
        binding.tvBottomHintButton.setOnClickListener {
            val courseInfo = item.courseInfo
            // Routes to "single_dance" with the course as dance data; when the record has user
            // videos, the first one is also passed as the PK opponent.
            val navigator = DMRouter.getInstance()
                .build("single_dance")
                .withObject(
                    "dance_data",
                    if (courseInfo != null) DanceData(CourseData(courseInfo)) else null
                )
            if (item.userVideosCount > 0) {
                val userVideo = item.getUserVideos(0)
                navigator.withObject(
                    "pk_user",
                    if (userVideo != null) PkUser(
                        UserVideoItem(
                            userVideo
                        )
                    ) else null
                ).jump()
            } else {
                navigator.jump()
            }
            // This screen is popped after the jump so it isn't left on the back stack behind the
            // dance page.
            parentFragmentManager.popBackStack()
        }

        moveToPosition(index)
    }



    private fun showLockHint(item: FcgiCzSeven.SevenDaysPlanDetail, index: Int) {
        binding.layoutBottomHint.visibility = View.VISIBLE
        binding.tvBottomHintContent.text = getFormattedString(
            R.string.seven_day_bottom_hint_content, item.courseInfo.name
        )
        binding.tvBottomHintButton.text = resString(R.string.seven_day_bottom_action_lock)
        // A locked day has no action: the button is dimmed and disabled, so a listener left from
        // an earlier hint can't fire.
        binding.tvBottomHintButton.alpha = 0.5f
        binding.tvBottomHintButton.isEnabled = false
        moveToPosition(index)
    }

    private fun showSignHint(item: FcgiCzSeven.SevenDaysPlanDetail, index: Int) {
        binding.layoutBottomHint.visibility = View.VISIBLE
        binding.tvBottomHintContent.text = resString(R.string.seven_day_bottom_hint_invite)
        binding.tvBottomHintButton.text = resString(R.string.seven_day_bottom_action_invite)
        binding.tvBottomHintButton.alpha = 1.0f
        binding.tvBottomHintButton.isEnabled = true
        // After today's share the button only shows a daily-limit toast instead of starting
        // another share.
        if (todayHasShared) {
            binding.tvBottomHintButton.setOnClickListener {
                ToastHelper.showInfoToast("每天最多进行一次补卡哦~")
            }

        } else {
            binding.tvBottomHintButton.setOnClickListener {
                shareSevenDayPlan(item)
            }
        }
        moveToPosition(index)
    }

    private fun showMedalExhibition(medalTimestamp: Long) {
        // The overlay goes straight onto the activity's decor view at full size, so it covers the
        // whole window, not just this fragment.
        val medalExhibitionView = MedalExhibitionView(requireContext(), null, 0)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        (requireActivity()
            .window
            .decorView as FrameLayout).addView(medalExhibitionView, layoutParams)
        // When the exhibition's share action finishes, the overlay removes itself and the share
        // page opens.
        medalExhibitionView.showWithShare(medalTimestamp) {
            (medalExhibitionView.parent as ViewGroup).removeView(medalExhibitionView)
            //打开分享页面
            openSharePage()
        }
    }

    private fun openSharePage() {
        // Only an adapter that reports zero items stops here; a null adapter gives null, which
        // isn't 0, so the method continues.
        if (adapter?.itemCount == 0) return
        // A snapshot of this fragment's current view and the item list are passed to
        // SharePageFragment, which is added over fl_root on the back stack so back closes it.
        val bitmap = view?.drawToBitmap()
        val list = adapter?.items
        parentFragmentManager.beginTransaction()
            .addToBackStack("SharePageFragment")
            .add(R.id.fl_root, SharePageFragment(bitmap, list)).commit()
    }


    private fun moveToPosition(newIndex: Int) {
        // The offset is relative to the last position, 58 dp per day. Example: scrollIndex 3 and
        // newIndex 5 give (5-3)*58 = 116 dp; newIndex 1 afterwards gives -232 dp.
        val offset = DisplayUtils.dp2px(
            context,
            (newIndex - scrollIndex) * 58
        )
        scrollIndex = newIndex
        binding.layoutBottomHint.setOffset(offset)
    }

    private fun setupRecyclerView() {
        // Horizontal list with scrolling turned off, so every day stays at a fixed position and
        // the hint offsets line up with them.
        binding.rvInfoList.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        // 9 and 5 are the data-binding variable ids for the item and the click handler
        adapter = BindingListAdapter(
            9,
            R.layout.item_seven_day_info_list,
            5,
            SevenDayItemClickHandler(this),
            ReflectiveViewModelCreator<SevenDayInfoItemVM>(SevenDayInfoItemVM::class.java)
        )
        binding.rvInfoList.adapter = adapter
    }

    private fun observeViewModel() {
        // Each response resets the counts and indexes before rebuilding, so values from an earlier
        // load never carry over.
        viewModel.planLiveData.observe(viewLifecycleOwner) { rsp ->
            todayHasShared = rsp.todayHasShared
            items.clear()
            debrisCount = 0
            challengeIndex = -1
            lockIndex = -1
            signIndex = -1
            rsp.recordsList?.forEachIndexed { index, item ->
                items.add(SevenDayListItem(false, item))
                // Only the first record of each status is kept as its index; later duplicates are
                // ignored.
                if (item.status.toInt() == ChallengeStatus.DEBRIED.status) debrisCount++
                if (item.status.toInt() == ChallengeStatus.CHALLENGE.status && challengeIndex == -1) challengeIndex = index
                if (item.status.toInt() == ChallengeStatus.LOCK.status && lockIndex == -1) lockIndex = index
                if (item.status.toInt() == ChallengeStatus.SIGN.status && signIndex == -1) signIndex = index
            }
            // Example: 9 DEBRIED records give 7.
            debrisCount = if (debrisCount > 7) 7 else debrisCount
            binding.medalView.setMedalCount(debrisCount)
            // The show-time text switches only when every record is DEBRIED. With more than 7
            // records the cap above keeps the two from matching.
            if (debrisCount == rsp.recordsCount) {
                binding.tvShowTime.setText(R.string.show_time)
            }

            refreshBottomHint()


            updateCountdownText(rsp.endTimestamp)
        }

        LiveEventBus.get(
            "event_key_get_debris_success",
            FcgiCzSeven.GetDebrisRsp::class.java
        ).observe(viewLifecycleOwner) { rsp ->
            viewModel.launchGetPlans()
            // launchGetPlans is asynchronous, so debrisCount here still holds the count from
            // before this piece. The animation targets the view at that index.
            playMedalAnimation(rsp.isFinish, rsp.getMedalTimestamp)
        }
    }

    private fun playMedalAnimation(isFinished: Boolean, medalTimestamp: Long) {
        // The new piece starts transparent and visible so the alpha animator can fade it in from
        // zero.
        binding.medalView.medalDebriViews?.get(debrisCount)?.alpha = 0f
        binding.medalView.medalDebriViews?.get(debrisCount)?.visibility = View.VISIBLE
        val medalViewAlphaAnimator =
            ObjectAnimator.ofFloat(binding.medalView.medalDebriViews?.get(debrisCount), "alpha", 0f, 1f)
                .apply {
                    startDelay = 0L
                    duration = 600L
                }

        // The three rotation steps run together with staggered delays of 0, 200 and 400 ms.
        // Together they make one 600 ms shake (0 to 15 to -15 to 0 degrees) alongside the 600 ms
        // fade.
        val medalViewShakeAnimator1 =
            ObjectAnimator.ofFloat(binding.medalView, "rotationY", 0f, 15f).apply {
                startDelay = 0L
                duration = 200L
            }
        val medalViewShakeAnimator2 =
            ObjectAnimator.ofFloat(binding.medalView, "rotationY", 15f, -15f).apply {
                startDelay = 200L
                duration = 200L
            }
        val medalViewShakeAnimator3 =
            ObjectAnimator.ofFloat(binding.medalView, "rotationY", -15f, 0f).apply {
                startDelay = 400L
                duration = 200L
            }
        // end() jumps an unfinished earlier run to its final values before a fresh set replaces
        // it. The new set gets its own listener.
        if (medalAnimatorSet.isStarted) medalAnimatorSet.end()
        medalAnimatorSet = AnimatorSet()
        medalAnimatorSet.playTogether(
            medalViewAlphaAnimator,
            medalViewShakeAnimator1,
            medalViewShakeAnimator2,
            medalViewShakeAnimator3
        )
        medalAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The exhibition shows only when this piece completed the medal and the fragment
                // isn't detached.
                if (isFinished && !isDetached) {
                    showMedalExhibition(medalTimestamp)
                }

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        medalAnimatorSet.start()
        // Moves to the next piece index right away, so a second event before the reload lands
        // animates the following piece. The next plan response resets the count from the server.
        debrisCount++
    }

    fun selectItem(index: Int, item: FcgiCzSeven.SevenDaysPlanDetail) {
        // Marks only the given index as selected. The list is changed in place, so the whole
        // adapter is notified.
        items.forEachIndexed { i, item ->
            item.selected = i == index
        }
        adapter?.notifyDataSetChanged()
        // The hint follows the tapped day's status; any status other than LOCK, CHALLENGE or SIGN
        // hides it and leaves scrollIndex unchanged.
        when (item.status.toInt()) {
            ChallengeStatus.LOCK.status ->  {
                showLockHint(item,index)
            }
            ChallengeStatus.CHALLENGE.status -> showChallengeHint(item,index)
            ChallengeStatus.SIGN.status -> showSignHint(item,index)
            else -> {
                binding.layoutBottomHint.visibility = View.GONE
            }
        }
    }
}
