/*
 * Saves a bitmap into the device image collection through MediaStore.Images.Media.insertImage on
 * the IO dispatcher and returns what insertImage returns. Any exception becomes a CoreException
 * carrying the localized save-failure message.
 */
package com.ralrotia.orange.adapter

import android.graphics.Bitmap
import android.provider.MediaStore
import com.ralrotia.base_util.ext.getString
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CoreException
import com.ralrotia.orange.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PhotoSaver {
    /**
     * Creates filesDir/image/ on first use and returns that directory path followed by the current
     * time in milliseconds; the result serves only as the title passed to insertImage.
     */
    private fun createImageFileName() = run {
        val imageDir = "${ContextHolder.getAppContext().filesDir.absolutePath}/image/"
        val fileDir = File(imageDir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        "${fileDir.absoluteFile}${System.currentTimeMillis()}"
    }

    /**
     * 保存bitmap到相册
     */
    suspend fun saveBitmapToAlbum(bitmap: Bitmap): String = withContext(Dispatchers.IO) {
        try {
            MediaStore.Images.Media.insertImage(
                ContextHolder.getAppContext().contentResolver, bitmap,
                "${createImageFileName()}.jpg", "")
        } catch (e: Exception) {
            // The underlying error is only logged at debug level, so callers see just the
            // localized message.
            Logger.d("PhotoUtils", "saveBitToAlbum err ${e.localizedMessage}")
            throw CoreException(msg = getString(R.string.save_fail))
        }
    }
}
