/*
 * Drives the seven-day view models against an AreaServer on Robolectric. It registers a user,
 * loads the activity info and the plan, and checks that a day's debris claim is refused before
 * that day's course is danced and granted after. Each step waits on waitUntil because the view
 * models post their answers asynchronously. The plans helper reloads the plan and wraps each
 * record in a SevenDayListItem, so single rows can be bound through SevenDayInfoItemVM.
 */
package com.ralrotia.orange.sevenday

import android.app.Application
import com.ralrotia.orange.record.AreaServer
import com.ralrotia.orange.sevenday.entity.ChallengeStatus
import com.ralrotia.orange.sevenday.entity.SevenDayListItem
import com.ralrotia.orange.sevenday.viewmodel.SevenDayInfoItemVM
import com.ralrotia.orange.sevenday.viewmodel.SevenDayVM
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Seven-day dialog jobs through SevenDayVM / SevenDayInfoItemVM and the real server class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SevenDayJobsTest {
    private val area = AreaServer()

    @After fun stop() = area.stop()

    private fun plans(vm: SevenDayVM): List<SevenDayListItem> {
        // Clearing the LiveData first lets the wait tell a fresh answer from the previous load;
        // without it, waitUntil would return at once with the stale plan.
        vm.planLiveData.value = null
        vm.launchGetPlans()
        area.waitUntil { vm.planLiveData.value != null }
        return vm.planLiveData.value!!.recordsList.map { SevenDayListItem(false, it) }
    }

    @Test
    fun todaysChallengeThenDebrisClaimedOnlyWhenDue() {
        area.register("13900000101")
        val vm = SevenDayVM()
        vm.launchGetActivityInfo()
        area.waitUntil { vm.activityInfoLiveData.value != null }
        assertTrue(vm.activityInfoLiveData.value!!.userHasUndo)

        val first = plans(vm)
        assertEquals(ChallengeStatus.CHALLENGE.status, first[0].item.status)
        assertEquals(ChallengeStatus.LOCK.status, first[1].item.status)
        // Day 1 comes back as LOCK, and binding it must mark the row as locked; day 0 is bound
        // next and must not be.
        val lockedRow = SevenDayInfoItemVM().apply { bindItem(1, first[1]) }
        assertTrue(lockedRow.locked.get())

        // Not danced yet: the server refuses and the row keeps its state.
        val row = SevenDayInfoItemVM().apply { bindItem(0, first[0]) }
        assertFalse(row.locked.get())
        row.launchGetDebris()
        // the refusal is back: the row's coroutine has ended
        area.waitUntil { row.mainScope.coroutineContext[Job]!!.children.none() }
        // The refused claim leaves the row's status at CHALLENGE rather than moving it on.
        assertEquals(ChallengeStatus.CHALLENGE.status, row.status.get())

        // Dancing day 0's course on the server is what turns that day into TO_RECEIVE in the next
        // plan.
        area.dance(first[0].item.courseInfo.courseID)
        val due = plans(vm)
        assertEquals(ChallengeStatus.TO_RECEIVE.status, due[0].item.status)
        val dueRow = SevenDayInfoItemVM().apply { bindItem(0, due[0]) }
        dueRow.launchGetDebris()
        // A granted claim sets the row's status to DEBRIED directly, so the test waits on that
        // field.
        area.waitUntil { dueRow.status.get() == ChallengeStatus.DEBRIED.status }

        val after = plans(vm)
        // After a fresh reload exactly one day, the one just claimed, reports DEBRIED.
        assertEquals(1, after.count { it.item.status == ChallengeStatus.DEBRIED.status })
    }
}
