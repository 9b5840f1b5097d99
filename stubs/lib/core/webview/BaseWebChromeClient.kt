// Stands in for the internal web-view library's chrome client (lib.core.webview, not served): an
// X5 WebChromeClient that answers a page's file input by starting the system picker
// (ACTION_GET_CONTENT, request code 1) through the host's StartActivityListener, and hands the
// picked files back to the page in handleActivityResult.
package lib.core.webview

import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

open class BaseWebChromeClient : WebChromeClient() {
    interface StartActivityListener {
        fun startActivityForResult(intent: Intent, requestCode: Int)
    }

    private var startActivityListener: StartActivityListener? = null
    private var pendingFiles: ValueCallback<Array<Uri>>? = null

    fun setStartActivityListener(listener: StartActivityListener?) {
        startActivityListener = listener
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?
    ): Boolean {
        val listener = startActivityListener ?: return false
        pendingFiles?.onReceiveValue(null)
        pendingFiles = filePathCallback
        val type = params?.acceptTypes?.firstOrNull { it.isNotEmpty() } ?: "*/*"
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type)
        if (params?.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        listener.startActivityForResult(intent, FILE_CHOOSER_REQUEST)
        return true
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST) return
        val callback = pendingFiles ?: return
        pendingFiles = null
        val uris = if (resultCode == android.app.Activity.RESULT_OK && data != null) {
            data.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } }
                ?: data.data?.let { arrayOf(it) }
        } else null
        callback.onReceiveValue(uris)
    }

    companion object {
        const val FILE_CHOOSER_REQUEST = 1
    }
}
