package com.ralrotia.orange.airplay.qrcode

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.EnumSet

/**
 * 二维码信息分析器
 */
class QrCodeAnalyzer(
    private val resultCallback: ((result: Result) -> Boolean),
    ) : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader()

    // 是否正在扫码
    private var running = true

    init {
        // Decoding is limited to QR codes, so other barcode formats are never reported.
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java).apply {
            this[DecodeHintType.POSSIBLE_FORMATS] = EnumSet.of(BarcodeFormat.QR_CODE)
        }
        reader.setHints(hints)
    }

    /**
     * Rewinds first so the copy always starts at position 0, even if the buffer was already read.
     */
    private fun ByteBuffer.toBytes(): ByteArray {
        // Rewind the buffer to zero
        rewind()
        // Make sure that the buffer is read from position O to the end
        val data = ByteArray(remaining())
        // Get data from the buffer into your byte array, this will advance the buffer's position
        // to the end of the buffer
        get(data)
        return data
    }

    // 停止检测
    fun stop(){
        running = false
    }

    // 分析
    override fun analyze(image: ImageProxy) {
        // Once stopped, each frame is still closed; CameraX holds back later frames until the
        // current one is closed.
        if (!running) {
            image.close()
            return
        }

        // Get the image proxy plane
        val plane = image.planes.firstOrNull()
        val buffer = plane?.buffer
        // A frame with no first plane is closed and skipped.
        if (buffer == null) {
            image.close()
            return
        }
        // Only the first plane is decoded, as luminance rows laid out as image.width by
        // image.height.
        val bytes = buffer.toBytes()

        // Convert it to binary bitmap
        val source = PlanarYUVLuminanceSource(
            bytes,
            image.width,
            image.height,
            image.cropRect.left,
            image.cropRect.top,
            image.cropRect.width(),
            image.cropRect.height(),
            true
        )

        val bitmap = BinaryBitmap(HybridBinarizer(source))

        try{
            // 解析
            val result = reader.decodeWithState(bitmap)
            // A callback returning true stops scanning; later frames are closed without decoding.
            if (resultCallback.invoke(result)) {
                stop()
            }
        } catch (exception: NotFoundException) {
            // Nothing found
        } finally {
            // Runs after every attempt, found or not, because decodeWithState keeps state between
            // calls.
            reader.reset()
        }
        image.close()
    }

}
