package com.ralrotia.boot.manager

import com.tencent.beacon.event.open.BeaconReport

/**
 * Start-up identity: the signed-in user id and the device id (qimei) that Beacon gives. The qimei is
 * fetched once, when the first callback registers, and every callback hears of it.
 */
class BootManager private constructor() {
    interface QimeiCallback {
        fun onQimeiUpdated(q: String)
    }

    private val callbacks = mutableListOf<QimeiCallback>()

    @Volatile
    var qimei: String = ""
        private set

    @Volatile
    private var userId: Long = 0L

    fun setUserId(id: Long) {
        userId = id
    }

    fun registerQimeiCallback(callback: QimeiCallback) {
        synchronized(callbacks) { callbacks.add(callback) }
        if (qimei.isNotEmpty()) {
            callback.onQimeiUpdated(qimei)
            return
        }
        BeaconReport.getInstance().getQimei { q ->
            qimei = q.qimeiNew ?: ""
            synchronized(callbacks) { callbacks.toList() }.forEach { it.onQimeiUpdated(qimei) }
        }
    }

    companion object {
        private val instance = BootManager()

        @JvmStatic
        fun getInstance(): BootManager = instance
    }
}
