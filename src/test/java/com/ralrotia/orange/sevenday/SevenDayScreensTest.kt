package com.ralrotia.orange.sevenday

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.ralrotia.orange.R
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.databinding.ChallengeItemBinding
import com.ralrotia.orange.databinding.HomeFragmentBinding
import com.ralrotia.orange.home.HomeActivity
import com.ralrotia.orange.sevenday.entity.ChallengeStatus
import com.ralrotia.orange.sevenday.fragment.SevenDayFragment
import com.ralrotia.orange.sevenday.widget.MedalExhibitionView
import com.ralrotia.orange.share.SharePageFragment
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The seven-day dialog (SevenDayFragment over home) with the real view models and server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SevenDayScreensTest {
    private val app = SignedInApp()

    private var controller: ActivityController<HomeActivity>? = null
    private val home get() = controller!!.get()
    private val homeBinding get() = DataBindingUtil.getBinding<HomeFragmentBinding>(
        home.supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!.requireView())!!

    /** Home goes, with its dialog's observers on the process-wide bus (the next test's claims would reach them). */
    @After fun stop() {
        controller?.pause()?.stop()?.destroy()
        app.stop()
    }

    /** Home, with the seven-day dialog on it (it opens by itself once; else its entry opens it). */
    private fun openHome() {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        app.idle()
        if (home.supportFragmentManager.fragments.none { it is SevenDayFragment }) click(homeBinding.shareImage)
    }

    private fun dialog() = home.supportFragmentManager.fragments.filterIsInstance<SevenDayFragment>().single()

    private fun row(i: Int): ChallengeItemBinding {
        val list = dialog().binding.rvInfoList
        app.waitUntil { list.adapter?.itemCount == 7 && list.findViewHolderForAdapterPosition(i) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i)!!.itemView)!!
    }

    private fun statuses() = dialog().items.map { it.item.status.toInt() }

    /** A tap a second after the last (the screens drop taps within a second). */
    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001))
        v.tap()
        app.idle()
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    @Test fun planShowsTodaysChallengeDebrisIsClaimedOnlyWhenDueAndTheMedalFills() {
        app.signIn("13700000201")
        openHome()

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
        shoot(home, "seven-day-plan")

        // the challenge button starts the PK dance with the day's course
        binding.tvBottomHintButton.tap()
        app.idle()
        val dance = app.nextIntent()!!
        assertEquals("com.ralrotia.orange.dance.singledance.SingleDanceActivity", dance.component!!.className)
        assertEquals(course.courseID, dance.getParcelableExtra<DanceData>("dance_data")!!.courseId)
        assertEquals(0, home.supportFragmentManager.fragments.count { it is SevenDayFragment })

        app.dance(course.courseID)
        // home's seven-day entry shows once its own answer (the activity info) is back
        app.waitUntil { homeBinding.shareImage.isShown }
        homeBinding.shareImage.tap()
        app.idle()
        val due = row(0)
        assertEquals(View.VISIBLE, due.btnAction.visibility)
        due.btnAction.tap()
        // the piece shows at once; the plan's reload follows
        app.waitUntil { dialog().binding.medalView.medalDebriViews!![0].visibility == View.VISIBLE && statuses()[0] == DEBRIED }
        assertEquals(View.GONE, row(0).btnAction.visibility)
        assertEquals(View.INVISIBLE, dialog().binding.medalView.medalDebriViews!![1].visibility)
    }

    @Test fun aMissedDayIsMadeUpBySharingOnceADay() {
        app.signIn("13700000202")
        app.server.state.advanceDays(2)
        openHome()
        row(2)
        // days 1 and 2 were missed, day 3 is today's
        assertEquals(listOf(SIGN, SIGN, CHALLENGE, LOCK), statuses().take(4))
        click(row(0).root)
        val b = dialog().binding
        assertEquals("分享给好友即可补卡", b.tvBottomHintContent.text.toString())
        assertEquals("去补卡", b.tvBottomHintButton.text.toString())
        click(b.tvBottomHintButton)
        // the share goes on to WeChat (absent here); the server is told, and day 1 is open to challenge again
        assertEquals(app.app.getString(R.string.not_install_wx), toast())
        app.waitUntil { statuses().first() == CHALLENGE }
        assertEquals("今日挑战：" + dialog().items[0].item.courseInfo.name, dialog().binding.tvBottomHintContent.text.toString())
        // one make-up a day: day 2's share is refused
        click(row(1).root)
        click(dialog().binding.tvBottomHintButton)
        assertEquals("每天最多进行一次补卡哦~", toast())
        assertEquals(SIGN, statuses()[1])
    }

    /** The seven days (58 dp each) show side by side; the share page blurs a snapshot (real graphics). */
    @Test fun theSeventhPieceEarnsTheMedalWhichShowsAndShares() {
        app.signIn("13700000203")
        app.server.state.advanceDays(6)
        listOf(1001L, 1002L, 1003L, 2001L).forEach { app.dance(it) }
        openHome()
        for (i in 0 until 7) {
            click(row(i).btnAction)
            app.waitUntil { statuses()[i] == DEBRIED }
        }
        val decor = home.window.decorView as ViewGroup
        app.waitUntil { decor.children.any { it is MedalExhibitionView } }
        val medal = decor.children.filterIsInstance<MedalExhibitionView>().single()
        assertTrue(dialog().binding.medalView.medalDebriViews!!.all { it.visibility == View.VISIBLE })
        assertEquals("晒一晒", dialog().binding.tvShowTime.text.toString())
        val day = SimpleDateFormat("yyyy.MM.dd").format(Date(app.server.state.now()))
        assertEquals("$day 获得七日勋章", medal.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, medal.findViewById<View>(R.id.tv_close).visibility)
        shoot(home, "seven-day-medal")
        click(medal.findViewById(R.id.tv_share))
        assertTrue(decor.children.none { it is MedalExhibitionView })
        assertTrue(home.supportFragmentManager.fragments.any { it is SharePageFragment })
    }

    private companion object {
        val LOCK = ChallengeStatus.LOCK.status
        val CHALLENGE = ChallengeStatus.CHALLENGE.status
        val SIGN = ChallengeStatus.SIGN.status
        val DEBRIED = ChallengeStatus.DEBRIED.status
    }
}
