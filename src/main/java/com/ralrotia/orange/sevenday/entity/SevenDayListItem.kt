/*
 * Pairs a plan detail with a mutable selected flag, and compares and hashes on both fields, so
 * changing selected changes equality and hash code.
 */
package com.ralrotia.orange.sevenday.entity

import bellenor.cz.activity.fcgi.FcgiCzSeven

class SevenDayListItem constructor(var selected: Boolean, val item: FcgiCzSeven.SevenDaysPlanDetail) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SevenDayListItem) return false

        if (selected != other.selected) return false
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, selected true with an item hash of 5 gives 31*1+5 = 36, and unselected
        // gives 5.
        var result = if (selected) 1 else 0
        result = 31 * result + item.hashCode()
        return result
    }

    override fun toString(): String {
        return "SevenDayListItemEntity(isSelected=$selected, item=$item)"
    }
}
