/*
 * Manages recording media on disk: mp4 files in the compose cache, JPEG first-frame thumbnails in
 * the app's external cache, and copies exported to DCIM/video in shared storage. Object init and
 * most entry points call createDirectories, so the paths exist again after deleteCache wipes the
 * external cache contents. Suspending functions switch to the IO dispatcher. The plain path
 * helpers build the names that getRecordVideoFirstImage and getRecordVideoFileUri look up by id.
 * Export goes through MediaStore on API 29 and newer, and through a direct copy plus a media scan
 * below that.
 */
package com.ralrotia.orange.dancesettle.manager

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils as OsFileUtils
import android.provider.MediaStore
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.ralrotia.base_util.ext.getString
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.dance.compose.VideoCachePaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

object RecordFileManager {

    /**
     * This is null when no external cache dir is available; deleteCache then does nothing and
     * getCacheFileSize reports 0 bytes.
     */
    private val externalCacheDir = ContextHolder.getAppContext().externalCacheDir?.path
    private val videoFileDir = VideoCachePaths.composeDir + "/"
    val imageCacheDir = "$externalCacheDir/image/"
    private val publicVideoDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/video"

    init {
        createDirectories()
    }

    suspend fun deleteCache(): Unit = withContext(Dispatchers.IO) {
        // Only the children are removed and the cache directory itself stays; this also wipes
        // imageCacheDir, which createDirectories recreates on later calls.
        externalCacheDir?.let { File(it) }?.listFiles()?.forEach {
            deleteRecursively(it)
        }
    }

