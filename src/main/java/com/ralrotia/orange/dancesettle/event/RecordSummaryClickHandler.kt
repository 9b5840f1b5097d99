/*
 * Handles taps on summary rows in RecordListFragment. A real summary opens the detail page for
 * that summary's date.
 */
package com.ralrotia.orange.dancesettle.event

import android.view.View
import com.ralrotia.orange.base.recycler.ItemEvent
import com.ralrotia.orange.dancesettle.fragment.RecordListFragment
import com.ralrotia.orange.record.viewmodel.RecordListItemViewModel
import bellenor.cz.uservideo.mvp.CzUserVideo

class RecordSummaryClickHandler(
    private val recordListFragment: RecordListFragment
) : ItemEvent<CzUserVideo.CZUserClockSummaryRecord, RecordListItemViewModel>() {

    override fun onItemClick(view: View, vm: RecordListItemViewModel) {
        vm.getRecord().get()?.let {
            // This matches the placeholder that observeSummaries appends with clockInTimes set to
            // -1, so tapping that trailing entry does nothing.
            if(it.clockInTimes == -1) return
            recordListFragment.openRecordDetail(it.summaryDs)
        }
    }
}
