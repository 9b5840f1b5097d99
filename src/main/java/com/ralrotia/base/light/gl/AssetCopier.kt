/*
 * Recursively copies one asset file or asset folder from the APK to a filesystem path, rebuilding
 * the folder tree under newPath.
 */
package com.ralrotia.base.light.gl

import android.content.Context
import java.io.File
import java.io.FileOutputStream

object AssetCopier {

    fun copyAssets(context: Context, oldPath: String, newPath: String): Boolean {
        try {
            val children = context.assets.list(oldPath)
            // A null or empty listing is treated as a single file and streamed in 4 KB chunks; any
            // other listing is a folder, and each child is copied by a recursive call.
            if (children == null || children.isEmpty()) {
                context.assets.open(oldPath).use { inputStream ->
                    FileOutputStream(File(newPath)).use { outputStream ->
                        val buffer = ByteArray(4096)
                        var len: Int
                        while (inputStream.read(buffer).also { len = it } != -1) {
                            outputStream.write(buffer, 0, len)
                        }
                        outputStream.flush()
                    }
                }
            } else {
                // The folder is created before recursing so child files have a parent directory to
                // write into.
                File(newPath).mkdirs()
                for (child in children) {
                    copyAssets(context, "$oldPath/$child", "$newPath/$child")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

}
