/*
 * Checks MediaPicker's permission hook and its result. The hook installed through
 * MediaPickerConfig records the permissions asked for and answers with the current value of allow,
 * so a single hook serves both a refused and an allowed pick. A refused pick must return code 0
 * without opening anything. An allowed pick opens a GET_CONTENT request, and the test answers it
 * with a file URI. The picker must then report code 1 with a media entry whose path holds the same
 * bytes.
 */
package com.ralrotia.shared

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ralrotia.mediaPicker.MediaPicker
import com.ralrotia.mediaPicker.MediaPickerConfig
import com.ralrotia.mediaPicker.MediaPickerOptions
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia
import com.ralrotia.orange.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J12: the picker asks the installed permission hook first, then hands back a readable copy of the pick. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPickerTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Theme set before super.onCreate, as the plain test application supplies none of its
            // own.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun hookDecidesThenPickedImageIsCopied() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var asked: Array<out String>? = null
        var allow = false
        // Reads allow when called, not when installed, so flipping allow later changes the answer.
        MediaPickerConfig.setPermissionHandler { _, callback, permissions ->
            asked = permissions
            callback(allow)
        }
        val results = ArrayList<Pair<Int, List<AlbumMedia>>>()
        // Builds a new picker on each call with default options; the callback records the result
        // code and the medias and ignores the third argument.
        fun pick() = MediaPicker.create(activity).setOptions(MediaPickerOptions())
            .setCallback { code, medias, _ -> results.add(code to medias) }.start()

        pick()
        // With default options, the hook is asked for READ_MEDIA_IMAGES alone.
        assertArrayEquals(arrayOf("android.permission.READ_MEDIA_IMAGES"), asked)
        // single also proves that the refused pick called back exactly once.
        assertEquals(0, results.single().first)

        allow = true
        pick()
        // The request the allowed pick started; receiveResult below answers it.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val source = File(activity.cacheDir, "chosen.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers that request as the chooser would, with the file's URI as data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(source)))
        // Lets the picker finish copying the pick and calling back on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // Index 1 because index 0 holds the refused pick.
        assertEquals(1, results[1].first)
        // The returned path is readable and holds the same three bytes as the chosen file.
        assertArrayEquals(byteArrayOf(1, 2, 3), File(results[1].second[0].path).readBytes())
    }
}
