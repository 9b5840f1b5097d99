package com.ralrotia.orange.dancesettle.entity

import androidx.databinding.ObservableBoolean
import bellenor.cz.uservideo.mvp.CzUserVideo

/**
 * Pairs a clock-in record with its selection flag, observable for bound views.
 */
data class RecordDetailListItemEntity(
    private val isSelected: ObservableBoolean,
    private val record: CzUserVideo.CZUserClockInRecord
) {
    fun getRecord(): CzUserVideo.CZUserClockInRecord {
        return record
    }

    fun getIsSelected(): ObservableBoolean {
        return isSelected
    }
}
