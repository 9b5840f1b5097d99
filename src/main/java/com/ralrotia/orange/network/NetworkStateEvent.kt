/*
 * Wraps the active network info for bus subscribers; null means no network is active.
 */
package com.ralrotia.orange.network

import android.net.NetworkInfo

class NetworkStateEvent(val info: NetworkInfo?)
