/*
 * Checks that the QR analyzers of the qrcode module and of the AirPlay feature decode codes from
 * frames played back by FileCamera. frames writes raw NV21 frames into a temporary file, either
 * blank or carrying a QR code drawn into the luma plane. Each test starts a FileCamera over that
 * file with an analyzer that pushes decoded text into a queue, then waits up to three seconds for
 * a result. The AirPlay test also registers a receiver with the Lelink SDK, so the decoded cast
 * code can be matched to it.
 */
package com.ralrotia.qrcode

import android.app.Application
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.orange.airplay.control.AirPlayManager
import host.camera.FileCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** QR codes read from camera frames (the file camera) by the two scanners' analyzers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrScanTest {
    /**
     * JUnit deletes the folder and its frame files after each test.
     */
    @get:Rule val dir = TemporaryFolder()

    /**
     * The frame size used both for building frames and for the FileCamera that reads them, so the
     * two have to agree.
     */
    private val w = 320
    private val h = 240

    /** NV21 frames: white, with the QR code of [text] drawn in the luma plane when given. */
    private fun frames(vararg texts: String?): File {
        val file = dir.newFile()
        file.outputStream().use { out ->
            for (text in texts) {
                // At 320 by 240 there are 76,800 luma bytes followed by 38,400 chroma bytes,
                // 115,200 in all; the first w * h bytes form the luma plane.
                val nv21 = ByteArray(w * h * 3 / 2) { if (it < w * h) 0xEB.toByte() else 0x80.toByte() }
                if (text != null) {
                    // A 200 by 200 BitMatrix; a set cell is a dark module.
                    val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
                    for (y in 0 until m.height) for (x in 0 until m.width) {
                        // The offsets place the code's corner at x 60, y 20, so it covers columns
                        // 60 to 259 and rows 20 to 219, inside the frame; only luma bytes are
                        // written.
                        if (m[x, y]) nv21[(y + 20) * w + x + 60] = 0x10
                    }
                }
                // Frames are written back to back in argument order, so a null first argument
                // yields a blank leading frame.
                out.write(nv21)
            }
        }
        return file
    }

    private fun scanWithModule(file: File): String? {
        val results = LinkedBlockingQueue<String>()
        val camera = FileCamera(file, w, h, 30)
        camera.start(QrCodeAnalyzer { results.add(it); true })
        try {
            // poll returns null when nothing is decoded within three seconds, which is what the
            // blank-frame case expects.
            return results.poll(3, TimeUnit.SECONDS)
        } finally {
            // In finally, so the camera stops even when the poll throws.
            camera.stop()
        }
    }

    @Test fun moduleScannerDecodesACodeAndNothingFromBlankFrames() {
        // The blank frame first means the analyzer must go past a frame with no code and still
        // decode the next one.
        assertEquals("https://example.org/join?id=7", scanWithModule(frames(null, "https://example.org/join?id=7")))
        assertNull(scanWithModule(frames(null, null)))
    }

    @Test fun airPlayScannerReadsTheCastCodeAndConnects() {
        ContextHolder.init(RuntimeEnvironment.getApplication())
        // The first argument "tv-42" is the uid that the scanned cast code below names.
        val tv = LelinkServiceInfo("tv-42", "Living room TV", "127.0.0.1", 0, "246810")
        LelinkSourceSDK.addReceiver(tv)
        try {
            AirPlayManager.bindSdk()
            // Lets the main-looper work started by bindSdk finish before scanning.
            shadowOf(Looper.getMainLooper()).idle()
            val results = LinkedBlockingQueue<String>()
            val camera = FileCamera(frames(null, "lelink://cast?uid=tv-42"), w, h, 30)
            camera.start(com.ralrotia.orange.airplay.qrcode.QrCodeAnalyzer { results.add(it.text); true })
            val text = results.poll(3, TimeUnit.SECONDS)
            camera.stop()
            // what AirPlayLinkFragment does with the scanner's bus message
            AirPlayManager.connectWithQrCode(text!!)
            shadowOf(Looper.getMainLooper()).idle()
            // The service AirPlayManager settles on after the code is the very receiver registered
            // above.
            assertEquals(tv, AirPlayManager.getServiceInfo())
        } finally {
            // In finally, so later tests start without a bound SDK or the added receiver.
            AirPlayManager.unbindSdk()
            LelinkSourceSDK.clearReceivers()
        }
    }
}
