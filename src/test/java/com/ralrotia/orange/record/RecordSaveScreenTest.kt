package com.ralrotia.orange.record

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.assertOnScreen
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import com.ralrotia.orange.dance.compose.VideoCachePaths
import com.ralrotia.orange.databinding.BlurOverlayBinding
import com.ralrotia.orange.databinding.RecordDetailFragmentBinding
import com.ralrotia.orange.record.activities.RecordDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Saving a record to the gallery through RecordDetailFragment. A class of its own: the cache paths
 * (VideoCachePaths, RecordFileManager) are fixed at first use, so they must belong to this test's app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordSaveScreenTest {
    private val app = SignedInApp()
    private val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toInt()

    @After fun stop() = app.stop()

    @Test fun saveWritesTheDanceVideoToTheGallery() {
        app.signIn("13700000402")
        app.dance(1001, video = "rec_video_2")
        // the dance screen leaves its composed video in the cache; the poster takes the new user's default avatar
        File(VideoCachePaths.composeDir).mkdirs()
        val video = app.server.state.file("video/1001.mp4")!!
        File(VideoCachePaths.composeDir, "rec_video_2.mp4").writeBytes(video)
        val detail = Robolectric.buildActivity(RecordDetailActivity::class.java, Intent().putExtra("key_date", today)).setup().get()
        val d = DataBindingUtil.getBinding<RecordDetailFragmentBinding>(
            detail.supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!.requireView())!!
        app.waitUntil { d.contentLayout.visibility == View.VISIBLE }
        // the record's video is opened in the card's player
        assertEquals(1, d.flVideoContainer.childCount)
        assertEquals(View.GONE, d.btnDeleteRecord.visibility)
        shoot(detail, "record_detail_video")
        // delete opens the choice over the page; a tap outside it closes it
        d.llRecordDelete.tap()
        d.btnDeleteVideo.assertOnScreen()
        d.btnDeleteRecordData.assertOnScreen()
        shoot(detail, "record_delete_choice")
        d.btnCloseDelete.tap()
        assertEquals(View.GONE, d.llDeleteContainer.visibility)
        // the gallery (MediaStore) keeps what is written to the new entry
        val resolver = shadowOf(app.app.contentResolver)
        val gallery = ByteArrayOutputStream()
        resolver.setNextDatabaseIdForInserts(0)
        for (id in 0..1) resolver.registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString() + "/$id"), gallery)
        d.llRecordSave.tap()
        app.waitUntil { d.saveText.text.toString() == "已保存" }
        val entry = resolver.insertStatements.single().contentValues
        assertEquals("rec_video_2.mp4", entry.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
        assertEquals("DCIM/video", entry.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        // the stand-in exporter's poster video is the dance's video
        assertEquals(video.toList(), gallery.toByteArray().toList())
        // then offered for sharing through the app's file provider
        val send = app.nextIntent()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.ralrotia.orange.fileprovider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // record_share_dialog, the same choice as a panel of its own (no screen shows it yet)
        detail.addContentView(BlurOverlayBinding.inflate(detail.layoutInflater).root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        app.idle()
        shoot(detail, "record_share_dialog")
    }
}
