package com.ralrotia.orange.sevenday

import android.view.View
import androidx.databinding.DataBindingUtil
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.databinding.ChallengeItemBinding
import com.ralrotia.orange.databinding.HomeFragmentBinding
import com.ralrotia.orange.home.HomeActivity
import com.ralrotia.orange.sevenday.entity.ChallengeStatus
import com.ralrotia.orange.sevenday.fragment.SevenDayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The seven-day dialog (SevenDayFragment over home) with the real view models and server. */
@RunWith(RobolectricTestRunner::class)
class SevenDayScreensTest {
    private val app = SignedInApp()

    @After fun stop() = app.stop()

    @Test fun planShowsTodaysChallengeDebrisIsClaimedOnlyWhenDueAndTheMedalFills() {
        app.signIn("13700000201")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val homeBinding = DataBindingUtil.getBinding<HomeFragmentBinding>(
            home.supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!.requireView())!!
        fun dialog() = home.supportFragmentManager.fragments.filterIsInstance<SevenDayFragment>().single()
        fun row(i: Int): ChallengeItemBinding {
            val list = dialog().binding.rvInfoList
            app.waitUntil { list.adapter?.itemCount == 7 && list.findViewHolderForAdapterPosition(i) != null }
            return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i)!!.itemView)!!
        }

        val first = row(0)
        val binding = dialog().binding
        val course = dialog().items[0].item.courseInfo
        assertEquals(View.VISIBLE, binding.layoutBottomHint.visibility)
        assertEquals("今日挑战：" + course.name, binding.tvBottomHintContent.text.toString())
        assertEquals("去挑战", binding.tvBottomHintButton.text.toString())
        assertTrue(binding.tvCountdownTime.text.startsWith("剩余"))
        assertEquals(ChallengeStatus.LOCK.status, dialog().items[1].item.status)
        assertEquals("1", first.tvSubtitle.text.toString())
        // not danced yet: no piece to claim, so the row offers no claim button
        assertEquals(View.GONE, first.btnAction.visibility)
        assertEquals(View.INVISIBLE, binding.medalView.medalDebriViews!![0].visibility)

        // the challenge button starts the PK dance with the day's course
        binding.tvBottomHintButton.performClick()
        app.idle()
        val dance = app.nextIntent()!!
        assertEquals("com.ralrotia.orange.dance.singledance.SingleDanceActivity", dance.component!!.className)
        assertEquals(course.courseID, dance.getParcelableExtra<DanceData>("dance_data")!!.courseId)
        assertEquals(0, home.supportFragmentManager.fragments.count { it is SevenDayFragment })

        app.dance(course.courseID)
        homeBinding.shareImage.performClick()
        app.idle()
        val due = row(0)
        assertEquals(View.VISIBLE, due.btnAction.visibility)
        due.btnAction.performClick()
        app.waitUntil { dialog().binding.medalView.medalDebriViews!![0].visibility == View.VISIBLE }
        assertEquals(ChallengeStatus.DEBRIED.status, dialog().items[0].item.status)
        assertEquals(View.GONE, row(0).btnAction.visibility)
        assertEquals(View.INVISIBLE, dialog().binding.medalView.medalDebriViews!![1].visibility)
    }
}
