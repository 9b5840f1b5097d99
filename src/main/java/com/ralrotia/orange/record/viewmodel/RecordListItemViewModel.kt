/*
 * Turns one clock-in summary record into observable text and flags for a row of the record list.
 * bindItem fills the count, cover, calories, day and duration texts right away, showing dashes
 * wherever the record holds -1. It then starts a coroutine that looks up the first image of the
 * record's composite video. Only when that image exists does the coroutine fill the video name,
 * the date and the burn texts. The placeholder flag starts true, so it stays up until the lookup
 * finds an image.
 */
package com.ralrotia.orange.record.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.getString
import com.ralrotia.orange.R
import com.ralrotia.orange.base.recycler.ItemViewModel
import com.ralrotia.orange.dancesettle.manager.RecordFileManager
import com.ralrotia.orange.adapter.TimeUtils
import bellenor.cz.uservideo.mvp.CzUserVideo.CZUserClockSummaryRecord

class RecordListItemViewModel : ItemViewModel<CZUserClockSummaryRecord>() {
    private var record = ObservableField<CZUserClockSummaryRecord>()
    private var positionText = ObservableField<String>()
    private var countText = ObservableField<String>()
    private var caloriesText = ObservableField<String>()
    private var durationText = ObservableField<String>()
    private var daysText = ObservableField<String>()

    private var showTopDivider = ObservableBoolean(false)
    private var hasClockIn = ObservableBoolean(false)

    private var videoName = ObservableField<String>()
    private var showPlaceholder = ObservableBoolean(true)

    private var coverText = ObservableField<String>()
    private var dateText = ObservableField<String>()

    private var burnCaloriesText = ObservableField<String>()
    private var burnTimeText = ObservableField<String>()

    fun getDaysText(): ObservableField<String> = this.daysText;

    fun getCoverText(): ObservableField<String>  = this.coverText

    fun getVideoName(): ObservableField<String>  = this.videoName

    fun getRecord() : ObservableField<CZUserClockSummaryRecord > = this.record

    fun getCountText() = countText

    fun getShowPlaceholder() = showPlaceholder

    fun getShowTopDivider() = showTopDivider

    fun getHasClockIn() = hasClockIn

    fun getCaloriesText() = caloriesText

    fun getTimeText() = durationText

    fun getDateText() = dateText

    fun getBurnCaloriesText() = burnCaloriesText

    fun getBurnTimeText() = burnTimeText

    override fun bindItem(position: Int, t: CZUserClockSummaryRecord) {
        record.set(t)
        positionText.set(position.toString())
        // Only the first row (position 0) has no top divider.
        showTopDivider.set(position != 0)
        // -1 marks a record without clock-in data
        hasClockIn.set(t.clockInTimes != -1)
        // With no clock-in data the count reads "----" and the cover gets the empty-content text;
        // otherwise the count is formatted and the cover gets the empty-cover text.
        if (t.clockInTimes == -1) {
            countText.set("----")
            coverText.set(getString(R.string.record_list_item_empty_content))
        } else {
            countText.set(R.string.record_count.getFormattedString(t.clockInTimes))
            coverText.set(getString(R.string.record_list_item_empty_cover))
        }
        caloriesText.set(
            R.string.record_burning_calories.getFormattedString(
                if (t.totalCalories == -1) "--" else t.totalCalories
            )
        )

        // summaryDs is compared by its decimal string with today's yyyyMMdd string, so today's
        // summary shows today's month and day instead of the days count.
        val dateToday = TimeUtils.formatDate("yyyyMMdd", System.currentTimeMillis())
        if (dateToday == t.summaryDs.toString()) {
            daysText.set(
                TimeUtils.formatDate("MM月dd日", System.currentTimeMillis())
            )
        } else {
            daysText.set(R.string.record_days.getFormattedString(t.days))
        }
        durationText.set(
            R.string.record_total_time.getFormattedString(
                if (t.totalTime == -1) "--" else {
                    TimeUtils.formatHours(t.totalTime)
                }
            )
        )

        // The image lookup runs in a coroutine, so these fields are set after bindItem returns.
        launchInScope {
            val uri = RecordFileManager.getRecordVideoFirstImage(t.firstCompositeVideoName)
            // A null uri shows the placeholder and clears videoName to null.
            showPlaceholder.set(null == uri)
            videoName.set(uri?.toString())
            if (uri != null) {
                // summaryDs is parsed back as yyyyMMdd and shown as MM/dd, together with the burn
                // texts, only when a cover image was found.
                val date = TimeUtils.parseDate("yyyyMMdd", t.summaryDs.toString())
                dateText.set(TimeUtils.formatDate("MM/dd", date.time))
                burnCaloriesText.set(
                    R.string.record_item_info_burn_calories.getFormattedString(t.totalCalories)
                )
                burnTimeText.set(
                    R.string.record_item_info_burn_time.getFormattedString(
                        TimeUtils.formatHours(
                            t.totalTime
                        )
                    )
                )
            }
        }
    }

}
