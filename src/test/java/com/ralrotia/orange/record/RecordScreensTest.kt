/*
 * Drives the record screens through SignedInApp: the list in RecordActivity, the detail in
 * RecordDetailActivity and the permission settings panel. Each test signs in with its own phone
 * number and seeds dances through the app. root finds the fragment tagged ROOT_FRAGMENT_TAG and
 * its binding, and row waits until a list position has a bound view holder. openList and
 * openDetail open the screens as a user would, with openDetail starting the intent the list row
 * produced. The tests check the empty state, a day's record and its deletion everywhere, the order
 * of days, and that the auto-save switch survives reopening.
 */
package com.ralrotia.orange.record

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.orange.R
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.assertOnScreen
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import com.ralrotia.orange.databinding.RecordDetailFragmentBinding
import com.ralrotia.orange.databinding.RecordDetailItemBinding
import com.ralrotia.orange.databinding.RecordItemInfoBinding
import com.ralrotia.orange.databinding.RecordListFragmentBinding
import com.ralrotia.orange.databinding.RecordPermissionSettingFragmentBinding
import com.ralrotia.orange.dancesettle.fragment.RecordDetailFragment
import com.ralrotia.orange.dancesettle.fragment.RecordPermissionSettingFragment
import com.ralrotia.orange.record.activities.RecordActivity
import com.ralrotia.orange.record.activities.RecordDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Dance records through RecordActivity/RecordListFragment, RecordDetailActivity/RecordDetailFragment and the settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordScreensTest {
    /**
     * Created with the test instance. Sign-in happens inside each test, so every test uses its own
     * account.
     */
    private val app = SignedInApp()
    /**
     * Today as a yyyyMMdd int, compared with the detail intent's key_date extra.
     */
    private val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toInt()

    @After fun stop() = app.stop()

    private fun <T : ViewDataBinding> root(activity: AppCompatActivity): T =
        DataBindingUtil.getBinding(activity.supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!.requireView())!!

    /**
     * findViewHolderForAdapterPosition stays null until the row is laid out and bound, so this
     * waits for that first.
     */
    private fun <T : ViewDataBinding> row(list: RecyclerView, i: Int): T {
        app.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i)!!.itemView)!!
    }

    private fun openList(): Pair<ActivityController<RecordActivity>, RecordListFragmentBinding> {
        val c = Robolectric.buildActivity(RecordActivity::class.java).setup()
        val b = root<RecordListFragmentBinding>(c.get())
        // Even an empty account has one row, today's placeholder, so this returns as soon as any
        // row is present.
        app.waitUntil { b.rvRecordList.adapter?.itemCount ?: 0 > 0 }
        return c to b
    }

    /** Opens the detail page the way the list's row does, with the day's date. */
    private fun openDetail(list: RecordListFragmentBinding): Pair<ActivityController<RecordDetailActivity>, RecordDetailFragmentBinding> {
        // Row 0 is the day's row. Its intent is collected through nextIntent and then started by
        // hand.
        row<RecordItemInfoBinding>(list.rvRecordList, 0).root.tap()
        app.idle()
        val intent = app.nextIntent()!!
        assertEquals(RecordDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(today, intent.getIntExtra("key_date", 0))
        val c = Robolectric.buildActivity(RecordDetailActivity::class.java, intent).setup()
        val b = root<RecordDetailFragmentBinding>(c.get())
        app.waitUntil { b.rvRecordList.adapter?.itemCount ?: 0 > 0 }
        return c to b
    }

    @Test fun emptyListThenOneDanceShownInListAndDetailThenDeletedEverywhere() {
        app.signIn("13700000401")
        val (first, empty) = openList()
        // With no dances, the only row is the placeholder.
        assertEquals(1, empty.rvRecordList.adapter!!.itemCount)
        assertEquals("燃烧--千卡", row<RecordItemInfoBinding>(empty.rvRecordList, 0).titleText.text.toString())
        assertEquals(View.VISIBLE, empty.recordVideoSettingHint.bvCommissionInfo.visibility)
        empty.recordVideoSettingHint.bvCommissionInfo.assertOnScreen()
        row<RecordItemInfoBinding>(empty.rvRecordList, 0).root.tap()
        app.idle()
        // Tapping the placeholder starts nothing.
        assertNull(app.nextIntent())
        // The first list is fully destroyed before a new one is opened.
        first.pause().stop().destroy()

        app.dance(1001, video = "rec_video_1")
        val (list, b) = openList()
        assertEquals(2, b.rvRecordList.adapter!!.itemCount)
        // One dance gives 45 kcal on the day's row.
        assertEquals("燃烧45千卡", row<RecordItemInfoBinding>(b.rvRecordList, 0).titleText.text.toString())
        // the day and, after it, today's placeholder, side by side
        app.waitUntil { row<RecordItemInfoBinding>(b.rvRecordList, 1).actionPanel.isShown }
        row<RecordItemInfoBinding>(b.rvRecordList, 1).actionPanel.assertOnScreen()
        shoot(list.get(), "record_list")
        // Only paused and stopped, so the test can restart this same list after the detail's
        // deletion.
        list.pause().stop()

        val (detail, d) = openDetail(b)
        val rec = row<RecordDetailItemBinding>(d.rvRecordList, 0)
        assertEquals("阳光舞步", rec.tvChoose.text.toString())
        assertEquals("第1天燃脂记录", d.tvRecordTitle.text.toString())
        assertEquals("45千卡", d.tvRecordItemInfoTotalCal.text.toString())
        assertEquals(View.GONE, d.emptyLayout.visibility)
        // the dance's video is not on this device: its card and actions hide, the record can be deleted
        app.waitUntil { d.btnDeleteRecord.isShown }
        assertEquals(View.GONE, d.llRecordShare.visibility)
        shoot(detail.get(), "record_detail")

        d.btnDeleteRecord.tap()
        app.idle()
        val fragment = detail.get().supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG") as RecordDetailFragment
        // The confirm dialog hangs under the fragment's child manager with the tag
        // "MessageDialog", and its left text confirms.
        val confirm = fragment.childFragmentManager.findFragmentByTag("MessageDialog") as DialogFragment
        confirm.requireView().findViewById<TextView>(R.id.tv_left_text).tap()
        app.waitUntil { d.rvRecordList.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, d.emptyLayout.visibility)
        app.waitUntil { !d.btnDeleteRecord.isShown }
        shoot(detail.get(), "record_detail_empty")

        // back on the list: the day is gone
        detail.pause().stop().destroy()
        // Restarting and resuming makes the list load again, after which only the placeholder row
        // remains.
        list.restart().resume()
        app.waitUntil { b.rvRecordList.adapter!!.itemCount == 1 }
    }

    @Test fun daysReadOldestFirstWithTodaysPlaceholderAfterThem() {
        app.signIn("13700000404")
        // The first dance is on the server's previous day and the second on the current day, which
        // gives two days of records.
        app.server.state.advanceDays(-1)
        app.dance(1001)
        app.server.state.advanceDays(1)
        app.dance(1002)
        val (_, b) = openList()
        val days = listOf("第1天", LocalDate.now().format(DateTimeFormatter.ofPattern("MM月dd日")), "第3天")
        // Collects the text of every TextView under v, depth first.
        fun texts(v: View): List<String> = (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
            ?: listOfNotNull((v as? TextView)?.text?.toString())
        // Returns the first of a row's texts that is one of the expected day labels, or null.
        fun day(i: Int) = texts(row<RecordItemInfoBinding>(b.rvRecordList, i).root).firstOrNull { it in days }
        // the list lands on today's placeholder, after the days
        val last = day(2)
        assertEquals(days, listOf(0, 1).map { b.rvRecordList.scrollToPosition(it); day(it) } + last)
    }

    @Test fun autoSaveSwitchPersistsAcrossVisits() {
        app.signIn("13700000403")
        val (list, b) = openList()
        fun openSettings(): RecordPermissionSettingFragmentBinding {
            b.settingView.tap()
            app.idle()
            val f = list.get().supportFragmentManager.fragments.filterIsInstance<RecordPermissionSettingFragment>().single()
            return DataBindingUtil.getBinding(f.requireView())!!
        }
        val settings = openSettings()
        // The switch starts on for a new user.
        assertTrue(settings.settingSwitch.isChecked)
        // the cache size shows beside the button that clears it
        val cache = (settings.actionButton.parent as ViewGroup).getChildAt(0) as TextView
        app.waitUntil { cache.text.startsWith("已缓存") }
        settings.actionButton.assertOnScreen()
        shoot(list.get(), "record_settings")
        settings.settingSwitch.tap()
        app.idle()
        // settingIcon closes the panel. Reopening it shows the switch off, which shows the change
        // was stored.
        settings.settingIcon.tap()
        app.idle()
        assertEquals(0, list.get().supportFragmentManager.fragments.count { it is RecordPermissionSettingFragment })
        assertFalse(openSettings().settingSwitch.isChecked)
    }
}
