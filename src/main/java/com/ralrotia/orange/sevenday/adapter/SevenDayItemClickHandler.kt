/*
 * Routes item events for the seven-day list: a row click passes the row's position and plan detail
 * to SevenDayFragment.selectItem, and an action click calls launchGetDebris on the row's view
 * model.
 */
package com.ralrotia.orange.sevenday.adapter

import android.view.View
import com.ralrotia.orange.base.recycler.ItemEvent
import com.ralrotia.orange.sevenday.entity.SevenDayListItem
import com.ralrotia.orange.sevenday.fragment.SevenDayFragment
import com.ralrotia.orange.sevenday.viewmodel.SevenDayInfoItemVM

class SevenDayItemClickHandler constructor(private val sevenDayFragment: SevenDayFragment): ItemEvent<SevenDayListItem, SevenDayInfoItemVM>() {

    override fun onItemClick(view: View, vm: SevenDayInfoItemVM) {
        // If the plan detail is null, the click does nothing.
        vm.planDetail.get()?.run {
            sevenDayFragment.selectItem(vm.position, this)
        }
    }

    fun onActionClick(view: View, vm: SevenDayInfoItemVM) {
        vm.launchGetDebris()
    }
}
