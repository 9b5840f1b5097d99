/*
 * Turns the callback-based ImageUploader.upload into a suspend call returning the uploaded image
 * URL or throwing CoreException on failure.
 */
package com.ralrotia.base_util.upload

import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CoreException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 上传辅助扩展函数
 * 提供图片上传的简化调用
 */

/**
 * 扩展函数：上传图片文件
 * @param path 文件路径
 * @param subPath 子路径
 * @param watermark 是否添加水印
 * @return 返回上传后的URL
 */
suspend fun ImageUploader.uploadFile(path: String, subPath: String, watermark: Boolean): String = suspendCoroutine {
    // The callback must fire exactly once: a second call throws on resume, and no call leaves the
    // coroutine suspended, since suspendCoroutine is not cancellable.
    upload(path, subPath, watermark, object : UploadCallback {
        override fun onResult(serverKey: String, isSuccess: Boolean, imgUrl: String) {
            Logger.info("PostImageClient", "uploadFile $isSuccess")
            if (isSuccess) {
                it.resume(imgUrl)
            } else {
                it.resumeWithException(CoreException(msg = "图片上传失败"))
            }
        }
    })
}
