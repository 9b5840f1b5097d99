/*
 * Checks the composition of the shared video. The test feeds in a preview file, an avatar bitmap
 * and a ComposeSharedVideoInfo, waits for the export listener to report completion, and then
 * confirms that the output file has content. It then inspects the stickers on the last recorded
 * TAVExporter export. The first sticker must hold the record's duration, calorie and date texts.
 * The second must hold a day-count text, the user name and the same avatar bitmap.
 */
package com.ralrotia.orange.dance.effect.sticker

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.dance.compose.ComposeSharedVideoInfo
import com.ralrotia.orange.dance.compose.VideoCachePaths
import com.ralrotia.orange.dance.compose.VideoComposeProcessor
import com.tencent.tav.core.AssetExportSession
import com.tencent.tavkit.component.TAVExporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The shared video: the preview video under the record's info sticker and the user's sticker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareComposeStickersTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test fun sharedVideoStickersCarryTheRecordsTextsAndTheAvatar() {
        ContextHolder.init(app)
        // The preview gets 2048 non-empty bytes (0 to 127, then wrapping negative through toByte)
        // so the compose has an input file to read.
        val preview = VideoCachePaths.getComposePath("1003_20261216150000")
        File(preview).writeBytes(ByteArray(2048) { it.toByte() })
        val avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Only onExportCompleted sets this. On an error or cancel it stays null and the loop runs
        // to its deadline.
        var done: String? = null
        val listener = object : TAVExporter.ExportListener {
            override fun onExportStart() {}
            override fun onExporting(progress: Float) {}
            override fun onExportCompleted(outputPath: String) { done = outputPath }
            override fun onExportCancel() {}
            override fun onExportError(session: AssetExportSession?) {}
        }
        val output = VideoCachePaths.getSharedComposePath("1003_20261216150000")
        // The info carries the date "12/16", the calorie "170", the duration "03:20" and 3 days.
        VideoComposeProcessor(45).composeSharedVideo(preview, avatar, output, listener,
            ComposeSharedVideoInfo("12/16", "170", "03:20", 3))
        val deadline = System.currentTimeMillis() + 10_000
        // Composition finishes asynchronously, so the main looper is idled until the completion
        // callback has run.
        while (done == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(output, done)
        assertTrue(File(output).length() > 0)
        // The cast requires the global effect of the most recent export to be a
        // StickerOverlayEffect.
        val stickers = (TAVExporter.exported.last().globalVideoEffect as StickerOverlayEffect).stickers
        // The texts come out as duration, calorie, date, which is the reverse of their argument
        // order.
        assertEquals(listOf("03:20", "170", "12/16"), stickers[0].stickerTextItems.map { it.text })
        // The day count 3 from the info appears inside the first text, followed by the current
        // user's name.
        assertEquals(listOf("已燃脂3天", UserManager.getInstance().getUserName()), stickers[1].stickerTextItems.map { it.text })
        // assertSame demands the very bitmap instance passed in.
        assertSame(avatar, stickers[1].stickerImageItems[0].bitmap)
    }
}
