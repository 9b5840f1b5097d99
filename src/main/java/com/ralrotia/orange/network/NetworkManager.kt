package com.ralrotia.orange.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.jeremyliao.liveeventbus.LiveEventBus

class NetworkManager {

    /**
     * Each connectivity broadcast posts the current active network to LiveEventBus, keyed by the
     * event's qualified class name, so observers must use that same key.
     */
    fun init(mContext: Context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val connectivityManager =
                    mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                connectivityManager?.let {
                    LiveEventBus.get<Any>(NetworkStateEvent::class.qualifiedName!!)
                        .post(NetworkStateEvent(it.activeNetworkInfo))
                }
            }
        }
        val intentFilter = IntentFilter()
        // Only connectivity changes reach this receiver.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        mContext.registerReceiver(receiver, intentFilter)
    }
}
