/*
 * Holds the observable texts for a user's sport check-in summary and the click handler that opens
 * the record page. launchUserSportRecord stores the entry name and, on the UI context, fetches the
 * record for the current uid, then fills dateText, durationText and infoText, colouring the
 * duration and calorie figures. The click listener reports whatever source the last launch call
 * stored.
 */
package com.ralrotia.orange.personal

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserProfile
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.TimeUtils
import com.ralrotia.orange.home.HomeServerImpl
import com.ralrotia.orange.home.UserVideoApi
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.route.DMRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserInfoViewModel @Inject constructor(
    private val userInfoProfile: UserInfoProfile
) : CoroutineViewModel() {

    /**
     * The repository comes from a shared instance, while the profile is injected.
     */
    private val homeRepository: UserVideoApi = HomeServerImpl.getInstance()

    val dateText: ObservableField<String> = ObservableField()
    val durationText: ObservableField<CharSequence> = ObservableField()
    val infoText: ObservableField<CharSequence> = ObservableField()

    private var source = ""
    /**
     * Reports the click with the current source, which stays empty until launchUserSportRecord has
     * run, then routes to record_page.
     */
    val checkinClickListener = View.OnClickListener {
        ReportProxy.reportEvent("video_checkin_page_enter_click", mutableMapOf<String,String>().apply {
            put("from", source)
        })
        DMRouter.getInstance().build("record_page").jump()
    }

    fun getProfile(): UserProfile {
        return userInfoProfile.currentProfile
    }


    suspend fun deleteAllUserPkRankRecord() {
        val rsp = homeRepository.deleteAllUserPkRankRecord(userInfoProfile.uid)
    }

    private fun showDuration(duration: Int) {
        val durationText = TimeUtils.formatDuration(duration)
        val burnFatText = getFormattedString(R.string.record_burn_fat_duration, durationText)
        val ssb = SpannableStringBuilder(burnFatText)
        ssb.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.record_duration_text_color)),
                2, durationText.length + 2, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.durationText.set(ssb)
    }

    private fun showRecordInfo(totalDays: Long, totalCalories: Long) {
        val info = getFormattedString(R.string.record_info, totalDays, totalCalories)
        val ssb = SpannableStringBuilder(info)
        ssb.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.record_duration_text_color)),
                7 + totalDays.toString().length,
                7 + totalDays.toString().length + totalCalories.toString().length,
                SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.infoText.set(ssb)
    }

    /**
     *  获取用户打卡记录信息
     */
    private suspend fun getUserSportRecord() {
        val rsp = homeRepository.getUserSportRecord(userInfoProfile.uid)
        // The date shown is the device's current date, not one taken from the response.
        dateText.set(TimeUtils.formatDate("MM月dd日", System.currentTimeMillis()))
        // dayDuration is narrowed to Int before formatting.
        showDuration(rsp.dayDuration.toInt())
        showRecordInfo(rsp.totalDays, rsp.totalCalories)
    }

    /**
     *  @param name 打卡入口
     */
    fun launchUserSportRecord(name: String) {
        this.source = name
        // Each call launches a separate fetch; nothing here cancels an earlier one, so overlapping
        // calls each write the fields when they finish.
        launchInScope(uiContext) {
            getUserSportRecord()
        }
    }
}
