/*
 * Stores the chosen FilterType as its ordinal through the pao and posts a DanceFilterChangeEvent
 * for each change.
 */
package com.ralrotia.orange.dance.profile.settings

import com.ralrotia.core_lib.event.EventDispatcher

class DanceProfileManager constructor(private val pao: DanceProfilePao) {

    private fun persistFilter(filterType: FilterType) {
        pao.saveFilterTypeOrdinal(filterType.ordinal)
        EventDispatcher.post(DanceFilterChangeEvent(filterType))
    }

    fun cycleFilter() {
        val lastIndex = FilterType.values().lastIndex
        val currentType = getFilterType()
        val nextIndex = currentType.ordinal + 1
        // Wraps around past the last constant. For example, BG_SEG has ordinal 1, so next is 2,
        // which is past lastIndex 1, and the result is index 0, BEAUTY.
        val newIndex = if (lastIndex < nextIndex) {
            0
        } else {
            nextIndex
        }

        persistFilter(FilterType.values()[newIndex])
    }

    fun getFilterType(): FilterType {
        val filterTypeOrdinal = pao.loadFilterTypeOrdinal()
        // A stored ordinal that is out of range falls back to BEAUTY.
        return FilterType.values().getOrNull(filterTypeOrdinal) ?: FilterType.BEAUTY
    }

}
