package com.ralrotia.base_util.e

import com.ralrotia.commonutils.ContextHolder
import java.io.File

fun interface UploadCallback {
    fun onResult(serverKey: String, isSuccess: Boolean, imgUrl: String)
}

/**
 * Image upload. The code names no upload service, so files are kept in the app's own storage
 * under upload/<subPath> and the callback gets their file:// address.
 */
class ImageUploader {
    fun upload(path: String, subPath: String, watermark: Boolean, callback: UploadCallback) {
        Thread {
            val source = File(path)
            val target = File(File(ContextHolder.getAppContext().filesDir, "upload"), File(subPath).name)
            val ok = try {
                target.parentFile?.mkdirs()
                source.copyTo(target, overwrite = true)
                true
            } catch (e: Exception) {
                false
            }
            callback.onResult(target.name, ok, if (ok) target.toURI().toString() else "")
        }.start()
    }
}
