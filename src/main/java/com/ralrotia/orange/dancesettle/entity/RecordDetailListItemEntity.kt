/*
 * Holds one clock-in record for the record detail list, with an observable flag for whether it is
 * selected.
 */
package com.ralrotia.orange.dancesettle.entity

import androidx.databinding.ObservableBoolean
import bellenor.cz.uservideo.mvp.CzUserVideo

data class RecordDetailListItemEntity(
    val isSelected: ObservableBoolean,
    val record: CzUserVideo.CZUserClockInRecord
)
