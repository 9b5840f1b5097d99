/*
 * Binds one PK record entity to a list row by storing it in the observable item field that the
 * click handler reads.
 */
package com.ralrotia.orange.personal.viewmodel

import androidx.databinding.ObservableField

import com.ralrotia.orange.base.recycler.ItemViewModel
import com.ralrotia.orange.personal.entity.PKRecordItemEntity

/**
 * Describe:viewModel
 *
 */
class PKRecordItemViewModel : ItemViewModel<PKRecordItemEntity>() {

    /**
     * 当前项的pkRecord
     */
    val item: ObservableField<PKRecordItemEntity> = ObservableField()

    /***
     * 当前排行名次
     */
    private val rankText = ObservableField<String>()

    override fun bindItem(position: Int, t: PKRecordItemEntity) {
        item.set(t)
        // The text comes from the list position, not the record's rank; position 2 gives "2".
        rankText.set("$position")
    }


}
