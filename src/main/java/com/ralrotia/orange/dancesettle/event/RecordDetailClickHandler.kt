/*
 * Handles taps in the record detail list. Each tap hands the tapped row's course info to
 * RecordDetailVM, which selects it.
 */
package com.ralrotia.orange.dancesettle.event

import android.view.View
import com.ralrotia.orange.base.recycler.ItemEvent
import com.ralrotia.orange.dancesettle.entity.RecordDetailListItemEntity
import com.ralrotia.orange.record.viewmodel.RecordCourseItemViewModel
import com.ralrotia.orange.record.viewmodel.RecordDetailVM

class RecordDetailClickHandler(
    private val recordDetailVM: RecordDetailVM
) : ItemEvent<RecordDetailListItemEntity, RecordCourseItemViewModel>() {

    override fun onItemClick(view: View, vm: RecordCourseItemViewModel) {
        // Nothing happens if the row's course info is still null.
        vm.getCourseInfo().get()?.let {
            recordDetailVM.selectRecordItem(it)
        }
    }
}
