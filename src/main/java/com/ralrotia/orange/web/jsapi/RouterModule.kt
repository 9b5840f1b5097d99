/*
 * Handles the "Router" bridge method "navigateBack" by finishing the current activity and
 * returning true; every other method returns false.
 */
package com.ralrotia.orange.web.jsapi

import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.commonutils.log.Logger
import com.hybrid.jsbridge.JsRequest

class RouterModule : BaseJsApiModule("Router") {
    override fun handleJsRequest(data: JsRequest?): Boolean {
        super.handleJsRequest(data)
        return when (data?.method) {
            "navigateBack" -> {
                Logger.i("RouterJsApiModule", "js let native navigate back page")
                // If no activity is current, nothing is finished, yet true is still returned.
                ContextHolder.getCurrentActivity()?.finish()
                return true
            }
            else -> {
                false
            }
        }
    }
}
