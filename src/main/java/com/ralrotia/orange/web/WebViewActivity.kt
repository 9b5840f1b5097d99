/*
 * Hosts a routed full-page WebView that loads a URL taken from the launching intent or from saved
 * state. onCreate inflates the layout, reads and decodes the arguments, applies full screen,
 * configures clients through WebViewInitCase, then loads the URL. URL interception is delegated to
 * WebViewInitCase.handleUrl, and activity launches requested by the chrome client go through
 * startNewActivity, with results fed back for request code 1.
 */
package com.ralrotia.orange.web

import android.content.Intent
import android.os.Bundle
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.orange.base.OBaseActivity
import com.ralrotia.orange.databinding.ActivityWebviewBinding
import com.ralrotia.route.DMRouteUri
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import lib.core.webview.BaseWebChromeClient
import okio.ByteString.Companion.decodeBase64
import java.net.URLDecoder
import java.util.Locale

@DMRouteUri(host = WebViewActivity.HOST_WEB_VIEW)
@AndroidEntryPoint
open class WebViewActivity : Hilt_WebViewActivity() {

    /**
     * Set in onCreate; any member that reads it, including initCase, must run after that.
     */
    protected lateinit var binding: ActivityWebviewBinding

    /**
     * Holds the decoded URL, which is also saved so that recreation skips decoding.
     */
    var url: String = ""
    private var showTitle = true
    private var fullScreen = false

    /**
     * Lazy so that construction waits for binding; first touched in setupWebView.
     */
    protected val initCase: WebViewInitCase by lazy { WebViewInitCase(this, binding.webView) }

    /**
     * Kept as a field so that onActivityResult can hand results to the same instance.
     */
    private val chromeClient: BaseWebChromeClient = object : BaseWebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    private fun setupWebView() {
        with(initCase) {
            with(binding.webView) {
                // Routes the chrome client's activity requests through the overridable
                // startNewActivity.
                chromeClient.setStartActivityListener(
                    object : BaseWebChromeClient.StartActivityListener {
                        override fun startActivityForResult(
                            intent: Intent,
                            requestCode: Int
                        ) {
                            this@WebViewActivity.startNewActivity(intent, requestCode)
                        }

                    }
                )

                setWebChromeClient(chromeClient)
                setWebViewClient(object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        Logger.i(
                            "WebViewActivity",
                            "page finish url:${view?.url}"
                        )
                    }

                    override fun onReceivedError(
                        view: WebView,
                        errorCode: Int,
                        description: String,
                        failingUrl: String
                    ) {
                        super.onReceivedError(view, errorCode, description, failingUrl)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        // Returning true stops the WebView from loading the URL itself.
                        return this@WebViewActivity.shouldOverrideUrlLoadingURL(view, url)
                    }


                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError
                    ) {
                        super.onReceivedError(view, request, error)
                    }


                })
            }
        }
    }


    /**
     * Base64 is decoded only when the encode extra equals base64 in any letter case; invalid
     * base64 falls back to the raw string, and the result is always URL-decoded, so a%20b becomes
     * a b.
     */
    private fun decodeUrl(url: String): String {
        if (url.isEmpty()) {
            return url
        }
        val encode = intent.getStringExtra(KEY_ENCODE)?.lowercase(Locale.getDefault())
        if (encode == "base64") {
            val data = url.decodeBase64()
            val u = data?.utf8() ?: url
            return URLDecoder.decode(u)
        }
        return URLDecoder.decode(url)
    }

    /**
     * Saved state wins over the intent, and its URL is used as-is because it was stored already
     * decoded.
     */
    protected open fun readArguments(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_URL) ?: ""
            showTitle = savedInstanceState.getBoolean(KEY_SHOW_TITLE, true)
            fullScreen = savedInstanceState.getBoolean(KEY_IS_FULL_SCREEN, fullScreen)
        } else {
            url = decodeUrl(intent.getStringExtra(KEY_URL) ?: "")
            showTitle = intent.getBooleanExtra(KEY_SHOW_TITLE, true)
            fullScreen = intent.getBooleanExtra(KEY_IS_FULL_SCREEN, fullScreen)
        }
    }

    protected open fun applyFullScreen() {
        // Turning off fitsSystemWindows lets content draw under the system bars; otherwise nothing
        // changes.
        if (fullScreen) {
            binding.root.fitsSystemWindows = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 reaches the chrome client; other results are ignored here.
        if (requestCode == 1) {
            chromeClient.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getPageName(): String {
        return "web"
    }

    override fun isStatusBarFullScreen(): Boolean {
        return false
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: arguments must be read before full screen is applied and the URL is
        // loaded, and clients must be set before loading.
        readArguments(savedInstanceState)
        applyFullScreen()
        setupWebView()
        binding.webView.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.loadUrl("")
        binding.webView.destroy()
    }

    /**
     * Saves the already-decoded URL, matching how readArguments restores it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_URL, url)
        outState.putBoolean(KEY_SHOW_TITLE, showTitle)
        outState.putBoolean(KEY_IS_FULL_SCREEN, fullScreen)
    }

    open fun shouldOverrideUrlLoadingURL(view: WebView, url: String): Boolean {
        return initCase.handleUrl(view,url)
    }

    open fun startNewActivity(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    /**
     * Keys shared by intent extras and the saved-state bundle.
     */
    companion object {
        const val HOST_WEB_VIEW = "webview"
        const val KEY_URL = "url"
        const val KEY_SHOW_TITLE = "show_title"
        const val KEY_IS_FULL_SCREEN = "is_full_screen"
        const val KEY_ENCODE = "encode"
        const val KEY_TITLE = "title"

    }
}
