/*
 * All of the setup happens in the constructor, so the WebView is ready once the object exists. The
 * Common and Router plugins go into a PluginEngine, which also answers handleUrl and receives
 * resume callbacks.
 */
package com.ralrotia.orange.web

import android.Manifest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.orange.adapter.PermissionRequester2
import com.ralrotia.orange.base.OBaseActivity
import com.ralrotia.orange.upgrade.VersionStore
import com.ralrotia.orange.web.jsapi.CollectInfoModule
import com.ralrotia.orange.web.jsapi.RouterModule
import com.tencent.smtt.sdk.WebView
import lib.core.webview.PluginEngine

/**
 * Configures a WebView hosted by an activity: settings, JS plugins and
 * pausing/resuming with the activity's lifecycle.
 */
class WebViewInitCase(
    private val activity: OBaseActivity,
    private val webView: WebView,
    filePermissionHelper: PermissionRequester2 =
        PermissionRequester2(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    cameraPermissionHelper: PermissionRequester2 =
        PermissionRequester2(activity, Manifest.permission.CAMERA),
    private var onReady: (() -> Unit)? = null
) {

    /**
     * One engine per instance; registration, URL interception and resume all go through it.
     */
    private var pluginEngine = PluginEngine(webView)

    init {
        with(webView) {

            isVerticalScrollBarEnabled = false
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.loadsImagesAutomatically = true
            settings.userAgentString = buildUserAgent()
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            // Fixed at 100 so that system font scaling does not resize page text.
            settings.textZoom = 100

            registerPlugins()
        }

        // The observer stays on the activity's lifecycle for its lifetime; each new instance adds
        // another.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> resumeWebView()
                    Lifecycle.Event.ON_PAUSE -> pauseWebView()
                    else -> {}
                }
            }
        })

    }

    /**
     * Appends to the WebView's current agent rather than replacing it, giving for example
     * "<default> Orange/<version>".
     */
    private fun buildUserAgent(): String {

        val ua = webView.settings.userAgentString
        val newUa = StringBuilder(ua)

        newUa.append(" Orange/${VersionStore.getCurrentVersion()}")

        Logger.i("WebViewInitCase", "UserAgent ${newUa}")
        return newUa.toString()
    }

    private fun pauseWebView() {
        webView.onPause()
    }

    private fun registerPlugins() {
        pluginEngine.register("Common",CollectInfoModule())
        pluginEngine.register("Router",RouterModule())


    }

    private fun resumeWebView() {
        webView.onResume()
        // Plugins get resume callbacks but no pause callback.
        pluginEngine.allBizPlugins.forEach { it.onResume(webView) }
    }

    fun handleUrl(view: WebView, url: String): Boolean {
        // about: URLs are always reported as handled, so the WebView does not load them.
        if (url.startsWith("about:")){
            return true
        }else{
            val pluginResult = pluginEngine.interceptUrl(url)

            // A null plugin answer means unhandled, which lets the WebView load the URL.
            return pluginResult ?: false
        }
    }


}
