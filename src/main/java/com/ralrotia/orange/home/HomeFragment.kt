/*
 * Drives the home screen. After the view is created, every direct child of homeContent sends its
 * clicks to onClick, which maps the tapped view to a router page, a click-report name or an
 * immediate action. The seven-day activity info from SevenDayVM controls whether that activity's
 * group and red dot are shown. onResume records a visit, starts the background track and, while an
 * MMKV flag allows it, opens SevenDayFragment once. onPause stops the track.
 */
package com.ralrotia.orange.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ralrotia.base_util.ext.showDialog
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.login.LoginViewModel
import com.ralrotia.mediaPicker.utils.DisplayUtils
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.common.GiftDialog
import com.ralrotia.orange.databinding.HomeFragmentBinding
import com.ralrotia.orange.personal.UserInfoViewModel
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.orange.sevenday.fragment.SevenDayFragment
import com.ralrotia.orange.sevenday.viewmodel.SevenDayVM
import com.ralrotia.orange.setting.SettingPopupWindow
import com.ralrotia.orange.sound.SoundPoolManager
import com.ralrotia.route.DMRouter
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import bellenor.cz.activity.fcgi.FcgiCzSeven

@AndroidEntryPoint
class HomeFragment : HiltHomeFragment(), View.OnClickListener {

    private lateinit var binding: HomeFragmentBinding

    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    private val loginViewModel by viewModels<LoginViewModel>()

    private val sevenDayViewModel by viewModels<SevenDayVM>()

    /**
     * The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, and it
     * uses binding, so it must run after onCreateView. The whole group hides once isEnd is true.
     * The red dot shows only while the activity is running and userHasUndo is set.
     */
    private fun observeSevenDayInfo() {
        sevenDayViewModel.activityInfoLiveData.observe(viewLifecycleOwner, Observer<FcgiCzSeven.GetSevenDaysActivityInfoRsp> { res ->
            if (!res.isEnd) {
                binding.groupSevenDay.visibility = View.VISIBLE
                if (res.userHasUndo) {
                    binding.redDot.visibility = View.VISIBLE
                } else {
                    binding.redDot.visibility = View.GONE
                }
            } else {
                binding.groupSevenDay.visibility = View.GONE
            }
        })
    }

    /**
     * The event name is the given name plus "_click", so "dance_single" becomes
     * "dance_single_click".
     */
    private fun reportClick(page: String) {
        ReportProxy.reportEvent(page + "_click")
    }

    /**
     * page and activityRecordName start empty, and each branch may set either, both or neither.
     * After the when, a non-empty page triggers navigation and a non-empty name triggers a report.
     * For example, effectView jumps to course_list and reports dance_single_click. levelImage only
     * reports home_page_prize_click after showing GiftDialog. A view with no branch does nothing.
     */
    override fun onClick(v: View?) {
        var page = ""
        var activityRecordName = ""
        when (v) {
            binding.diamondImage -> page = "personal_page"
            binding.genderImage -> {
                //设置
                val settingPopupWindow =
                    SettingPopupWindow(childFragmentManager, ContextHolder.getAppContext()) {
                        launchInScope {
                            loginViewModel.refreshSession()
                        }
                    }
                // The offsets are converted from dp, so the popup sits 90dp left and 30dp up from
                // genderImage on any screen density.
                settingPopupWindow.showAsDropDown(
                    binding.genderImage,
                    DisplayUtils.dpToPx(context, -90f),
                    DisplayUtils.dpToPx(context, -30f),
                )
            }
            binding.badgeImage -> {
                ToastHelper.showToast("该功能正在开发中")
                page = "feedback"
            }
            binding.effectView -> {
                page = "course_list"
                activityRecordName = "dance_single"
            }
            binding.followImage -> {
                ToastHelper.showToast("该功能正在开发中")
            }
            binding.vipImage -> {
                page = "beauty_story"
                activityRecordName = "girl_group_single"
            }
            binding.levelImage -> {
                activityRecordName = "home_page_prize"
                GiftDialog().showDialog(childFragmentManager)
            }
            binding.topBar.root -> {
                page = "record_page"
            }
            binding.avatarImage -> {
                page = "air_play_page"
            }
            // The red dot is hidden locally before the dialog opens. SevenDayFragment is added
            // over fl_root in the parent manager with a back-stack entry, so Back removes it.
            // onResume uses the same transaction.
            binding.shareImage, binding.followersText, binding.settingImage -> {
                binding.redDot.visibility = View.GONE
                parentFragmentManager.beginTransaction()
                    .addToBackStack("SevenDayDialog")
                    .add(R.id.fl_root, SevenDayFragment())
                    .commit()
            }
        }
        if (page.isNotEmpty()) {
            DMRouter.getInstance().build(page).jump()
        }

        if (activityRecordName.isNotEmpty()) {
            reportClick(activityRecordName)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned only here, so touching it earlier throws. The view is
        // not attached to container because the fragment returns the root itself.
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        // Gives the layout the user info view model for its data-binding expressions.
        binding.setUserInfoViewModel(userInfoViewModel)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the track started in onResume, so it does not keep playing while the fragment is
        // not resumed.
        SoundPoolManager.stopPlaying()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first.
        userInfoViewModel.launchUserSportRecord("homepage")
        SoundPoolManager.playAsset("mp3/Back_Planet_Hollywood.mp3")
        // The seven-day dialog opens by itself only once
        if (MMKV.defaultMMKV()?.getBoolean("isShowMedalDialog", true) ?: false) {
            MMKV.defaultMMKV()?.putBoolean("isShowMedalDialog", false)
            parentFragmentManager.beginTransaction()
                .addToBackStack("SevenDayDialog")
                .add(R.id.fl_root, SevenDayFragment())
                .commit()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only direct children of homeContent get this listener. A view nested deeper never
        // reaches onClick through this line.
        binding.homeContent.children.forEach { it.setOnClickListener(this) }
        // The observer is attached before the fetch is launched. Even if attached later, LiveData
        // would still deliver the latest value.
        observeSevenDayInfo()
        sevenDayViewModel.launchGetActivityInfo()
    }

    override fun shouldReportPage(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "home_page"
    }

}
