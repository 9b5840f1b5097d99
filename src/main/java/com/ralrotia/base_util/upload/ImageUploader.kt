package com.ralrotia.base_util.upload

import net.core.http.NetClient
import net.core.http.Session
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import kotlin.concurrent.thread

/** Told once per upload: the key it was asked under, whether it worked and the file's URL. */
fun interface UploadCallback {
    fun onResult(serverKey: String, isSuccess: Boolean, imgUrl: String)
}

/**
 * Uploads a picture to the backend's upload path (POST upload/avatar, signed in) and reports the
 * URL the server keeps it under. [watermark] is not applied: the upload path takes the file as is.
 */
class ImageUploader {
    fun upload(path: String, subPath: String, watermark: Boolean, callback: UploadCallback) {
        thread(name = "image-upload") {
            val url = try {
                val conn = URI(NetClient.baseUrl + "upload/avatar").toURL().openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "image/jpeg")
                conn.setRequestProperty("X-Uid", Session.uid.toString())
                Session.key?.let { conn.setRequestProperty("X-Skey", it) }
                conn.outputStream.use { it.write(File(path).readBytes()) }
                if (conn.responseCode == 200) conn.inputStream.use { String(it.readBytes()) } else null
            } catch (e: Exception) {
                null
            }
            callback.onResult(subPath, url != null, url.orEmpty())
        }
    }
}
