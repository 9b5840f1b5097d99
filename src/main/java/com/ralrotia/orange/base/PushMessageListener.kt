/*
 * Logs each incoming push and hands its extras bundle to the router's "push" route under the key
 * "bundle". A null bundle is only logged. Routing exceptions are caught and printed so they do not
 * leave the listener.
 */
package com.ralrotia.orange.base

import android.content.Context
import android.os.Bundle
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.push.IPushMessageListener
import com.ralrotia.route.DMRouter

internal object PushMessageListener : IPushMessageListener {
    override fun onMessage(context: Context?, extras: Bundle?) {
        Logger.info("ThisApplication", "get Push message")
        extras?.let { bundle ->
            try {
                DMRouter.getInstance().build("push").withObject("bundle", bundle).jump()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
