/*
 * Stores the current version string under a fixed key through MmkvStore and reads back whatever
 * was last stored there; instance exposes the object as a static field for Java callers.
 */
package com.ralrotia.orange.upgrade

import com.ralrotia.orange.adapter.MmkvStore

object VersionStore {
    @JvmField
    val instance: VersionStore = this

    fun saveLastVersion() {
        val config = getCurrentVersion();
        MmkvStore.putString("app_last_version", config)
    }

    fun getLastVersion(): String? {
        return MmkvStore.getString("app_last_version")
    }

    fun getCurrentVersion(): String {
        return "1.1.0.1210"
    }
}
