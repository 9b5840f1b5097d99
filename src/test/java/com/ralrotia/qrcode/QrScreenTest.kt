/*
 * Runs the module's scan activity end to end. A single NV21 frame carrying a QR code is written to
 * a temporary file, system properties point the file camera at it and give its size, the camera
 * permission is granted, and QrCodeConfig.listener collects what the screen decodes. The test
 * waits up to three seconds for the text and destroys the activity afterwards. clear removes both
 * properties and the listener, so no state carries into later tests.
 */
package com.ralrotia.qrcode

import android.Manifest
import android.app.Application
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ralrotia.commonutils.ContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The module's scan screen (NBQrCodeActivity) on the host's file camera hands the code to its listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrScreenTest {
    @get:Rule val dir = TemporaryFolder()

    @After fun clear() {
        System.clearProperty("camera.frames")
        System.clearProperty("camera.size")
        QrCodeConfig.listener = null
    }

    @Test fun scanScreenHandsTheCodeToTheListener() {
        val app = RuntimeEnvironment.getApplication()
        ContextHolder.init(app)
        val w = 320
        val h = 240
        // Same layout as in QrScanTest: 76,800 luma bytes at 320 by 240, then the chroma bytes.
        val frame = ByteArray(w * h * 3 / 2) { if (it < w * h) 0xEB.toByte() else 0x80.toByte() }
        val m = QRCodeWriter().encode("https://example.org/join?id=7", BarcodeFormat.QR_CODE, 200, 200)
        // The code spans columns 60 to 259 and rows 20 to 219, drawn only in the luma plane.
        for (y in 0 until m.height) for (x in 0 until m.width) if (m[x, y]) frame[(y + 20) * w + x + 60] = 0x10
        System.setProperty("camera.frames", dir.newFile().apply { writeBytes(frame) }.path)
        // Gives the size as width x height, here "320x240".
        System.setProperty("camera.size", "${w}x$h")
        // Granted before the activity is built, so the screen finds the camera permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val codes = LinkedBlockingQueue<String>()
        // Queues the text and ignores the first argument; poll below waits for it.
        QrCodeConfig.listener = { _, text -> codes.add(text); true }

        val screen = Robolectric.buildActivity(NBQrCodeActivity::class.java).setup()
        try {
            assertEquals("https://example.org/join?id=7", codes.poll(3, TimeUnit.SECONDS))
        } finally {
            // In finally, so the activity and its camera are destroyed even if the assertion
            // fails.
            screen.destroy()
        }
    }
}
