/*
 * Turns one record detail list item into observable values that a list row binds to: the entity
 * itself, a play-mode label and a stats line. bindItem overwrites all three each time the row is
 * bound, so the row always reflects the most recently bound item.
 */
package com.ralrotia.orange.record.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.orange.R
import com.ralrotia.orange.base.recycler.ItemViewModel
import com.ralrotia.orange.dancesettle.entity.RecordDetailListItemEntity

class RecordCourseItemViewModel : ItemViewModel<RecordDetailListItemEntity>() {
    private var courseInfo = ObservableField<RecordDetailListItemEntity>()
    private var playModeName = ObservableField<String>()
    private var courseStats = ObservableField<String>()

    fun getCourseStats(): ObservableField<String> = this.courseStats

    fun getCourseInfo() = courseInfo

    fun getPlayModeName() = playModeName

    override fun bindItem(position: Int, t: RecordDetailListItemEntity) {
        courseInfo.set(t)
        playModeName.set(
            if (TextUtils.isEmpty(t.record.playModeName)) {
                ColorUtils.getString(R.string.record_single_dance)
            } else {
                t.record.playModeName
            }
        )
        // Splits courseDuration into minutes and zero-padded remainder, e.g. 125 becomes "2:05".
        val duration = String.format(
            "%d:%02d",
            t.record.courseDuration / 60,
            t.record.courseDuration % 60
        )
        courseStats.set(
            t.record.courseCalorie.toString() + "KCAL " + duration + " " + t.record.coursePublisher
        )
    }


}
