/*
 * Base for the bridge modules: logs each request's method and params, then defers to JsModule.
 */
package com.ralrotia.orange.web.jsapi

import androidx.annotation.CallSuper
import com.ralrotia.commonutils.log.Logger
import com.hybrid.jsbridge.JsModule
import com.hybrid.jsbridge.JsRequest

abstract class BaseJsApiModule(module: String) : JsModule(module) {
    /**
     * Overrides must call this first so every request gets logged.
     */
    @CallSuper
    override fun handleJsRequest(data: JsRequest?): Boolean {
        val params = data?.params
        Logger.i(
            "JsApiModule",
            "有js request来了, method is ${data?.method}, params is ${params}"
        )
        return super.handleJsRequest(data)
    }
}
