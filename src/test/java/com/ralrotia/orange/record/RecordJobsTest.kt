/*
 * Follows one newly registered user's dance records through RecordListVM and RecordDetailVM
 * against the in-process server. The list starts empty, shows one day for today after a dance, and
 * that day's row texts are checked. The detail loads the record already selected. Deleting it
 * empties both the list and a freshly built detail. The plain Application in @Config keeps the
 * app's own Application class out, so AreaServer's setup is the only start-up.
 */
package com.ralrotia.orange.record

import android.app.Application
import com.ralrotia.orange.record.viewmodel.RecordDetailVM
import com.ralrotia.orange.record.viewmodel.RecordListItemViewModel
import com.ralrotia.orange.record.viewmodel.RecordListVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Dance records through RecordListVM / RecordDetailVM and the real server class, as a new user meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordJobsTest {
    /**
     * JUnit builds a new instance for every test, so each test also gets a new server.
     */
    private val area = AreaServer()

    @After fun stop() = area.stop()

    /**
     * The LiveData is cleared first, so the wait sees the new response and not the previous one.
     * The result lists each day's summaryDs.
     */
    private fun days(vm: RecordListVM): List<Int> {
        vm.getRecordList().value = null
        vm.launchRecordList(0)
        area.waitUntil { vm.getRecordList().value != null }
        return vm.getRecordList().value!!.userClockSummaryRecordsList.map { it.summaryDs }
    }

    @Test
    fun emptyThenOneDanceThenDeletedRecordLeavesTheListEmpty() {
        val profile = area.register("13900000201")
        val list = RecordListVM(profile)
        assertEquals(emptyList<Int>(), days(list))

        area.dance(1001, "rec_video_1")
        // BASIC_ISO_DATE gives the digits yyyyMMdd, which parse into the same int form as
        // summaryDs.
        val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toInt()
        assertEquals(listOf(today), days(list))
        // A row view model bound to the first day's summary, as the list adapter would bind it.
        val row = RecordListItemViewModel().apply { bindItem(0, list.getRecordList().value!!.getUserClockSummaryRecords(0)) }
        assertEquals("打卡1次", row.getCountText().get())
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM月dd日")), row.getDaysText().get())

        val detail = RecordDetailVM(profile)
        detail.launchRecordDetailList(0)
        area.waitUntil { detail.recordsLiveData.value != null }
        val records = detail.recordsLiveData.value!!
        assertEquals(1, records.size)
        // The selected record is the one whose video name was given to dance.
        assertEquals("rec_video_1", detail.selectedItem!!.record.compositeVideoName)
        assertTrue(records[0].isSelected.get())
        assertFalse(detail.emptyVisible.get())

        // Deletion reports through liveData with the event name "record_deleted".
        detail.launchDeleteClockInRecord(detail.selectedItem!!.record.recordId)
        area.waitUntil { detail.liveData.value?.name == "record_deleted" }
        assertEquals(emptyList<Int>(), days(list))

        // A new view model reloads from the server, which confirms the deletion happened there and
        // not only in local state.
        val again = RecordDetailVM(profile)
        again.launchRecordDetailList(0)
        area.waitUntil { again.recordsLiveData.value != null }
        assertTrue(again.recordsLiveData.value!!.isEmpty())
        assertTrue(again.emptyVisible.get())
    }
}
