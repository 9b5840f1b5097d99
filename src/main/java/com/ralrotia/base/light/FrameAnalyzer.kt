package com.ralrotia.base.light

import android.annotation.SuppressLint
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

/**
 * Converts YUV_420_888 camera frames to NV21 and passes them to the callback
 * together with the frame format and size.
 */
class FrameAnalyzer(
    private val analyzerCallback: (
            nv21: ByteArray,
            format: Int,
            width: Int,
            height: Int) -> Unit)
    : ImageAnalysis.Analyzer {
    /**
     * Output is width*height Y bytes followed by interleaved V,U pairs, one pair per 2x2 block.
     * For example, 640x480 gives 307200 + 76800*2 = 460800 bytes.
     */
    private fun toNv21(image: Image): ByteArray {
        val nv21: ByteArray
        val yBuffer: ByteBuffer = image.planes[0].buffer
        val uBuffer: ByteBuffer = image.planes[1].buffer
        val vBuffer: ByteBuffer = image.planes[2].buffer
        val ySize = image.width * image.height
        val uvSize = image.width * image.height / 4
        nv21 = ByteArray(ySize + uvSize * 2)

        var rowStride = image.planes[0].rowStride
        val pixelStride = image.planes[0].pixelStride
        // With no row padding, the whole Y plane is copied in one call.
        if (rowStride == image.width) {
            yBuffer.get(nv21, 0, ySize)
        } else {
            var padding: Long = 0
            var yOffset: Long = 0
            var srcIndex: Long = 0

            // With padded rows, only width bytes per row go into the output.
            while (yOffset < ySize) {
                srcIndex += padding
                yBuffer.position(srcIndex.toInt())
                yBuffer.get(nv21, yOffset.toInt(), image.width)
                srcIndex += image.width
                yOffset  += image.width
                padding = (rowStride - image.width).toLong()
            }
        }
        rowStride = image.planes[2].rowStride
        val vPixelStride: Int = image.planes[2].pixelStride
        var nv21Index = ySize
        val rowStrideU: Int = image.planes[1].rowStride
        val pixelStrideU: Int = image.planes[1].pixelStride

        if (vPixelStride == 2 && rowStride == image.width && uBuffer[0] == vBuffer[1]) {
            // maybe V and U planes overlap as per NV21, which means vBuffer[1] is alias of uBuffer[0]
            val savePixel = vBuffer[1]
            // Writing vBuffer[1] and reading uBuffer[0] shows whether both buffers share memory.
            // Testing both 0 and 255 rules out a chance match, and the original byte is restored
            // afterwards.
            vBuffer.put(1, 0.toByte())
            if (uBuffer[0].toInt() == 0) {
                vBuffer.put(1, 255.toByte())
                if (uBuffer[0].toInt() == 255) {
                    vBuffer.put(1, savePixel)
                    // When the buffers share memory, the V buffer already holds the VU order,
                    // starting at its first byte; the U plane's last byte ends it.
                    vBuffer[nv21, ySize, 2 * uvSize - 1]
                    nv21[ySize + 2 * uvSize - 1] = uBuffer[2 * uvSize - 2]
                    return nv21 // shortcut
                }
            }

            // unfortunately, the check failed. We must save U and V pixel by pixel
            vBuffer.put(1, savePixel)
        }

        // Fallback: one V byte then one U byte per 2x2 block, read at the same offset in both
        // planes.
        var trow = 0
        while (trow < image.height / 2) {
            var tcol = 0
            while (tcol < image.width / 2) {
                val vuPos = trow * rowStride + tcol * vPixelStride
                nv21[nv21Index++] = vBuffer[vuPos]
                nv21[nv21Index++] = uBuffer[vuPos]
                tcol++
            }
            trow++
        }
        return nv21
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage != null) {
            val nv21 = toNv21(mediaImage)
            analyzerCallback(nv21, image.format, image.width, image.height)
        }
        // The frame is closed in every case, so CameraX can deliver the next one; a frame with no
        // image is dropped.
        image.close()
    }

}
