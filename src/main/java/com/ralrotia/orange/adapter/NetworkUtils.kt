/*
 * Reads the connection type and the Wi-Fi MAC address from system services; each falls back to a
 * fixed answer when its service or data is missing.
 */
package com.ralrotia.orange.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

object NetworkUtils {
    /** "wifi", "mobile" or "none" for the active network. */
    fun getNetworkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = cm?.activeNetworkInfo
        return when {
            // A missing service, no active network and an unconnected network all give none. Any
            // connected type other than Wi-Fi counts as mobile.
            info == null || !info.isConnected -> "none"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            else -> "mobile"
        }
    }

    /** The Wi-Fi MAC address; Android has answered the fixed "02:00:00:00:00:00" since 6.0. */
    @SuppressLint("HardwareIds")
    fun getMacAddress(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifi?.connectionInfo?.macAddress ?: "02:00:00:00:00:00"
    }
}
