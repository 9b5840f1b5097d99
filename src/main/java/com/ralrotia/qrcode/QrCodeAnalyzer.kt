/*
 * Decodes QR codes from camera frames with ZXing and hands each decoded text to the callback. Each
 * frame's luminance plane is copied, cropped and binarized, then decoded. A true return from the
 * callback turns scanning off, after which frames are only closed.
 */
package com.ralrotia.qrcode

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.EnumSet

internal class QrCodeAnalyzer(
    private val resultCallback: (result: String) -> Boolean
) : ImageAnalysis.Analyzer {

    /**
     * 如果 resultCallback return true,
     * [QrCodeAnalyzer] 会自己停掉重新扫描, 反之不会
     */
    private var scanning = true

    /**
     * Limiting formats to QR_CODE keeps the reader from trying other barcode types.
     */
    private val reader = MultiFormatReader().apply {
        val hints: MutableMap<DecodeHintType, Any> = EnumMap(DecodeHintType::class.java)
        hints[DecodeHintType.POSSIBLE_FORMATS] = EnumSet.of(BarcodeFormat.QR_CODE)
        setHints(hints)
    }

    private fun ByteBuffer.toByteArray(): ByteArray {
        // Rewind first so a position left by an earlier read does not shorten the copy.
        rewind()
        return ByteArray(remaining()).also { get(it) }
    }

    fun stop() {
        scanning = false
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        if (scanning) {
            image.planes.firstOrNull()?.buffer?.let { buffer ->
                val data = buffer.toByteArray()
                // The first plane holds luminance. rowStride serves as the data width because rows
                // may be padded, and the crop rect selects the area to decode.
                val source = PlanarYUVLuminanceSource(
                    data,
                    image.planes[0].rowStride,
                    image.height,
                    image.cropRect.left,
                    image.cropRect.top,
                    image.cropRect.width(),
                    image.cropRect.height(),
                    false
                )
                val bitmap = BinaryBitmap(HybridBinarizer(source))

                try {
                    val rawResult = reader.decodeWithState(bitmap)
                    if (resultCallback(rawResult.text)) {
                        stop()
                    }
                } catch (ignored: NotFoundException) {
                } finally {
                    // Resets the reader after every frame, whether decoding found a code or not.
                    reader.reset()
                }
            }
        }

        // Closed in every case, because CameraX delivers no further frames until the current one
        // is closed.
        image.close()
    }
}
