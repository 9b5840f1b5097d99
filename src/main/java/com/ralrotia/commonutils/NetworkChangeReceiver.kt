/*
 * Turns connectivity broadcasts into NetworkListener calls. The receiver looks up the
 * ConnectivityManager once, and on each broadcast it passes the active network at that moment,
 * which may be null.
 */
package com.ralrotia.commonutils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

interface NetworkListener {
    fun onNetworkStateChanged(info: NetworkInfo?)
}

/** Hands the active network to [listener] on each connectivity broadcast. */
class NetworkChangeReceiver(context: Context, private val listener: NetworkListener) : BroadcastReceiver() {
    /**
     * Taken from the application context, and the constructor's context is not kept. A null
     * service makes every report null.
     */
    private val connectivity = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onNetworkStateChanged(connectivity?.activeNetworkInfo)
    }
}
