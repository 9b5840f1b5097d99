package com.ralrotia.orange.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.common.GiftDialog
import com.ralrotia.orange.setting.SettingPopupWindow
import com.ralrotia.orange.databinding.HomeFragmentBinding
import com.ralrotia.orange.sevenday.fragment.SevenDayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Home through HomeActivity/HomeFragment, the real view models and the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private val app = SignedInApp()

    @After fun stop() = app.stop()

    private fun open(): Pair<ActivityController<HomeActivity>, HomeFragmentBinding> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!
        return controller to DataBindingUtil.getBinding(fragment.requireView())!!
    }

    private fun sevenDayDialogs(home: AppCompatActivity) = home.supportFragmentManager.fragments.count { it is SevenDayFragment }

    @Test fun newUserSeesZerosThenTheDanceAndTheSevenDayDialogOpensOnce() {
        app.signIn("13700000101")
        val (controller, binding) = open()
        app.waitUntil { binding.nameText.text.isNotEmpty() }
        assertEquals("已打卡0天，燃烧0千卡", binding.nameText.text.toString())
        assertEquals(View.VISIBLE, binding.groupSevenDay.visibility)
        assertEquals(View.VISIBLE, binding.redDot.visibility)
        assertEquals(1, sevenDayDialogs(controller.get()))

        app.dance(1001)
        controller.pause().resume()
        app.waitUntil { binding.nameText.text.startsWith("已打卡1天") }
        assertEquals("已打卡1天，燃烧45千卡", binding.nameText.text.toString())
        assertEquals(1, sevenDayDialogs(controller.get()))
    }

    @Test fun eachButtonOpensItsScreen() {
        app.signIn("13700000102")
        val (controller, binding) = open()
        app.idle()
        app.nextIntent()
        val routes = listOf(
            binding.diamondImage to "com.ralrotia.orange.personal.PersonalPageActivity",
            binding.effectView to "com.ralrotia.orange.dance.singledance.CourseListActivity",
            binding.vipImage to "com.ralrotia.orange.beautystory.BeautyStoryActivity",
            binding.badgeImage to "com.ralrotia.orange.feedback.FeedbackActivity",
            binding.topBar.root to "com.ralrotia.orange.record.activities.RecordActivity",
            binding.avatarImage to "com.ralrotia.orange.airplay.activities.AirPlayActivity",
        )
        for ((view, screen) in routes) {
            view.performClick()
            app.idle()
            assertEquals(screen, app.nextStarted())
        }
        val home = controller.get()
        val fragment = home.supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!
        binding.levelImage.performClick()
        app.idle()
        assertTrue(fragment.childFragmentManager.findFragmentByTag("GiftDialog") is GiftDialog)
        binding.genderImage.performClick()
        app.idle()
        assertTrue(shadowOf(app.app).latestPopupWindow is SettingPopupWindow)
        home.supportFragmentManager.popBackStackImmediate()
        assertEquals(0, sevenDayDialogs(home))
        binding.shareImage.performClick()
        app.idle()
        assertEquals(1, sevenDayDialogs(home))
        assertEquals(View.GONE, binding.redDot.visibility)
    }
}
