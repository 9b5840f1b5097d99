/*
 * Saves a bitmap to the device gallery on the IO dispatcher, titling it with a timestamped path.
 */
package com.ralrotia.base_util

import android.graphics.Bitmap
import android.provider.MediaStore
import com.ralrotia.commonutils.ContextHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 照片工具类，提供图片保存功能
 * 处理图片的存储路径生成和相册保存操作
 */
object PhotoUtils {

    private fun buildImagePath(): String {
        val file = File("${ContextHolder.getAppContext().filesDir.absolutePath}/image/")
        if (!file.exists()) {
            file.mkdirs()
        }
        // Creates the directory if absent, then appends the current milliseconds to its absolute
        // path.
        return "${file.absoluteFile}${System.currentTimeMillis()}"
    }

    // 保存图片到相册
     suspend fun saveBitToAlbum(bmp: Bitmap) = withContext(Dispatchers.IO) {
        // Returns the content URI string, or null if storing fails.
        return@withContext MediaStore.Images.Media.insertImage(ContextHolder.getAppContext().contentResolver, bmp, buildImagePath() + ".jpg", "")
    }
}
