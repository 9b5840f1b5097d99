/*
 * Robolectric tests of AirPlayManager over LelinkSourceSDK with test receivers: discovery; pin, QR
 * and list-tap connection; screen mirroring and stop; and VideoEncoder's handling of key frames.
 * Setup registers two receivers, binds the SDK and runs the main looper so the found devices and
 * the state are published. Teardown unbinds, clears the receivers and every ShadowMediaCodec
 * encoder a test added. Mirrored frames arrive without the main looper, so the mirroring test
 * polls the receiver's frame counter with sleeps.
 */
package com.ralrotia.orange.airplay

import android.app.Application
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.hpplay.component.screencapture.encode.VideoEncoder
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.orange.airplay.control.AirPlayManager
import com.ralrotia.orange.airplay.control.AirPlayManager.MirrorState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec
import java.nio.ByteBuffer

/** Casting through AirPlayManager and the Lelink stand-in: find, connect, mirror, stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirPlayCastTest {
    /**
     * The receiver the pin test aims at; its last argument, 246810, is the pin connectWithPinCode
     * must match to connect it.
     */
    private val tv = LelinkServiceInfo("tv-42", "Living room TV", "127.0.0.1", 0, "246810")

    @Before fun setUp() {
        ContextHolder.init(RuntimeEnvironment.getApplication())
        // Bedroom TV is added first, which is the order the service list reports and the item the
        // list-tap test binds.
        LelinkSourceSDK.addReceiver(LelinkServiceInfo("tv-7", "Bedroom TV", "127.0.0.1", 0, "135790"))
        LelinkSourceSDK.addReceiver(tv)
        AirPlayManager.bindSdk()
        idle()
    }

    @After fun tearDown() {
        AirPlayManager.unbindSdk()
        LelinkSourceSDK.clearReceivers()
        ShadowMediaCodec.clearCodecs()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun findsReceiversConnectsByPinMirrorsAndStops() {
        assertEquals(MirrorState.INITED, AirPlayManager.getStatus().value)
        assertEquals(listOf("Bedroom TV", "Living room TV"), AirPlayManager.getServiceList().value!!.map { it.name })

        AirPlayManager.connectWithPinCode("000000")
        idle()
        // A pin that matches no receiver leaves the state at INITED.
        assertEquals(MirrorState.INITED, AirPlayManager.getStatus().value)
        AirPlayManager.connectWithPinCode("246810")
        idle()
        assertEquals(MirrorState.CONNECTED, AirPlayManager.getStatus().value)
        assertEquals(tv, AirPlayManager.getServiceInfo())

        // the device's encoder: each raw screen image comes out as one H.264 slice
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { _, out ->
            out.put(byteArrayOf(0, 0, 0, 1, 0x41, 1, 2, 3))
        })
        // The shadow encoder registered just above writes the same slice bytes for each input, so
        // frames reach the receiver without a real codec.
        AirPlayManager.startMirror()
        idle()
        assertEquals(MirrorState.IN_MIRROR, AirPlayManager.getStatus().value)
        val screen = LelinkSourceSDK.getInstance().receiverScreen!!
        val deadline = System.currentTimeMillis() + 5000
        // Frames arrive without the main looper running, so the test polls for at least three, up
        // to 5 s in steps of 20 ms.
        while (screen.frames.get() < 3 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue("frames on the TV: ${screen.frames.get()}", screen.frames.get() >= 3)
        // The mirrored width must be a positive multiple of 16.
        assertTrue(screen.width > 0 && screen.width % 16 == 0 && screen.height > 0)

        AirPlayManager.stopMirror()
        idle()
        assertEquals(MirrorState.CONNECTED, AirPlayManager.getStatus().value)
        assertNull(LelinkSourceSDK.getInstance().receiverScreen)
        // An unchanged count 200 ms after stopping shows that nothing feeds the TV any more.
        val after = screen.frames.get()
        Thread.sleep(200)
        assertEquals(after, screen.frames.get())

        AirPlayManager.disconnect()
        idle()
        assertEquals(MirrorState.INITED, AirPlayManager.getStatus().value)
        assertNull(AirPlayManager.getServiceInfo())
    }

    /** A key frame the encoder puts out behind its parameter sets is handed on as the slice alone. */
    @Test fun aKeyFrameBehindItsParameterSetsIsHandedOnAsTheSliceAlone() {
        // For each codec the parameter sets go into csd-0, csd-1 and so on, and the frame passed
        // in is all sets followed by the key-frame slice. For AVC that is 7 + 6 + 8 = 21 bytes.
        // processAvcFrame returns 0 and leaves the buffer so its remaining bytes equal the 8-byte
        // slice, since ByteBuffer equality compares remaining content. HEVC packs two sets into
        // one 13-byte csd-0, again 21 bytes in and 8 left.
        val idr = byteArrayOf(0, 0, 0, 1, 0x65, 9, 9, 9)
        listOf(
            "video/avc" to listOf(byteArrayOf(0, 0, 0, 1, 0x67, 1, 2), byteArrayOf(0, 0, 0, 1, 0x68, 3)),
            "video/hevc" to listOf(byteArrayOf(0, 0, 0, 1, 0x40, 1, 0, 0, 0, 1, 0x42, 1, 2))
        ).forEach { (mime, sets) ->
            ShadowMediaCodec.addEncoder(mime, ShadowMediaCodec.CodecConfig(64, 64) { _, _ -> })
            val format = MediaFormat.createVideoFormat(mime, 64, 64)
            sets.forEachIndexed { i, set -> format.setByteBuffer("csd-$i", ByteBuffer.wrap(set)) }
            // mimeType is static on VideoEncoder, so the test sets it per codec and puts AVC back
            // at the end for later tests.
            VideoEncoder.mimeType = mime
            val encoder = VideoEncoder().apply {
                codec = MediaCodec.createEncoderByType(mime)
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            }
            val frame = ByteBuffer.wrap(sets.reduce { a, b -> a + b } + idr)
            assertEquals(0, encoder.processAvcFrame(frame, 0, MediaCodec.BufferInfo()))
            assertEquals(mime, ByteBuffer.wrap(idr), frame)
        }
        VideoEncoder.mimeType = MediaFormat.MIMETYPE_VIDEO_AVC
    }

    @Test fun connectsByQrCodeAndByListTap() {
        // The QR link's uid names tv-42, so the living room receiver becomes the connected
        // service.
        AirPlayManager.connectWithQrCode("lelink://connect?uid=tv-42")
        idle()
        assertEquals(tv, AirPlayManager.getServiceInfo())
        AirPlayManager.disconnect()
        idle()
        // a tap in the device list connects through the SDK directly
        com.ralrotia.orange.airplay.connection.DeviceItemHandler().connectDevice(
            android.view.View(RuntimeEnvironment.getApplication()),
            com.ralrotia.orange.airplay.device.LelinkServiceItem().apply {
                // Binds the first listed service, Bedroom TV, so the tap connects to it.
                bindItem(0, AirPlayManager.getServiceList().value!![0])
            })
        idle()
        assertEquals(MirrorState.CONNECTED, AirPlayManager.getStatus().value)
        assertEquals("Bedroom TV", AirPlayManager.getServiceInfo()!!.name)
    }
}
