/*
 * Exposes the current dance filter and its panel icon as observable fields for data binding.
 * switchFilter asks the manager to store the next filter, and the manager posts a
 * DanceFilterChangeEvent. The subscription made in init receives that event and calls applyFilter,
 * so the fields change only through that route. getCurrentFilter reads the stored filter directly
 * and applies it, which sets the initial state.
 */
package com.ralrotia.orange.dance.profile

import androidx.databinding.ObservableField
import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.core_lib.event.EventDispatcher
import com.ralrotia.orange.R
import com.ralrotia.orange.dance.profile.settings.DanceFilterChangeEvent
import com.ralrotia.orange.dance.profile.settings.DanceProfileManager
import com.ralrotia.orange.dance.profile.settings.FilterType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DanceProfileViewModel @Inject constructor(private val profileManager: DanceProfileManager) :
    CoroutineViewModel() {

    private val _filterIcon = ObservableField<Int>()
    val filterIcon: ObservableField<Int>
        get() = _filterIcon

    val filterType = ObservableField<FilterType>()

    init {
        EventDispatcher.subscribe(this, DanceFilterChangeEvent::class) {
            applyFilter(it.filterType)
        }
    }

    //切换
    private fun applyFilter(type: FilterType) {
        filterType.set(type)

        when (type) {
            FilterType.BG_SEG -> _filterIcon.set(R.drawable.icon_panel_change_0)
            FilterType.BEAUTY -> _filterIcon.set(R.drawable.icon_panel_change_1)
        }

    }


    fun switchFilter() {
        // The fields are not updated here. They change when the posted event reaches the
        // subscription in init.
        profileManager.cycleFilter()
    }

    fun getCurrentFilter(): FilterType {
        val type = profileManager.getFilterType()
        applyFilter(type)

        return type
    }

}
