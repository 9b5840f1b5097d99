/*
 * Drives the personal area's screens under Robolectric against the in-process server that
 * SignedInApp runs. Each test gets a fresh SignedInApp in start, is signed in there and torn down
 * in stop. Helpers seed data through the app's own server classes: dance uploads a PK result and
 * serverRecords reads the records back. The tests open activities with buildActivity and act like
 * a user through tap, which first moves the main looper on, and waitUntil, which polls while the
 * looper runs. Fragments and their bindings are found by type, and the tests check views, toasts,
 * started intents, server state and saved screenshots.
 */
package com.ralrotia.orange.personal

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.common.ConfirmDialog
import com.ralrotia.orange.dance.CourseServerIml
import com.ralrotia.orange.databinding.DialogSystemConfirmBinding
import com.ralrotia.orange.databinding.EditAvatarBinding
import com.ralrotia.orange.databinding.HomeFragmentBinding
import com.ralrotia.orange.databinding.PersonalCardBaseBinding
import com.ralrotia.orange.databinding.PersonalEditInfoBinding
import com.ralrotia.orange.databinding.PersonalPageFragmentBinding
import com.ralrotia.orange.databinding.SettingDialogBinding
import com.ralrotia.orange.databinding.SharePageFragmentBinding
import com.ralrotia.orange.feedback.FeedbackActivity
import com.ralrotia.orange.home.HomeActivity
import com.ralrotia.orange.setting.SettingDialogFragment
import com.ralrotia.orange.setting.ShowUserInfoActivity
import com.ralrotia.orange.sevenday.server.SevenDayServerImpl
import com.ralrotia.orange.sevenday.widget.MedalExhibitionView
import com.ralrotia.orange.share.ShareInfoActivity
import com.ralrotia.orange.web.WebViewActivity
import com.ralrotia.route.DMRouter
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.databinding.DialogLogoutBinding
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import com.ralrotia.orange.assertOnScreen
import com.ralrotia.orange.user.fragment.LogoutDialog
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.time.Duration

