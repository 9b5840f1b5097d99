// Stands in for the internal web-view library's plugin engine (lib.core.webview, not served): the
// JS bridge's native end. Pages call native modules by loading a URL of the form
// jsbridge://<module>/<method>?params=<JSON>&callbackId=<id>; interceptUrl turns such a URL into a
// JsRequest for the module registered under that name.
package lib.core.webview

import android.net.Uri
import com.hybrid.jsbridge.JsModule
import com.hybrid.jsbridge.JsRequest
import com.tencent.smtt.sdk.WebView
import org.json.JSONException
import org.json.JSONObject

class PluginEngine(private val webView: WebView) {
    private val modules = LinkedHashMap<String, JsModule>()

    val allBizPlugins: Collection<JsModule>
        get() = modules.values

    fun register(name: String, module: JsModule) {
        module.webView = webView
        modules[name] = module
    }

    /** null for an ordinary URL; true for a bridge call, which is consumed whether or not a module took it. */
    fun interceptUrl(url: String): Boolean? {
        val uri = Uri.parse(url)
        if (uri.scheme != SCHEME) return null
        val name = uri.host ?: return true
        val params = uri.getQueryParameter("params")?.let {
            try {
                JSONObject(it)
            } catch (e: JSONException) {
                null
            }
        }
        val request = JsRequest(name, uri.path?.trim('/'), params, uri.getQueryParameter("callbackId"))
        modules[name]?.handleJsRequest(request)
        return true
    }

    companion object {
        const val SCHEME = "jsbridge"
    }
}
