/*
 * Wraps one LelinkServiceInfo as a list item view model; bindItem stores it in an observable field
 * so bound views refresh when a new item is bound at that position.
 */
package com.ralrotia.orange.airplay.device

import androidx.databinding.ObservableField
import com.ralrotia.orange.base.recycler.ItemViewModel
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class LelinkServiceItem: ItemViewModel<LelinkServiceInfo>() {
    var serviceInfo = ObservableField<LelinkServiceInfo?>()

    override fun bindItem(position: Int, item: LelinkServiceInfo) {
        serviceInfo.set(item)
    }
}
