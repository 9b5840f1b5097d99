/*
 * Drives the cast screen against a local OrangeServer, with two receivers registered on the
 * casting SDK before each test. One test finds both devices, connects by a typed code, starts and
 * stops mirroring, then reconnects by tapping a list row. The other feeds the QR scanner prepared
 * camera frames and expects it to connect and close. Two helpers pump the main looper: idle() runs
 * whatever is queued, and waitFor polls a condition so that background work can finish. tearDown
 * resets the manager, receivers, codecs and system properties so that one test's state does not
 * reach the next.
 */
package com.ralrotia.orange.airplay

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.ralrotia.orange.R
import com.ralrotia.orange.airplay.activities.AirPlayActivity
import com.ralrotia.orange.airplay.control.AirPlayManager
import com.ralrotia.orange.airplay.scan.AirPlayLinkFragment
import com.ralrotia.orange.airplay.scan.AirPlayScanQrcodeFragment
import com.ralrotia.orange.databinding.AirPlayLinkFragmentBinding
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import net.core.http.NetClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowToast
import server.OrangeServer
import java.time.Duration

/** The cast screen (route air_play_page) and its QR scanner, with the Lelink stand-in's receivers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CastScreensTest {
    @get:Rule val dir = TemporaryFolder()
    private lateinit var server: OrangeServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The uid tv-42 and code 246810 are what the scanned QR text names and what the first test
     * types. Both tests therefore expect to end up linked to this receiver, and the scan test
     * waits until getServiceInfo() equals it.
     */
    private val tv = LelinkServiceInfo("tv-42", "Living room TV", "127.0.0.1", 0, "246810")

    @Before fun setUp() {
        server = OrangeServer(0).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        // This receiver is registered first, so the device list shows Bedroom TV at row 0 and
        // Living room TV at row 1, the order the first test asserts and taps.
        LelinkSourceSDK.addReceiver(LelinkServiceInfo("tv-7", "Bedroom TV", "127.0.0.1", 0, "135790"))
        LelinkSourceSDK.addReceiver(tv)
    }

    @After fun tearDown() {
        // These calls go to the types rather than to instances, so their state outlives this test
        // object and has to be reset here.
        AirPlayManager.unbindSdk()
        LelinkSourceSDK.clearReceivers()
        ShadowMediaCodec.clearCodecs()
        // Only the scan test sets the camera properties. Clearing a property that is absent just
        // returns null, so both are cleared every time.
        System.clearProperty("camera.frames")
        System.clearProperty("camera.size")
        server.stop()
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each round sleeps 20 ms of real time and then advances the looper by 20 ms, so both
     * background threads and delayed posts make progress. The deadline is 5 s of wall time, and
     * the failure message names [what].
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!cond()) {
            check(System.currentTimeMillis() < deadline) { "no $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The row at [i], scrolled into view. */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        // A row only gets a holder after layout has run on the looper, so the lookup is polled
        // rather than made once.
        waitFor("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun screen(): Pair<AirPlayActivity, AirPlayLinkFragmentBinding> {
        val activity = Robolectric.buildActivity(AirPlayActivity::class.java).setup().get()
        idle()
        // The binding is taken from the link fragment's own view, so the assertions read the same
        // views that the fragment updates.
        val fragment = activity.supportFragmentManager.fragments.first { it is AirPlayLinkFragment }
        return activity to DataBindingUtil.getBinding(fragment.requireView())!!
    }

    /** The linked TV shows in place of the code entry (a Group applies its visibility when laid out). */
    private fun AirPlayLinkFragmentBinding.linkedTo(name: String) {
        // 50 ms of looper time lets the pending layout pass run, so the Group has applied its
        // visibility to its members before isShown is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(View.VISIBLE, groupAirplayLinkSuccess.visibility)
        assertEquals(app.getString(R.string.airplay_linked, name), tvAirplayLinkInfo.text.toString())
        assertTrue(tvAirplayLinkInfo.isShown)
        // isShown is true only if every ancestor is visible, so this checks that the Group really
        // hid the code field, the action and the clear icon.
        assertFalse(etAirplayCode.isShown || actionText.isShown || clearIcon.isShown)
    }

    @Test fun castScreenFindsTheTvConnectsByCodeMirrorsAndStops() {
        val (activity, b) = screen()
        assertEquals(View.VISIBLE, b.groupAirplayLinkInput.visibility)
        val list = b.rvAirplayEquipmentList
        // The device list fills asynchronously, so it is polled until both registered receivers
        // are present.
        waitFor("devices: ${list.adapter?.itemCount}") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Bedroom TV", "Living room TV"),
            (0..1).map { ((list.row(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })
        shoot(activity, "air_play_page")

        // Tapping the action while the code field is empty only shows a toast asking for the code.
        // Its text is read from the toast_text view of the custom toast layout.
        b.actionText.tap()
        idle()
        assertEquals(app.getString(R.string.airplay_input_airplay_code),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        b.etAirplayCode.tap()
        b.etAirplayCode.setText("246810")
        shoot(activity, "air_play_page_code")
        // 246810 is the code of tv, so this tap links to Living room TV.
        b.actionText.tap()
        idle()
        b.linkedTo("Living room TV")
        shoot(activity, "air_play_page_linked")
        assertEquals(View.VISIBLE, b.tvOpenScreenMirror.visibility)
        assertEquals(View.VISIBLE, b.tvDisconnect.visibility)

        // An H.264 encoder with 64 KiB buffers is registered on Robolectric's MediaCodec shadow
        // before mirroring starts. Every output buffer receives the same fixed eight bytes, and
        // the test waits for these to reach the receiver as frames.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { _, out ->
            out.put(byteArrayOf(0, 0, 0, 1, 0x41, 1, 2, 3))
        })
        b.tvOpenScreenMirror.tap()
        idle()
        // While mirroring, only the stop button is visible; open and disconnect are hidden.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(b.tvOpenScreenMirror.visibility, b.tvDisconnect.visibility, b.tvStopScreenMirror.visibility))
        // The receiver's screen keeps a running frame count, which is polled until it is above
        // zero.
        val tvScreen = LelinkSourceSDK.getInstance().receiverScreen!!
        waitFor("frames on the TV") { tvScreen.frames.get() > 0 }

        b.tvStopScreenMirror.tap()
        idle()
        assertEquals(View.VISIBLE, b.tvOpenScreenMirror.visibility)
        // Disconnect brings back the code entry. The extra 50 ms below again lets the Group apply
        // its visibility before isShown is checked.
        b.tvDisconnect.tap()
        idle()
        assertEquals(View.VISIBLE, b.groupAirplayLinkInput.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(b.etAirplayCode.isShown)
        assertFalse(b.tvAirplayLinkInfo.isShown)

        // a tap on a device in the list connects to it
        list.row(0).tap()
        idle()
        b.linkedTo("Bedroom TV")
    }

    /** NV21 frames: a white one, then one with the QR code of [text] in the luma plane. */
    private fun frames(text: String, w: Int = 320, h: Int = 240) = dir.newFile().apply {
        outputStream().use { out ->
            out.write(ByteArray(w * h * 3 / 2) { if (it < w * h) 0xEB.toByte() else 0x80.toByte() })
            val nv21 = ByteArray(w * h * 3 / 2) { if (it < w * h) 0xEB.toByte() else 0x80.toByte() }
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
            // Only the set modules of the BitMatrix are changed, to luma 0x10. All other pixels
            // keep the background value, which gives the decoder its contrast.
            for (y in 0 until m.height) for (x in 0 until m.width) if (m[x, y]) nv21[(y + 20) * w + x + 60] = 0x10
            out.write(nv21)
        }
    }

    @Test fun scanScreenReadsTheTvCodeAndConnects() {
        // These two properties point the camera at the frame file and give its size. 320x240 must
        // match the w and h that frames() wrote.
        System.setProperty("camera.frames", frames("lelink://cast?uid=tv-42").path)
        System.setProperty("camera.size", "320x240")
        // The camera permission is granted before the screen opens, so the scanner can start
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (activity, b) = screen()
        // On this screen the clear icon opens the QR scanner fragment, as the next assertion
        // checks.
        b.clearIcon.tap()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is AirPlayScanQrcodeFragment })
        shoot(activity, "air_play_scan_qrcode")

        // The scanned uid tv-42 selects the receiver held in tv. The wait ends once the manager
        // reports that receiver as the connected service.
        waitFor("connection") { AirPlayManager.getServiceInfo() == tv }
        idle()
        // Once connected, the scanner fragment has been removed, and the link screen shows the
        // linked TV.
        assertTrue(activity.supportFragmentManager.fragments.none { it is AirPlayScanQrcodeFragment })
        b.linkedTo("Living room TV")
    }
}
