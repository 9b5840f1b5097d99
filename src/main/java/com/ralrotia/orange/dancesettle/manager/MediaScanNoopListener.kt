/*
 * Scan-completion callback that ignores its result, for fire-and-forget media scans.
 */
package com.ralrotia.orange.dancesettle.manager

import android.media.MediaScannerConnection
import android.net.Uri

internal object MediaScanNoopListener: MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }

}
