/*
 * Opens HomeActivity with Robolectric for a user signed in through the SignedInApp harness and
 * checks the home screen against its real view models and the replacement server. open() builds
 * the activity to the resumed state and takes the data binding of the fragment tagged
 * ROOT_FRAGMENT_TAG. sevenDayAnswered and sevenDayDialogs read the seven-day state, so tests can
 * wait for the server's answer and count SevenDayFragment dialogs. The first test follows a new
 * user through a recorded dance and checks that the seven-day dialog opens only once. The second
 * taps each home button and checks the started screen, the gift dialog, the settings popup and
 * dialog, and the seven-day dialog opened by hand.
 */
package com.ralrotia.orange.home

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralrotia.orange.R
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.assertOnScreen
import com.ralrotia.orange.common.GiftDialog
import com.ralrotia.orange.databinding.SettingDialogBinding
import com.ralrotia.orange.setting.SettingDialogFragment
import com.ralrotia.orange.setting.SettingPopupWindow
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import com.ralrotia.orange.databinding.HomeFragmentBinding
import com.ralrotia.orange.sevenday.fragment.SevenDayFragment
import com.ralrotia.orange.sevenday.viewmodel.SevenDayVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Home through HomeActivity/HomeFragment, the real view models and the replacement server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreensTest {
    private val app = SignedInApp()

    @After fun stop() = app.stop()

    private fun open(): Pair<ActivityController<HomeActivity>, HomeFragmentBinding> {
        // setup() runs create, start and resume, so the root fragment's view exists before its
        // binding is looked up.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!
        // Both !! fail the test if no fragment was added under that tag or its view was not
        // inflated through data binding.
        return controller to DataBindingUtil.getBinding(fragment.requireView())!!
    }

    /** The seven-day activity's info has come back (home's own view model holds it). */
    private fun sevenDayAnswered(home: AppCompatActivity) = ViewModelProvider(home.supportFragmentManager
        .findFragmentByTag("ROOT_FRAGMENT_TAG")!!)[SevenDayVM::class.java].activityInfoLiveData.value != null

    /**
     * Counts only fragments in the activity's own manager; a seven-day dialog shown from a child
     * fragment manager would not be counted here.
     */
    private fun sevenDayDialogs(home: AppCompatActivity) = home.supportFragmentManager.fragments.count { it is SevenDayFragment }

    /** The seven-day dialog that opened by itself, closed with back as a user does. */
    private fun closeSevenDay(home: AppCompatActivity) {
        // Exactly one dialog must be up before back and none after, so a second automatic opening
        // would fail here.
        assertEquals(1, sevenDayDialogs(home))
        home.onBackPressedDispatcher.onBackPressed()
        // Idling lets the dismissal finish before the recount.
        app.idle()
        assertEquals(0, sevenDayDialogs(home))
    }

    @Test fun newUserSeesZerosThenTheDanceAndTheSevenDayDialogOpensOnce() {
        app.signIn("13700000101")
        val (controller, binding) = open()
        // Waits on both the summary text and the seven-day info, so the visibility checks below
        // see the answered state.
        app.waitUntil { binding.nameText.text.isNotEmpty() && sevenDayAnswered(controller.get()) }
        assertEquals("已打卡0天，燃烧0千卡", binding.nameText.text.toString())
        // For a new user, the seven-day entry and its red dot are both expected to be visible.
        assertEquals(View.VISIBLE, binding.groupSevenDay.visibility)
        assertEquals(View.VISIBLE, binding.redDot.visibility)
        closeSevenDay(controller.get())
        shoot(controller.get(), "home-new-user")

        app.dance(1001)
        // Pause then resume, as when the user comes back to home; home is expected to reload the
        // record, and the wait matches the new day-count prefix.
        controller.pause().resume()
        app.waitUntil { binding.nameText.text.startsWith("已打卡1天") }
        assertEquals("已打卡1天，燃烧45千卡", binding.nameText.text.toString())
        // it opened once: home shows again without it
        assertEquals(0, sevenDayDialogs(controller.get()))
        shoot(controller.get(), "home-after-dance")
    }

    @Test fun eachButtonOpensItsScreen() {
        app.signIn("13700000102")
        val (controller, binding) = open()
        app.idle()
        // Takes an intent started while home opened off the queue, so the intents from the taps
        // below line up with routes.
        app.nextIntent()
        closeSevenDay(controller.get())
        val routes = listOf(
            binding.diamondImage to "com.ralrotia.orange.personal.PersonalPageActivity",
            binding.effectView to "com.ralrotia.orange.dance.singledance.CourseListActivity",
            binding.vipImage to "com.ralrotia.orange.beautystory.BeautyStoryActivity",
            binding.badgeImage to "com.ralrotia.orange.feedback.FeedbackActivity",
            binding.topBar.root to "com.ralrotia.orange.record.activities.RecordActivity",
            binding.avatarImage to "com.ralrotia.orange.airplay.activities.AirPlayActivity",
        )
        // Each tap must start exactly the named activity; the order matters because nextStarted
        // reads started intents one at a time.
        for ((view, screen) in routes) {
            view.tap()
            app.idle()
            assertEquals(screen, app.nextStarted())
        }
        val home = controller.get()
        val fragment = home.supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!
        binding.levelImage.tap()
        app.idle()
        // The gift dialog is shown from the fragment's child manager under the GiftDialog tag; the
        // cast fails the test if it is absent.
        val gift = fragment.childFragmentManager.findFragmentByTag("GiftDialog") as GiftDialog
        shoot(home, "gift-dialog")
        gift.requireView().findViewById<View>(R.id.action_button).tap()
        app.idle()
        binding.genderImage.tap()
        app.idle()
        // The gender image opens the settings menu as a PopupWindow, fetched as the latest popup
        // the shadow application recorded.
        val popup = shadowOf(app.app).latestPopupWindow as SettingPopupWindow
        // the menu's entries drop taps within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001))
        popup.contentView.findViewById<View>(R.id.setting_setting).tap()
        app.idle()
        // single() requires exactly one settings dialog in the fragment's child manager.
        val settings = fragment.childFragmentManager.fragments.filterIsInstance<SettingDialogFragment>().single()
        // The binding is found from one of its row views, because findBinding walks up to the view
        // that holds the binding.
        val rows = DataBindingUtil.findBinding<SettingDialogBinding>(settings.requireView().findViewById(R.id.setting_camera_layout))!!
        shoot(home, "settings-dialog")
        rows.run { listOf(settingCameraLayout, settingPhotoLayout, pkCheckBox, deleteRankButton, informationLayout, personalInfoLayout,
            sdkListLayout, thirdPartyListLayout, userAgreementLayout, privacyPolicyLayout, settingVerstionTv) }.forEach { it.assertOnScreen() }
        settings.dismiss()
        app.idle()
        // After settings closes, the test waits for the seven-day answer before tapping share, so
        // the dialog opens with its data present.
        app.waitUntil { sevenDayAnswered(home) }
        binding.shareImage.tap()
        app.idle()
        // Opening by hand gives exactly one dialog, and the red dot is now gone.
        assertEquals(1, sevenDayDialogs(home))
        assertEquals(View.GONE, binding.redDot.visibility)
    }
}
