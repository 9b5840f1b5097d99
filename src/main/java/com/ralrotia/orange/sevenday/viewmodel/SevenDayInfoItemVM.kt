/*
 * Backs one row of the seven-day plan list. bindItem copies a SevenDayListItem's plan detail and
 * derived display state into observable fields for data binding. launchGetDebris asks the
 * repository for the bound course's debris, then marks the row DEBRIED and posts the response on
 * LiveEventBus. It reads planDetail, so it relies on bindItem having run first.
 */
package com.ralrotia.orange.sevenday.viewmodel

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ralrotia.base_util.ext.getString
import com.ralrotia.orange.R
import com.ralrotia.orange.base.recycler.ItemViewModel
import com.ralrotia.orange.sevenday.entity.ChallengeStatus
import com.ralrotia.orange.sevenday.entity.SevenDayListItem
import com.ralrotia.orange.sevenday.server.SevenDayServer
import com.ralrotia.orange.sevenday.server.SevenDayServerImpl
import com.jeremyliao.liveeventbus.LiveEventBus
import bellenor.cz.activity.fcgi.FcgiCzSeven

class SevenDayInfoItemVM: ItemViewModel<SevenDayListItem>() {
    /** Repository层 */
    private var activityRepo: SevenDayServer = SevenDayServerImpl.getInstance()

    var planDetail: ObservableField<FcgiCzSeven.SevenDaysPlanDetail> = ObservableField()
    var position: Int = 0
        private set
    var statusText: ObservableField<String> = ObservableField()
    var status: ObservableInt = ObservableInt()
    var signed: ObservableBoolean = ObservableBoolean()
    var locked: ObservableBoolean = ObservableBoolean()
    var actionText: ObservableField<String> = ObservableField()
    var calorieText: ObservableField<CharSequence> = ObservableField()


    override fun bindItem(position: Int, t: SevenDayListItem) {
        this.position = position
        planDetail.set(t.item)
        // The label is one-based, so position 0 shows "1".
        statusText.set((position + 1).toString())
        status.set(t.item.status.toInt())
        // LOCK and SIGN rows both count as locked; any other status leaves locked false.
        locked.set(status.get() == ChallengeStatus.LOCK.status || status.get() == ChallengeStatus.SIGN.status)
        // Only LOCK gets the lock text; every other status, SIGN included, shows the sign text.
        actionText.set(
            if (status.get() == ChallengeStatus.LOCK.status)
                getString(R.string.seven_day_status_lock)
            else
                getString(R.string.seven_day_status_sign)
        )
        setCalorieSpan(t.item.calorie.toString())
        signed.set(t.selected)
    }

    private fun setCalorieSpan(s: String) {
        // Only the "cal" suffix is shrunk to 12dp and the number keeps its layout size; for
        // calorie 300 the text is "300cal" with the span over indices 3 to 6.
        val string = s + "cal"
        val spanString = SpannableStringBuilder(string)
        spanString.setSpan(
            AbsoluteSizeSpan(12, true),//设置字体大小，true表示单位是dp
            s.length,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        calorieText.set(spanString)
    }

    internal suspend fun getDebris(courseId: Long) {
        val getDebrisRsp = activityRepo.getDebris(courseId)
        // Runs only after the repository call returns; only status changes here, while locked and
        // actionText keep their bindItem values.
        status.set(ChallengeStatus.DEBRIED.status)
        LiveEventBus.get(
            "event_key_get_debris_success",
            FcgiCzSeven.GetDebrisRsp::class.java
        ).post(getDebrisRsp)
    }

    fun launchGetDebris() {
        launchInScope(uiContext) {
            // Does nothing if no item has been bound yet.
            planDetail.get()?.let {
                getDebris(it.courseInfo.courseID)
            }
        }
    }
}
