// Stands in for the internal report library's sender (com.ralrotia.report, not served): it logs
// each event and keeps what it sent, in order, where a test can read it. No network.
package com.ralrotia.report

import android.util.Log

object ReportSender {
    /** Tag of the application the report module bound, written in each log line. */
    @Volatile
    var appTag: String = "ReportSender"

    val sent: MutableList<Pair<String, Map<String, String>>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun send(event: String, data: Map<String, String>) {
        Log.i(appTag, "send $event $data")
        sent.add(event to HashMap(data))
    }
}