    fun deleteRecursively(file: File) {
        if (!file.exists()) {
            return
        }
        // File.delete fails on a non-empty directory, so children are removed depth first before
        // the directory itself.
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                if (it.isDirectory) {
                    deleteRecursively(it)
                } else {
                    it.delete()
                }
            }
        }
        file.delete()
    }

    suspend fun deleteVideoCache(id: String) = withContext(Dispatchers.IO) {
        val file = File("$videoFileDir${id}.mp4")
        if (file.exists()) {
            // Returns the delete result, or false when no video exists for the id.
            file.delete()
        } else {
            false
        }
    }

    suspend fun getCacheFileSize(): String = withContext(Dispatchers.IO) {
        formatFileSize((externalCacheDir?.let { getFileSize(File(it)) } ?: 0L).toDouble())
    }

    /**
     * Sums file lengths recursively; a plain file or an unreadable directory yields null from
     * listFiles and so counts as 0.
     */
    fun getFileSize(file: File): Long {
        var size: Long = 0
        try {
            val flist = file.listFiles()
            if (flist != null) {
                for (i in flist.indices) {
                    if (flist[i].isDirectory) {
                        size += getFileSize(flist[i])
                    } else {
                        size += flist[i].length()
                    }
                }
            }
        } catch (e: IOException) {
            Logger.d("RecordFileManager", "getFileSize error mes: " + e.message)
        }
        return size
    }

    /**
     * Picks the largest unit the size reaches, dividing by powers of 1024 and rounding half up to
     * two places; below 1024 bytes the result is fixed at "0.0M". Example: 1536.0 is not under
     * 1024 but is under 1024², so 1536 / 1024 = 1.5 gives "1.50K".
     */
    fun formatFileSize(size: Double): String {
        return if (size / 1024.0 < 1) {
            "0.0M"
        } else if (size / 1024.0.pow(2.0) < 1) {
            val kbsize = BigDecimal(size / 1024.0)
            kbsize.setScale(2, RoundingMode.HALF_UP).toPlainString() + "K"
        } else if (size / 1024.0.pow(3.0) < 1) {
            val MBsize = BigDecimal(size / 1024.0.pow(2.0))
            MBsize.setScale(2, RoundingMode.HALF_UP).toPlainString() + "M"
        } else if (size / 1024.0.pow(4.0) < 1) {
            val GBsize = BigDecimal(size / 1024.0.pow(3.0))
            GBsize.setScale(2, RoundingMode.HALF_UP).toPlainString() + "G"
        } else {
            val TBsize = BigDecimal(size / 1024.0.pow(4.0))
            TBsize.setScale(2, RoundingMode.HALF_UP).toPlainString() + "T"
        }
    }

    fun getImageFilePath(fileName: String): String {
        return "$imageCacheDir$fileName.jpeg"
    }

    fun getVideoFilePath(fileName: String): String {
        return "$videoFileDir${fileName}.mp4"
    }

    suspend fun getRecordVideoFileUri(id: String) = withContext(Dispatchers.IO) {
        if (TextUtils.isEmpty(id)) {
            return@withContext null
        }
        createDirectories()
        val file = File("$videoFileDir${id}.mp4")
        if (file.exists()) {
            Uri.fromFile(file)
        } else {
            null
        }
    }


    suspend fun getRecordVideoFirstImage(id: String) = withContext(Dispatchers.IO) {
        createDirectories()
        var shotUri: Uri? = null
        val fileName = getImageFilePath(id)
        val localFile = File(fileName)
        // A JPEG saved on an earlier call is reused, so the frame is decoded at most once per id
        // while the cache survives.
        if (localFile.exists()) {
            //存在
            shotUri = Uri.fromFile(localFile)
        } else {
            val videoName = getVideoFilePath(id)
            val videoFile = File(videoName)
            if (videoFile.exists()) {
                // 获取视频第一帧首图（而不是获取VideoThumbnail）
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(videoName)
                    // 帧图片
                    val bitmap = media.getFrameAtTime(0)
                    // When no frame can be read, or setDataSource or the write throws, shotUri
                    // stays null and the function returns null.
                    if (bitmap != null) {
                        localFile.createNewFile()
                        val fos = FileOutputStream(fileName)
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                        } finally {
                            fos.close()
                        }
                        bitmap.recycle()
                        shotUri = Uri.fromFile(localFile)
                    }
                } catch (e: java.io.IOException) {
                } catch (e2: java.lang.IllegalArgumentException) {
                } finally {
                    // Released in finally so the retriever's native resources are freed on every
                    // path.
                    media.release()
                }
            }
        }
        shotUri
    }

    fun hasRecordVideo(fileName: String): Boolean {
        createDirectories()
        // Looks only at the legacy public DCIM/video path, using the file name plus .mp4.
        val file = File("$publicVideoDir/${fileName}.mp4")
        if (file.exists()) {
            return true
        }
        return false
    }

    /**
     * Copies rather than moves, so the source file is left in place; returns false for an empty or
     * missing path, otherwise the export result.
     */
    suspend fun moveFileToDcim(path: String?) = withContext(Dispatchers.IO) {
        if (TextUtils.isEmpty(path)) {
            return@withContext false
        }
        val file = File(path)
        if (!file.exists()) {
            return@withContext false
        }
        createDirectories()
        insertVideoToMediaStore(file)
    }

    private fun insertVideoToMediaStore(file: File): Boolean {
        // API 29 and newer write through MediaStore with a relative path under DCIM/video instead
        // of a direct file path.
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/video"
                )
            }
            val context = ContextHolder.getAppContext()
            val resolver = context.getContentResolver()
            // A null insert result means no row was created, so the export fails without copying.
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            uri?.let { _uri ->
                var os: OutputStream? = null
                val fis = FileInputStream(file)
                try {
                    os = resolver.openOutputStream(_uri)
                    os?.let { OsFileUtils.copy(fis, it) }
                } catch (e: IOException) {
                    // On a failed open or copy, the half-created MediaStore entry is deleted so no
                    // empty video is left listed.
                    resolver.delete(_uri, null, null)
                    return false
                } finally {
                    os?.close()
                    fis.close()

                }
            }
        } else {
            val targetFile = File("$publicVideoDir/${file.name}")
            try {
                // copyTo does not overwrite, so an existing file with the same name raises
                // FileAlreadyExistsException and the export reports false after a toast.
                file.copyTo(targetFile)
                // Without a scan, the copied file may not appear in the media library until the
                // system rescans it.
                scanMediaFile(targetFile)
            } catch (e: FileAlreadyExistsException) {
                ToastHelper.showToast(
                    getString(R.string.record_file_already_exists)
                )
                return false
            }
        }
        return true
    }

    private fun scanMediaFile(file: File) {
        MediaScannerConnection.scanFile(
            ContextHolder.getAppContext(),
            arrayOf(file.absolutePath),
            arrayOf("video/mp4"),
            MediaScanNoopListener
        )
    }

    private fun createDirectories() {

        FileUtils.createOrExistsDir(videoFileDir)
        FileUtils.createOrExistsDir(imageCacheDir)
        FileUtils.createOrExistsDir(publicVideoDir)
    }
}
