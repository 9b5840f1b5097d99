/*
 * Keeps at most one download running, saving files into a body folder under the app's files
 * directory. A start request keeps the running task if that task's URL begins with the requested
 * URL. Otherwise it cancels the running task and starts a new one. Progress and status events go
 * to the latest caller's listener, and the task is dropped once it reaches an ending state. A
 * separate helper reads text from a zip entry.
 */
package com.ralrotia.orange.dance

import android.app.Application
import android.text.TextUtils
import base.net.download.DownloadTask
import com.ralrotia.commonutils.log.Logger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

class Downloader(private val application: Application) : DownloadTask.Listener {

    private var task: DownloadTask? = null
    private var listener: DownloadTask.Listener? = null

    /**
     * Returns null when the folder could not be created and does not already exist; mkdirs returns
     * false for an existing folder, so isDirectory covers that case.
     */
    fun getDownloadFile(fileName: String): File? =
        File(application.filesDir, subDirName).let {
            if (it.mkdirs() || it.isDirectory) File(it, fileName) else null
        }

    override fun onProgress(downloadTask: DownloadTask?) {
        listener?.onProgress(downloadTask)
    }

    override fun onStatusChanged(downloadTask: DownloadTask?) {
        Logger.info("dana", "DownloadTask change = ${downloadTask?.state}")
        listener?.onStatusChanged(downloadTask)
        downloadTask?.let {
            // these states end the current task
            if (it.state == 3
                || it.state == 4
                || it.state == 6
            ) {
                // With the task cleared, the next startDownload builds a new task instead of
                // comparing against or cancelling the finished one.
                task = null
            }
            Unit
        }
    }

    fun startDownload(downloadUrl : String, fileName : String, downladListener : DownloadTask.Listener) {
        // The https form is used both for the duplicate check and the download, so http and https
        // requests count as the same. A host whose server speaks plain http turns the upgrade off
        // with the setting HTTPS_PROPERTY=false.
        var url = if (System.getProperty(HTTPS_PROPERTY, "true").toBoolean()) downloadUrl.replace("http://", "https://") else downloadUrl
        val file = getDownloadFile(fileName)
        task?.let { task: DownloadTask ->
            if (task.url?.startsWith(url) == true) {
                // Returning here keeps the earlier listener, so downladListener receives no events
                // for the ongoing download.
                return
            }
            task.cancel()
        }
        task = DownloadTask(url, file)
        task?.start()
        task?.setListener(this)
        listener = downladListener
    }

    /**
     * Finds the first entry whose name starts with subFileName and returns its lines joined with
     * no separators, or an empty string when no entry matches.
     */
    fun readZipEntry(zipPath: String?, subFileName: String) : String{
        var zipEntryContent = ""
        val zipFile = ZipFile(zipPath)
        try {
        val bis = BufferedInputStream(FileInputStream(zipPath))
        val zis = ZipInputStream(bis)
        try {

        var zipEntry: ZipEntry? = null
        zipEntry = zis.nextEntry
        while (zipEntry != null) {
            if (zipEntry.name.startsWith(subFileName) ) {
                val br = BufferedReader(InputStreamReader(zipFile.getInputStream(zipEntry)))
                var line: String? = ""
                // Reading stops at the end of the entry or at the first empty line, because
                // isEmpty is true for both null and an empty string, so any lines after a blank
                // one are not read.
                while (!TextUtils.isEmpty(br.readLine().also { line = it })) {
                    zipEntryContent += line
                }
                br.close()
                break
            }

            println()
            zipEntry = zis.nextEntry
        }
        // 在 Entry 结束后，记得要关闭流
        zis.closeEntry()
        } finally {
            zis.close()
        }
        } finally {
            zipFile.close()
        }
        return zipEntryContent
    }

    companion object {
        private const val subDirName = "body"
        const val HTTPS_PROPERTY = "orange.download.https"
    }
}
