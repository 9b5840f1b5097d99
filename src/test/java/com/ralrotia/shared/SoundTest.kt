/*
 * Plays a web URL through SoundPoolManager, stops it, releases the manager and plays the URL
 * again, checking the manager's mediaPlayer after each step. The URL is never fetched:
 * ShadowMediaPlayer is given media info for it, so the shadow player can prepare and play it.
 */
package com.ralrotia.shared

import android.app.Application
import android.os.Looper
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.orange.sound.SoundPoolManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** J15: play starts a web track once prepared, stop ends it, release leaves the manager usable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundTest {
    @Test
    fun playStopReleasePlay() {
        ContextHolder.init(RuntimeEnvironment.getApplication())
        val url = "http://127.0.0.1/guide.mp3"
        // MediaInfo(5000, 0) is a 5000 ms track with no preparation delay. Without media info for
        // this data source, the shadow player cannot play the URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5000, 0))

        SoundPoolManager.play(url, false)
        // Runs the queued main-looper work, including the shadow's pending prepare callback, so
        // that playback has started before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SoundPoolManager.mediaPlayer.isPlaying)
        assertFalse(SoundPoolManager.mediaPlayer.isLooping)

        SoundPoolManager.stopPlaying()
        assertFalse(SoundPoolManager.mediaPlayer.isPlaying)

        // Playing again after release, this time with true, checks that the manager can still
        // prepare and start a track.
        SoundPoolManager.release()
        SoundPoolManager.play(url, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SoundPoolManager.mediaPlayer.isPlaying)
    }
}
