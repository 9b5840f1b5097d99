/*
 * Runs VideoComposeProcessor once end to end. A real player first caches the course video of 1003
 * from the server into the path the composer reads. A 1 KB byte pattern is then written at the
 * dance recording path, and the preview compose is started. The test watches exportLiveData for
 * the state sequence and progress, and afterwards checks the output file, the decodability of two
 * background drawables, and that the recording file is gone.
 */
package com.ralrotia.orange.dance

import android.app.Application
import android.graphics.BitmapFactory
import android.os.Looper
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.orange.R
import com.ralrotia.orange.dance.compose.ExportState
import com.ralrotia.orange.dance.compose.VideoCachePaths
import com.ralrotia.orange.dance.compose.VideoComposeProcessor
import com.ralrotia.orange.dance.singledance.ScoreRank
import com.tencent.superplayer.api.SuperPlayerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.OrangeServer
import java.io.File

/** After a dance with auto-save on, the preview compose runs to completion and leaves its file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DanceComposeTest {
    /**
     * A fresh server per test; only its baseUrl is used, to build the video URL.
     */
    private lateinit var server: OrangeServer
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before fun start() {
        server = OrangeServer(0).start()
        ContextHolder.init(app)
    }

    @After fun stop() = server.stop()

    /**
     * Sleeps before each idle and asserts nothing itself; the test's own assertions report a
     * timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test fun autoSavedDanceIsComposedIntoThePreviewVideo() {
        // The course player caches the course video where the composer reads it (auto-save on).
        val coursePath = VideoCachePaths.getCourseVideoPath(1003)
        // Player id 101 is passed both here and in the video info below.
        val player = SuperPlayerFactory.createMediaPlayer(app, 101, SuperPlayerFactory.createPlayerVideoView(app, false))
        player.openMediaPlayer(app, SuperPlayerFactory.createVideoInfoForUrl(
            "${server.baseUrl}files/video/1003.mp4", 101, null, coursePath), 0)
        // The cache file is non-empty only once the player has written to it, so release happens
        // after the copy has begun.
        idleUntil { File(coursePath).length() > 0 }
        player.release()
        // The session's recording (the platform encoder can't run on this host: its file stands in).
        val recording = VideoCachePaths.createDanceVideoPath(1003)
        // Bytes 0, 1, …, 255 repeated four times, at the path the composer takes as the recording.
        File(recording).writeBytes(ByteArray(1024) { it.toByte() })

        val states = mutableListOf<ExportState>()
        val progress = mutableListOf<Float>()
        // Registered before the compose starts so that START is captured; progress is kept only
        // for EXPORTING events.
        VideoComposeProcessor.exportLiveData.observeForever {
            states += it.state
            if (it.state == ExportState.EXPORTING) progress += it.progress
        }
        val output = VideoCachePaths.getComposePath("1003_20261216150000")
        VideoComposeProcessor(45).composePreviewVideo(coursePath, recording, output, null,
            mutableMapOf(2 to ScoreRank.PREFECT, 4 to ScoreRank.GOOD))
        // ERROR also ends the wait, so a failed compose shows up as an assertion on states rather
        // than as a ten-second hang.
        idleUntil { ExportState.COMPLETED in states || ExportState.ERROR in states }

        assertEquals(ExportState.START, states.first())
        assertEquals(ExportState.COMPLETED, states.last())
        // Every reported progress value must lie in 0..1, and at least one must have been
        // reported.
        assertTrue(progress.isNotEmpty() && progress.all { it in 0f..1f })
        assertTrue(File(output).length() > 0)
        // The composer's backgrounds are pictures it decodes (an XML shape decodes to null).
        for (id in listOf(R.drawable.bg_video_blur, R.drawable.bg_video_mask)) assertNotNull(BitmapFactory.decodeResource(app.resources, id))
        // A finished compose no longer needs the raw recording.
        assertTrue(!File(recording).exists())
    }
}
