/*
 * Exercises shared building blocks through the classes the screens use: a data-bound menu list,
 * the camera permission flow with its message dialogs, confirm and base dialogs, the MMKV-backed
 * store with per-user keys, and ShareManager's per-channel answers. CameraScreen hosts most tests
 * and creates its PermissionRequester2 during onCreate. Views and dialogs are found through the
 * find and text helpers, and idle moves the main looper 50 ms so short delays run as well as due
 * tasks. Each test builds its own screen, and ContextHolder is set up before each test.
 */
package com.ralrotia.shared

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.manager.UserInfo
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.adapter.PermissionRequester2
import com.ralrotia.orange.adapter.ShareManager
import com.ralrotia.orange.common.ConfirmDialog
import com.ralrotia.orange.common.GiftDialog
import com.ralrotia.orange.component.MessageDialog
import com.ralrotia.orange.dance.result.DanceMenuView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import share.easypanda.model.ShareEntity
import java.time.Duration

/** Shared building blocks (gaps/A2 jobs J9, J11, J13, J16, J17) through the classes the screens use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedJobsTest {
    /** A screen that asks for the camera as DanceFragment does: the requester is made while it is created. */
    class CameraScreen : AppCompatActivity() {
        /**
         * Set in onCreate, so it is ready as soon as setup returns the activity.
         */
        lateinit var camera: PermissionRequester2

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            camera = PermissionRequester2(this, Manifest.permission.CAMERA)
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before fun init() {
        ContextHolder.init(app)
    }

    /**
     * Moves the clock 50 ms as well as running due tasks, so short posted delays also fire.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun screen() = Robolectric.buildActivity(CameraScreen::class.java).setup().get()

    /**
     * Depth-first in child order, checking each child before its children; returns the first match
     * or null, and never checks the receiver itself.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): T? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            if (child is ViewGroup) child.find(type)?.let { return it }
        }
        return null
    }

    /**
     * The !! throws if the dialog has not been created yet, so callers idle after showing one.
     */
    private fun DialogFragment.text(id: Int) = dialog!!.findViewById<TextView>(id)

    /** J9: a list bound through BindingAdapters.bindListWithClick shows its cells and runs their clicks. */
    @Test fun boundListShowsItsCellsAndRunsTheirClicks() {
        val activity = screen()
        val menu = DanceMenuView(activity, null)
        var clicked = ""
        // The first entry gives only a label, an icon and a click; the second also gives a
        // subtitle, "slow".
        menu.dataList += DanceMenuView.MenuData("1.0x", ObservableField(R.drawable.level_a), clickListener = { clicked = "1.0x" })
        menu.dataList += DanceMenuView.MenuData("0.5x", ObservableField(R.drawable.level_b), ObservableField("slow"), { clicked = "0.5x" })
        activity.setContentView(menu)
        val list = menu.find(RecyclerView::class.java)!!
        // Lets the RecyclerView bind and lay out its cells before they are counted.
        idle()
        assertEquals(2, list.childCount)
        val cell = list.getChildAt(1) as ViewGroup
        // Reads only TextViews that are direct children of the cell.
        val texts = (0 until cell.childCount).map { cell.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        // The cell shows both its label and its subtitle; the list is passed as the failure
        // message.
        assertTrue(texts.toString(), texts.containsAll(listOf("0.5x", "slow")))
        assertNotNull(cell.find(ImageView::class.java)!!.drawable)
        // A tap on the cell must run the listener of that entry.
        cell.performClick()
        assertEquals("0.5x", clicked)
    }

    /** J11 (+ J13's message dialog): rationale, system request, denied dialog, the way to settings. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun deniedCameraEndsInTheDeniedDialogThatOpensSettings() {
        val activity = screen()
        val fm = activity.supportFragmentManager
        val results = mutableListOf<Boolean>()
        // Each call starts a coroutine that suspends in checkPermission until the flow ends and
        // then appends the answer.
        fun ask() = activity.lifecycleScope.launch { results += activity.camera.checkPermission(activity, fm) }

        ask()
        idle()
        // Without the permission, a rationale MessageDialog appears first.
        val rationale = fm.fragments.filterIsInstance<MessageDialog>().single()
        assertEquals(app.getString(R.string.want_permission_of_camera), rationale.text(R.id.tv_title).text.toString())
        assertEquals(app.getString(R.string.req_camera_permission_reason), rationale.text(R.id.tv_content).text.toString())
        assertEquals(app.getString(R.string.app_privacy_protect_guide), rationale.text(R.id.tv_tips).text.toString())
        shoot(activity, "message-dialog")
        // the buttons sit in the bottom row
        assertEquals(rationale.dialog!!.findViewById<View>(R.id.ll_bottom_layout), rationale.text(R.id.tv_right_text).parent)
        // The right button goes ahead, which closes the rationale and makes the system request.
        rationale.text(R.id.tv_right_text).tap()
        idle()
        assertTrue(fm.fragments.none { it is MessageDialog })
        // The request Robolectric recorded; answered below as denied.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // The suspended check resumes with false once the denial arrives.
        assertEquals(listOf(false), results)
        // After a denial, the "no_permission" dialog is shown.
        val denied = fm.findFragmentByTag("no_permission") as MessageDialog
        assertEquals(app.getString(R.string.no_permission_of_camera), denied.text(R.id.tv_content).text.toString())
        // Its right button opens the app's system details screen.
        denied.text(R.id.tv_right_text).tap()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names this app through a package: URI.
        assertEquals(Uri.parse("package:" + app.packageName), settings.data)

        // cancelling the rationale asks nothing; a granted permission shows no dialog
        ask()
        idle()
        // The left button cancels the rationale; the check answers false without a system request.
        fm.fragments.filterIsInstance<MessageDialog>().single().text(R.id.tv_left_text).tap()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ask()
        idle()
        // Three checks: denied, cancelled, then granted, recorded as false, false, true; the last
        // showed no dialog.
        assertEquals(listOf(false, false, true), results)
        assertTrue(fm.fragments.none { it is MessageDialog })
    }

    /** J13: the confirm dialog's one- and two-button forms; a BaseDialog closes by its close icon. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun confirmAndBaseDialogs() {
        val activity = screen()
        val fm = activity.supportFragmentManager
        var pressed = ""
        // Records the tapped button's text and dismisses, so pressed tells which listener ran.
        val listener = object : ConfirmDialog.ButtonListener {
            override fun onClick(dialog: ConfirmDialog, view: View) {
                pressed = (view as TextView).text.toString()
                dialog.dismiss()
            }
        }
        // No singleButton, so both buttons show; only the right one has a listener.
        val two = ConfirmDialog.create(title = "删除记录", content = "删除后不可恢复", rightListener = listener)
        two.show(fm, "confirm")
        idle()
        assertEquals("删除记录", two.text(R.id.tv_dialog_base_system_title).text.toString())
        assertEquals(View.VISIBLE, two.text(R.id.tv_dialog_base_system_left_bn).visibility)
        shoot(activity, "confirm-dialog")
        // The left button closes the dialog without calling the right listener.
        two.text(R.id.tv_dialog_base_system_left_bn).tap()
        idle()
        assertNull(fm.findFragmentByTag("confirm"))
        // pressed still holds its starting empty string because no listener ran.
        assertEquals("", pressed)

        // With singleButton and no title, both the title and the left button are hidden.
        val one = ConfirmDialog.create(content = "已保存", rightText = "知道了", rightListener = listener, singleButton = true)
        one.show(fm, "confirm")
        idle()
        assertEquals(View.GONE, one.text(R.id.tv_dialog_base_system_title).visibility)
        assertEquals(View.GONE, one.text(R.id.tv_dialog_base_system_left_bn).visibility)
        shoot(activity, "confirm-dialog-one-button")
        // The right button runs the listener, which records its text and dismisses.
        one.text(R.id.tv_dialog_base_system_right_bn).tap()
        idle()
        assertEquals("知道了", pressed)
        assertNull(fm.findFragmentByTag("confirm"))

        val gift = GiftDialog()
        gift.show(fm, "gift")
        idle()
        shoot(activity, "base-dialog")
        // The close icon inside bseeBinding removes the dialog from the manager.
        gift.bseeBinding.ivClose.tap()
        idle()
        assertNull(fm.findFragmentByTag("gift"))
    }

    /** J16: typed values, and per-user values kept apart by the signed-in user's id. */
    @Test fun keyValueStoreKeepsUserValuesPerUser() {
        // MMKV must be initialized before MmkvStore is read or written.
        MMKV.initialize(app)
        val profile = UserInfoProfile(app)
        // Saving the profile sets the user whose id keys the per-user values.
        profile.saveUserInfo(UserInfo(1001L, "Mia"))
        MmkvStore.putString("env", "test")
        MmkvStore.putInt("speed", 2)
        // A per-user value; its key gets the user's id as a suffix, as the raw read below shows.
        MmkvStore.putBoolean("guide_seen", true, isUser = true)
        assertEquals(listOf<Any>("test", 2, 7), listOf(MmkvStore.getString("env"), MmkvStore.getInt("speed"),
            MmkvStore.getInt("missing", defaultValue = 7)))
        assertTrue(MmkvStore.getBoolean("guide_seen", isUser = true))
        // Read straight from MMKV under "guide_seen_1001", the key built for user 1001.
        assertTrue(MMKV.defaultMMKV()!!.decodeBool("guide_seen_1001", false))
        // The plain key "guide_seen" was never written, so it reads false.
        assertFalse(MmkvStore.getBoolean("guide_seen"))

        profile.saveUserInfo(UserInfo(1002L, "Lin"))
        // After switching to user 1002 the lookup uses a different key, so the value saved for
        // 1001 is not seen.
        assertFalse(MmkvStore.getBoolean("guide_seen", isUser = true))
    }

    /** J17: a share goes to its channel; QQ and an absent WeChat answer "not installed" (3). */
    @Test fun shareAnswersPerChannel() {
        val results = mutableListOf<Pair<Int, Int>>()
        val page = ShareEntity("我的舞蹈", "一起跳", "https://example.org/s/1")
        // Called without a context, for channel 3.
        ShareManager.getInstance().share(page, 3) { channel, status -> results += channel to status }
        // Called with the application as context, for channel 1.
        ShareManager.getInstance().share(page, 1, app) { channel, status -> results += channel to status }
        // Answers arrive synchronously in call order: channel 3, then 1, each with status 3.
        assertEquals(listOf(3 to 3, 1 to 3), results)
    }
}
