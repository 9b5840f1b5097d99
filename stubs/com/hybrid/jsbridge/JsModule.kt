// Stands in for the internal JS bridge library's module base (com.hybrid.jsbridge, not served): a
// named group of native methods a page can call. A module answers a request with sendResult, which
// calls the page's window.jsBridgeCallback(callbackId, result) in the web view it is registered
// with (lib.core.webview.PluginEngine).
package com.hybrid.jsbridge

import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

open class JsModule(val module: String) {
    var webView: WebView? = null

    /** Handles a request; true when this module knows the method. */
    open fun handleJsRequest(data: JsRequest?): Boolean = false

    fun sendResult(request: JsRequest?, result: JSONObject) {
        val view = webView ?: return
        val id = JSONObject.quote(request?.callbackId ?: "")
        val script = "window.jsBridgeCallback && window.jsBridgeCallback($id, $result)"
        view.post { view.evaluateJavascript(script, null) }
    }

    open fun onResume(webView: WebView) {}
}
