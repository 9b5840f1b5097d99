/*
 * Reads and writes the filter ordinal as an Int in MmkvStore under a single key.
 */
package com.ralrotia.orange.dance.profile.settings

import com.ralrotia.orange.adapter.MmkvStore

class DanceProfilePao {

    fun loadFilterTypeOrdinal() = MmkvStore
        .getInt("dance_profile_filter_type")

    fun saveFilterTypeOrdinal(value: Int) = MmkvStore
        .putInt("dance_profile_filter_type", value)

}
