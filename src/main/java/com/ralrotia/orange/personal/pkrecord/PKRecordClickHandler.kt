/*
 * Routes clicks on PK record rows to the personal page view model. A primary click selects the
 * row's entity and a secondary click asks to delete it. Both read the entity from the row's item
 * field and do nothing when it is unset.
 */
package com.ralrotia.orange.personal.pkrecord

import android.view.View

import com.ralrotia.orange.base.recycler.ItemEvent
import com.ralrotia.orange.personal.PersonalPageViewModel
import com.ralrotia.orange.personal.entity.PKRecordItemEntity
import com.ralrotia.orange.personal.viewmodel.PKRecordItemViewModel

/**
 * Describe:点击事件分发
 *
 */
internal class PKRecordClickHandler(private val personalPageViewModel: PersonalPageViewModel) :
    ItemEvent<PKRecordItemEntity, PKRecordItemViewModel>() {

    override fun onPrimaryClick(view: View, t: PKRecordItemViewModel) {
        t.item.get()?.let {
            personalPageViewModel.selectPkRecord(it)
        }
    }

    fun onSecondaryClick(view: View, t: PKRecordItemViewModel) {
        t.item.get()?.let {
            personalPageViewModel.requestDeletePkRecord(it)
        }
    }
}