/** The personal area's jobs through its screens (personal page, edit, settings, share, web, feedback) and the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PersonalScreensTest {
    /**
     * Replaced in start before every test, so server and profile always come from the current
     * test's instance.
     */
    private lateinit var signed: SignedInApp
    private val server get() = signed.server
    private val app get() = RuntimeEnvironment.getApplication()
    /** The app's own session store (the one its view models are handed). */
    private val profile: UserInfoProfile get() = signed.profile
    /**
     * The id that signIn returns; it is both viewer and owner in serverRecords and appears in the
     * expected "ID:" text.
     */
    private var uid = 0L

    @Before fun start() {
        signed = SignedInApp()
        uid = signed.signIn("13900000031")
    }

    @After fun stop() {
        signed.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A user's tap on a view of the screen (it must show, wholly on screen), a second after the last. */
    private fun tap(v: View) {
        // Moving the looper clock 1001 ms forward also runs any delayed posts that fall due in
        // that window, before the click happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001))
        v.tap()
        // Runs whatever the click posted, so the caller sees its effects at once.
        idle()
    }

    /**
     * Gives up after 5000 ms of wall time with an IllegalStateException "timed out". Each round
     * moves the looper's virtual clock 20 ms and sleeps 10 ms of real time, so background network
     * work can finish and post its result back.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * Reads only the newest toast, through the text view R.id.toast_text in its custom view. It is
     * null when no toast was shown or that view is missing, so waits compare against an expected
     * string.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    /**
     * Looks one level deep, at the activity's fragments and their direct children. single() throws
     * when none or more than one fragment matches.
     */
    private inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<F>().single()

    /**
     * Tries the fragment's root view first, then its first child for layouts whose binding sits
     * one level down. The cast and !! throw if neither view is bound.
     */
    private fun <B : ViewDataBinding> bindingOf(f: Fragment): B = DataBindingUtil.findBinding<B>(f.requireView())
        ?: DataBindingUtil.findBinding((f.requireView() as android.view.ViewGroup).getChildAt(0))!!

    /**
     * runBlocking makes the upload finish before the next step. Every result is a PK with duration
     * 170 and no targets, and only the course and score vary.
     */
    private fun dance(courseId: Long, score: Long) = runBlocking {
        CourseServerIml.getInstance().reportDanceData(
            item = CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(courseId).setScore(score).setDuration(170).build(),
            mode = CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, extraInfo = "", pkTargets = emptyList(), courseId = 0L
        )
    }

    /**
     * Asks for uid's own PK records, viewing as uid.
     */
    private fun serverRecords() = runBlocking {
        PersonalPageServerIml.getInstance().getUserPkRecordList(uid, uid, CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, 0, 0)
    }

    /**
     * An empty nickname means the view model has not loaded yet, so a non-empty one marks the end
     * of the first load.
     */
    private fun openPersonalPage(): Pair<FragmentActivity, PersonalPageFragment> {
        val page = Robolectric.buildActivity(PersonalPageActivity::class.java).setup().get()
        val fragment = fragment<PersonalPageFragment>(page)
        waitUntil { !fragment.personalPageViewModel().nickname.get().isNullOrEmpty() }
        return page to fragment
    }

    private fun PersonalPageFragment.personalPageViewModel() = bindingOf<PersonalPageFragmentBinding>(this).personalPageViewModel!!

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun personalPageShowsBattleInfoAndPagesThroughPkRecords() {
        (1..21).forEach { dance(1001, 500L + it) }
        val (activity, page) = openPersonalPage()
        // a page is the best record and 20 others; pulling up loads the next
        waitUntil { page.adapter!!.itemCount == 21 }
        val b = bindingOf<PersonalPageFragmentBinding>(page)
        b.executePendingBindings()
        assertEquals("Orange0031", b.personalCalorieRank.text.toString())
        assertEquals("ID: $uid", b.tvLikes.text.toString())
        assertEquals(View.VISIBLE, b.rvPkList.visibility)
        assertEquals(View.VISIBLE, b.vipButton.visibility)
        assertEquals(View.GONE, b.ivMedalSevenDay.visibility)
        // Only the first row is flagged best.
        assertEquals(listOf(true) + List(20) { false }, page.adapter!!.items!!.map { it.isBest })
        idle()
        listOf(b.ivAvatar, b.personalCalorieRank, b.tvLikes, b.tvCalorie, b.tvMcountDays, b.rvPkList.getChildAt(0)).forEach { it.assertOnScreen() }
        shoot(activity, "personal_page")
        // A pull-up load fetches the next page. Of the 21 records, 20 are already listed, so one
        // more row brings the count to 22.
        b.refreshLayout.autoLoadMore()
        waitUntil { page.adapter!!.itemCount == 22 }
        // Twenty-one distinct ids among the non-best rows show the second page repeats nothing
        // from the first.
        assertEquals(21, page.adapter!!.items!!.filter { !it.isBest }.map { it.pkRecord!!.id }.distinct().size)
        // the title bar leads back
        tap(b.vDivider)
        assertTrue(activity.isFinishing)
    }

    /**
     * Two courses give two records, so the list holds three rows: the best one and both records.
     */
    @Test fun deletingAPkRecordAsksFirstThenRemovesIt() {
        dance(1001, 500)
        dance(1002, 700)
        val (_, page) = openPersonalPage()
        waitUntil { page.adapter!!.itemCount == 3 }
        val b = bindingOf<PersonalPageFragmentBinding>(page)
        // tvPkManage switches the cards into manage mode, where nameView becomes the delete
        // control.
        tap(b.tvPkManage)
        // Child 2 is the last of the three rows.
        val item = DataBindingUtil.getBinding<PersonalCardBaseBinding>(b.rvPkList.getChildAt(2))!!
        assertEquals(View.VISIBLE, item.nameView.visibility)
        tap(item.nameView)
        val dialog = page.childFragmentManager.findFragmentByTag(ConfirmDialog::class.java.simpleName) as ConfirmDialog
        // The right-hand button of the confirm dialog accepts the deletion.
        tap(DataBindingUtil.findBinding<DialogSystemConfirmBinding>(dialog.requireView())!!.tvDialogBaseSystemRightBn)
        waitUntil { page.adapter!!.itemCount == 2 }
        assertEquals(app.getString(R.string.delete_pk_record_success), toast())
        assertEquals(2, serverRecords().czPkRecordsCount)
    }

    @Test fun theSevenDayMedalShowsAsABadgeThatOpensTheMedal() {
        // the seven-day activity run through: every day's course danced and its piece claimed
        server.state.advanceDays(6)
        listOf(1001L, 1002L, 1003L, 2001L).forEach { dance(it, 500) }
        // getDebris is called seven times, once per course id, and 1001 to 1003 repeat after 2001.
        runBlocking { listOf(1001L, 1002L, 1003L, 2001L, 1001L, 1002L, 1003L).forEach { SevenDayServerImpl.getInstance().getDebris(it) } }
        val (activity, page) = openPersonalPage()
        val b = bindingOf<PersonalPageFragmentBinding>(page)
        waitUntil { b.ivMedalSevenDay.visibility == View.VISIBLE }
        tap(b.ivMedalSevenDay)
        val decor = activity.window.decorView as ViewGroup
        // The medal view is attached straight to the decor view, not to a fragment, and exactly
        // one is expected.
        val medal = decor.children.filterIsInstance<MedalExhibitionView>().single()
        // The date comes from the server's shifted clock, not the device's, because that is what
        // the title shows.
        val day = SimpleDateFormat("yyyy.MM.dd").format(Date(server.state.now()))
        assertEquals(app.getString(R.string.medal_exhibition_title, day), medal.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, medal.findViewById<View>(R.id.tv_close).visibility)
        assertEquals(View.GONE, medal.findViewById<View>(R.id.tv_share).visibility)
        // A tap anywhere on the medal view removes it from the decor.
        tap(medal)
        assertTrue(decor.children.none { it is MedalExhibitionView })
    }

    /**
     * btnFollow opens the edit fragment inside the same activity.
     */
    private fun openEdit(): Triple<FragmentActivity, PersonalPageFragment, PersonalEditInfoBinding> {
        val (activity, page) = openPersonalPage()
        tap(bindingOf<PersonalPageFragmentBinding>(page).btnFollow)
        val edit = fragment<PersonalEditInfoFragment>(activity)
        return Triple(activity, page, bindingOf(edit))
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun nicknameEditRefusesEmptyAndTooLongThenSaves() {
        val (activity, page, e) = openEdit()
        e.executePendingBindings()
        // The field starts with the current nickname.
        assertEquals("Orange0031", e.inputEdit.text.toString())
        idle()
        e.inputEdit.assertOnScreen()
        shoot(activity, "personal_edit_info")
        e.inputEdit.setText("")
        tap(e.confirmButton)
        assertEquals(app.getString(R.string.nickname_empty), toast())
        // Seventeen characters is already past the nickname limit.
        e.inputEdit.setText("a".repeat(17))
        tap(e.confirmButton)
        assertEquals(app.getString(R.string.nickname_too_long), toast())
        e.inputEdit.setText("Dancer")
        tap(e.confirmButton)
        // Saving goes through the server, so the success toast arrives later and has to be waited
        // for.
        waitUntil { toast() == app.getString(R.string.save_success) }
        idle()
        // A successful save closes the edit fragment. The new name then shows in three places: the
        // page's view model, the server's battle info and UserManager.
        assertTrue(activity.supportFragmentManager.fragments.none { it is PersonalEditInfoFragment })
        assertEquals("Dancer", page.personalPageViewModel().nickname.get())
        assertEquals("Dancer", runBlocking { PersonalPageServerIml.getInstance().queryUserBattleInfo(uid) }.nickName)
        assertEquals("Dancer", UserManager.getNickName())
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun avatarIsPickedCroppedUploadedAndSaved() {
        // The permissions are granted up front, so tapping the avatar goes straight to the picker
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val (activity, _, e) = openEdit()
        tap(e.avatar)
        // The avatar tap started an activity for a result. The captured request lets the test
        // answer it as the gallery would.
        val request = shadowOf(activity).nextStartedActivityForResult
        val picked = File(activity.cacheDir, "picked.png")
        // A 40×20 PNG written to the cache stands as the picked picture.
        picked.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked file's URI is returned as RESULT_OK, and that opens the crop fragment.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        val crop = bindingOf<EditAvatarBinding>(fragment<PersonalEditAvatarFragment>(activity))
        idle()
        crop.titleText.assertOnScreen()
        shoot(activity, "personal_edit_avatar")
        // After the crop screen's cancelButton, the edit view model's avatarField still holds a
        // path, and that file exists.
        tap(crop.cancelButton)
        val edit = bindingOf<PersonalEditInfoBinding>(fragment<PersonalEditInfoFragment>(activity))
        val cropped = edit.viewModel!!.avatarField.get()!!
        assertTrue(File(cropped).exists())
        tap(edit.confirmButton)
        waitUntil { toast() == app.getString(R.string.save_success) }
        val avatar = runBlocking { PersonalPageServerIml.getInstance().queryUserBattleInfo(uid) }.avatar
        // The uploaded avatar's URL points at the in-process server.
        assertTrue(avatar.startsWith(server.baseUrl))
        assertEquals(avatar, UserManager.getHeadImgUrl())
    }

    /**
     * genderImage on the home fragment opens a popup menu, and the newest popup window the shadow
     * application saw is returned with the activity.
     */
    private fun homeSettings(): Pair<FragmentActivity, PopupWindow> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The first fragment that has a view is taken as the home fragment.
        tap(bindingOf<HomeFragmentBinding>(home.supportFragmentManager.fragments.first { it.view != null }).genderImage)
        return home to shadowOf(app).latestPopupWindow
    }

    @Test fun settingsClearAllPkRanksAndKeepTheRankSwitch() {
        dance(1001, 500)
        val (home, popup) = homeSettings()
        tap(popup.contentView.findViewById(R.id.setting_setting))
        val settings = fragment<SettingDialogFragment>(home)
        // The dialog's content is not the fragment's requireView, so its binding is found from a
        // view inside the dialog window.
        val s = DataBindingUtil.findBinding<SettingDialogBinding>(settings.dialog!!.findViewById(R.id.clear_history))!!
        tap(s.deleteRankButton)
        waitUntil { toast() == app.getString(R.string.delete_rank_success) }
        // After the clear, the top list for course 1001 holds no videos.
        val top = runBlocking { CourseServerIml.getInstance().getTopUserVideoList(1001, uid, "CZ", 0, 49) }
        assertEquals(0, top.userVideoCount)
        // isUser = false reads the device-wide key, not the user's own. One tap on the checkbox
        // flips it.
        val before = MmkvStore.getBoolean("is_open_pk_rank_info", isUser = false)
        tap(s.pkCheckBox)
        assertEquals(!before, MmkvStore.getBoolean("is_open_pk_rank_info", isUser = false))
        tap(s.userAgreementLayout)
        // The user agreement opens in WebViewActivity.
        assertEquals(WebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The system's album (its media store), which the host lacks: it takes one image. */
    class AlbumProvider : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1")
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun getType(uri: Uri) = "image/jpeg"
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun sharePageSavesThePosterAndHandsTheShareToWeChat() {
        // Registered under the "media" authority, so MediaStore inserts reach AlbumProvider.
        Robolectric.setupContentProvider(AlbumProvider::class.java, "media")
        val album = ByteArrayOutputStream()
        // Bytes written to EXTERNAL_CONTENT_URI/1, the URI that AlbumProvider.insert returns, land
        // in album.
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), album)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The router starts routes from the current activity, so a home activity has to exist
        // first.
        caller()
        assertTrue(DMRouter.getInstance().build(ShareInfoActivity.SHARE_PAGE).jump())
        // The share activity is built from the intent the router started, so its extras match.
        val share = Robolectric.buildActivity(ShareInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val b = bindingOf<SharePageFragmentBinding>(fragment<com.ralrotia.orange.share.SharePageFragment>(share))
        b.executePendingBindings()
        // the poster, the picture that is saved and shared, carries the user's name and numbers
        assertEquals("Orange0031", b.tvName.text.toString())
        assertEquals("0", b.tvDesc.text.toString())
        // Each of these views must have posterBgLayout among its ancestors, found by walking up
        // the parents.
        listOf(b.tvName, b.tvDesc, b.ivDiamond, b.medalView).forEach { v ->
            assertTrue(generateSequence(v.parent) { it.parent }.any { it === b.posterBgLayout })
        }
        idle()
        shoot(share, "share_page")
        // llThird saves the poster to the album.
        tap(b.llThird)
        waitUntil { toast() == app.getString(R.string.save_success) }
        // The decoded image's width equals posterBgLayout's width, which shows the saved picture
        // is that layout drawn out.
        val saved = BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size())
        assertEquals(b.posterBgLayout.width, saved.width)
        File("target/screens/share_poster.png").outputStream().use { saved.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // no WeChat on this device: the share library says so
        tap(b.llFirst)
        waitUntil { toast() == app.getString(R.string.not_install_wx) }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun logoutDialogShowsTheNoticeThenTheReasons() {
        val (home, popup) = homeSettings()
        tap(popup.contentView.findViewById(R.id.setting_logout))
        // The dialog sits one level down, among the child fragments of home's fragments.
        val dialog = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LogoutDialog>().single()
        val b = DataBindingUtil.findBinding<DialogLogoutBinding>(dialog.dialog!!.findViewById(R.id.logout_content))!!
        // first the notice, its reasons hidden
        assertEquals(View.GONE, b.rlReasonLogout.visibility)
        listOf(b.logoutContent, b.tvConfirm).forEach { it.assertOnScreen() }
        shoot(home, "logout_notice")
        // tvCancel does not close the dialog. It hides the notice (rlApplyLogout) and shows the
        // reasons view.
        tap(b.tvCancel)
        assertEquals(View.GONE, b.rlApplyLogout.visibility)
        listOf(b.tvTitle, b.tvSubtitle).forEach { it.assertOnScreen() }
        shoot(home, "logout_reasons")
        // tvHint completes the logout, which finishes asynchronously, so the test waits until
        // UserManager reports no login.
        tap(b.tvHint)
        waitUntil { !UserManager.isLoggedIn() }
    }

    /** A screen to start routes from (the router starts them from the current activity). */
    private fun caller() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test fun webPageLoadsAndGoesBackThroughTheJsBridge() {
        caller()
        // A file served by the in-process server serves as the page URL.
        val url = server.baseUrl + "files/pic/10101.png"
        assertTrue(DMRouter.getInstance().build(WebViewActivity.HOST_WEB_VIEW).withValue("url", url).jump())
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The app's web view wraps a platform WebView, reached through .view, whose shadow records
        // loads and scripts.
        val web = controller.get().findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_view)
        val system = web.view as android.webkit.WebView
        assertEquals(url, shadowOf(system).lastLoadedUrl)
        val client = shadowOf(system).webViewClient
        // A bridge URL names the module and method, with params "{}" URL-encoded and callbackId 7.
        // A return of true means the client handled the URL itself.
        assertTrue(client.shouldOverrideUrlLoading(system, "jsbridge://Common/getCollectInfo?params=%7B%7D&callbackId=7"))
        idle()
        // The callback's JavaScript carries the signed-in user's phone number.
        val js = shadowOf(system).lastEvaluatedJavascript
        assertTrue(js, js.contains("13900000031"))
        // Router/navigateBack finishes the web activity.
        assertTrue(client.shouldOverrideUrlLoading(system, "jsbridge://Router/navigateBack?params=%7B%7D&callbackId=8"))
        assertTrue(controller.get().isFinishing)
    }

    @Test fun feedbackOpensFromHomeAndShowsItsPage() {
        val (home, _) = homeSettings()
        // badgeImage on the home fragment starts FeedbackActivity.
        tap(bindingOf<HomeFragmentBinding>(home.supportFragmentManager.fragments.first { it.view != null }).badgeImage)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        // The feedback page counts as shown when its content view's first child carries a data
        // binding.
        assertNotNull(DataBindingUtil.findBinding<ViewDataBinding>((feedback.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0)))
    }

    @Test fun showUserInfoOpensByItsRoute() {
        caller()
        // The route is given by its plain string name.
        assertTrue(DMRouter.getInstance().build("show_user_info").jump())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ShowUserInfoActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ShowUserInfoActivity::class.java, intent).setup().get()
        assertNotNull(screen.findViewById<TextView>(R.id.show_user_info_tv))
    }
}
