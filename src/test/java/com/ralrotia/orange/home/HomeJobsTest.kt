/*
 * Reads home's sport record summary through UserInfoViewModel against an in-process AreaServer. It
 * reads once for a newly registered user, then again after a day's target calories are stored and
 * a dance is recorded. info() clears the observable text, starts the record load for the
 * "homepage" source and polls the server helper until the text is set again. Each read therefore
 * sees a fresh answer rather than the previous one.
 */
package com.ralrotia.orange.home

import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ralrotia.orange.dance.CourseServerIml
import com.ralrotia.orange.personal.UserInfoViewModel
import com.ralrotia.orange.record.AreaServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's sport record through UserInfoViewModel and the real server class, as a new user meets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeJobsTest {
    /**
     * A new AreaServer per test instance, stopped after each test by stop().
     */
    private val area = AreaServer()

    @After fun stop() = area.stop()

    private fun info(vm: UserInfoViewModel): String {
        // Clearing to null first is what lets the wait below tell the new answer from the old one.
        vm.infoText.set(null)
        vm.launchUserSportRecord("homepage")
        area.waitUntil { vm.infoText.get() != null }
        return vm.infoText.get().toString()
    }

    @Test
    fun newUserSeesZerosThenTheDanceDaysAndCalories() {
        val profile = area.register("13900000301")
        val vm = UserInfoViewModel(profile)
        assertEquals("已打卡0天，燃烧0千卡", info(vm))

        // the dance screen's end: the day's calories, then the result
        runBlocking { CourseServerIml.getInstance().updateTargetCalorie(userId = profile.userId, courseId = 45, targetCalorie = 170) }
        // The target of 170 is stored for course 45 before the dance; the summary afterwards is
        // expected to show one day and 45 calories.
        area.dance(1001)
        assertEquals("已打卡1天，燃烧45千卡", info(vm))
        // the calories are the coloured part
        val text = vm.infoText.get() as Spanned
        // single() requires exactly one coloured span, and its range must cover just the calorie
        // number.
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("45", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
    }
}
