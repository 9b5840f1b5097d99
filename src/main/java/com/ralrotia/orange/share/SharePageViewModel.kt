/*
 * A view model for the share page. loadPlanList turns seven-day plan items into rows, counts the
 * completed ones and sums their calories into items, finishedCount, finishedField and
 * totalCalorie. The button listeners only post string events, and an observer carries out the
 * sharing or saving.
 */
package com.ralrotia.orange.share

import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.sevenday.entity.ChallengeStatus
import com.ralrotia.orange.sevenday.entity.SevenDayListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import bellenor.cz.activity.fcgi.FcgiCzSeven

@HiltViewModel
class SharePageViewModel() : EventViewModel() {

    val items = ArrayList<Any>()
    val title = ObservableField("累计燃脂7天 获得限定徽章")
    val finishedField = ObservableField(false)

    var finishedCount = 0
        private set
    val itemCallback: (Int, Any) -> Unit = { _, _ -> }
    val shareFriendClick = View.OnClickListener {
        postEventData("share_wx_friend")
    }

    val shareMomentClick = View.OnClickListener {
        postEventData("share_wx_moment")
    }

    val savePhotoClick = View.OnClickListener {
        postEventData("save_photo")
    }

    // 总计燃脂
    val totalCalorie =
        ObservableField<Long>(0)

    private fun isDebried(item: FcgiCzSeven.SevenDaysPlanDetail): Boolean {
        // An item counts as completed when its numeric status equals the status code of DEBRIED.
        return (item.status.toInt() == ChallengeStatus.DEBRIED.status)
    }

    fun loadPlanList(dataList: List<SevenDayListItem>) {
        finishedCount = 0
        items.clear()
        var total: Long = 0
        // 统计总计燃脂
        // 统计已完成的课程，已完成的计数，计算到总计燃脂中去
        dataList.map { item ->
            val removed = isDebried(item.item)
            if (removed) {
                total += item.item.calorie
                finishedCount++
            }
            // Day numbers start at 1, so the first item becomes "第1天" followed by its course name.
            val index = dataList.indexOf(item) + 1
            val s = "第${index}天 ${item.item.courseInfo.name}"
            items.add(ShareTargetBean(s, removed))
        }
        // An empty list gives 0 == 0, so finishedField is set to true.
        if (finishedCount == dataList.size) {
            // 全部课程已完成
            this.finishedField.set(true)
        } else {
            this.finishedField.set(false)
        }
        totalCalorie.set(total)
    }
}
