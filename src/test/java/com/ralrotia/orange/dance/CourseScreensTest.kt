/*
 * Covers the course list screen, its PK rank drawer and the sport list through their activities,
 * using SignedInApp's signIn, dance, idle, waitUntil and nextIntent calls. open() builds
 * CourseListActivity, finds the root fragment by tag and waits until the course list has rows.
 * row() and tap() scroll a list to a position and wait for its holder before using it. Every test
 * signs in first, and several tests skip the first-visit guide video that otherwise covers the
 * page.
 */
package com.ralrotia.orange.dance

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.orange.R
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.assertOnScreen
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import com.ralrotia.orange.adapter.CellAdapter
import com.ralrotia.orange.dance.singledance.CourseData
import com.ralrotia.orange.dance.singledance.CourseListActivity
import com.ralrotia.orange.dance.singledance.UserVideoItem
import com.ralrotia.orange.databinding.CourseItemBinding
import com.ralrotia.orange.databinding.CourseListFragmentBinding
import com.ralrotia.orange.databinding.PkRankItemBinding
import com.ralrotia.orange.databinding.SportEpisodeItemBinding
import com.ralrotia.orange.databinding.SportListFragmentBinding
import com.ralrotia.orange.sport.SportListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The course list, PK rank drawer and sport list through their screens, view models and the server. */
@RunWith(RobolectricTestRunner::class)
class CourseScreensTest {
    private val app = SignedInApp()
    /**
     * open() sets this, so shoot() and the fragment lookups use the most recent course-list
     * activity.
     */
    private lateinit var activity: Activity

    @After fun stop() = app.stop()

    private fun open(): CourseListFragmentBinding {
        val activity = Robolectric.buildActivity(CourseListActivity::class.java).setup().get()
        this.activity = activity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!
        val b = DataBindingUtil.getBinding<CourseListFragmentBinding>(fragment.requireView())!!
        // Courses load asynchronously, so open() returns only once at least one row is in the
        // adapter.
        app.waitUntil { b.courseItemRv.adapter?.itemCount ?: 0 > 0 }
        return b
    }

    private fun <T : ViewDataBinding> row(list: RecyclerView, i: Int): T {
        list.scrollToPosition(i)
        app.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        // The binding type is chosen by the caller, and the !! fails if the row's view has no data
        // binding.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i)!!.itemView)!!
    }

    /** The first visit's guide video covers the page until its skip text (tag binding_6) is tapped. */
    private fun skipGuide(b: CourseListFragmentBinding) {
        // When the guide is not visible, the helper returns at once, so later visits can call it
        // without effect.
        if (b.guideVideoLayout.visibility != View.VISIBLE) return
        (b.guideVideoLayout as ViewGroup).getChildAt(1).tap()
        app.idle()
        assertEquals(View.GONE, b.guideVideoLayout.visibility)
    }

    /** A time-limited click listener takes a click once a second has passed since the last (or the clock's start). */
    private fun aSecondLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001))

    /**
     * Maps the adapter's items to course ids in display order, so list comparisons also check the
     * order.
     */
    private fun courses(b: CourseListFragmentBinding) = (b.courseItemRv.adapter as CellAdapter).items.map { (it as CourseData).courseId }

    /** The tag list: the screen's one list with a row per course category. */
    private fun tags(v: View): RecyclerView = lists(v).single { it.adapter?.itemCount == 11 }
    /**
     * Walks the view tree depth first and collects each RecyclerView found. It does not search
     * inside a RecyclerView's own children.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(list: RecyclerView, i: Int) {
        list.scrollToPosition(i)
        app.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        list.findViewHolderForAdapterPosition(i)!!.itemView.tap()
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun browseAndFilterTheCourses() {
        app.signIn("13700000301")
        val b = open()
        // A new user sees courses 1001 to 1003, and both the detail card and the first row show
        // the first course's name.
        assertEquals(listOf(1001L, 1002L, 1003L), courses(b))
        val first = (b.courseItemRv.adapter as CellAdapter).items[0] as CourseData
        assertEquals(first.name, b.courseDetailLayout.titleText.text.toString())
        assertEquals(first.name, row<CourseItemBinding>(b.courseItemRv, 0).nameText.text.toString())
        // first visit: the guide video plays over the page until skipped
        assertEquals(View.VISIBLE, b.guideVideoLayout.visibility)
        assertEquals(1, b.guideVideoParent.childCount)
        skipGuide(b)
        // the preview toggle plays the course in the detail card, in the place of the opponents (the group)
        b.courseDetailLayout.levelText.tap()
        app.idle()
        assertEquals(View.VISIBLE, b.courseDetailLayout.cardView.visibility)
        assertEquals(1, b.courseDetailLayout.cardView.childCount)
        assertEquals(View.GONE, b.courseDetailLayout.leftLayout.visibility)
        b.courseDetailLayout.levelText.tap()
        app.idle()
        assertEquals(View.VISIBLE, b.courseDetailLayout.leftLayout.visibility)

        // the more button offers the report dialog
        b.courseDetailLayout.coverImage.tap()
        aSecondLater()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.report_menu).tap()
        app.idle()
        val fragment = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!
        val report = fragment.childFragmentManager.fragments.filterIsInstance<ReportDialog>().single()
        shoot(activity, "course_report_dialog")
        aSecondLater()
        // Choosing a reason dismisses the dialog.
        report.requireView().findViewById<View>(R.id.reason_advertise).tap()
        app.idle()
        assertTrue(fragment.childFragmentManager.fragments.none { it is ReportDialog })

        // Tag 4 filters the list down to course 1003, and the detail title follows the new first
        // course.
        tap(tags(b.root), 4) // Hard
        app.waitUntil { courses(b) == listOf(1003L) }
        val hard = (b.courseItemRv.adapter as CellAdapter).items[0] as CourseData
        app.waitUntil { b.courseDetailLayout.titleText.text.toString() == hard.name }
    }

    @Test fun collectedCourseStaysCollectedAfterReloadAndLeavesTheListWhenUncollected() {
        app.signIn("13700000302")
        val b = open()
        skipGuide(b)
        // The favourite tap is confirmed through the course's observable collected field once the
        // server has answered.
        row<CourseItemBinding>(b.courseItemRv, 0).favoriteImage.tap()
        val course = (b.courseItemRv.adapter as CellAdapter).items[0] as CourseData
        app.waitUntil { course.collected.get() == true }

        // A second open loads from the server again. The Collect tag then lists only 1001, still
        // marked as collected.
        val again = open()
        tap(tags(again.root), 1) // Collect
        app.waitUntil { courses(again) == listOf(1001L) }
        assertTrue(((again.courseItemRv.adapter as CellAdapter).items[0] as CourseData).collected.get() == true)
        // Uncollecting the only collected course empties the list and shows the empty layout, with
        // its text on screen.
        row<CourseItemBinding>(again.courseItemRv, 0).favoriteImage.tap()
        app.waitUntil { courses(again).isEmpty() }
        assertEquals(View.VISIBLE, again.collectedEmptyLayout.visibility)
        again.root.findViewById<View>(R.id.collected_empty_text).assertOnScreen()
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun rankDrawerIsEmptyThenOrdersTheUploadsByScoreAndPages() {
        val b0 = app.signIn("13700000303")
        val b = open()
        skipGuide(b)
        tap(tags(b.root), 4) // Hard: course 1003 only
        app.waitUntil { courses(b) == listOf(1003L) }
        b.courseDetailLayout.durationText.tap()
        // the drawer slides in by the scroll steps each frame runs (nothing draws here)
        app.waitUntil { b.drawerLayout.computeScroll(); b.drawerLayout.isDrawerOpen(Gravity.END) }
        val rank = b.pkRankLayout.rvRankList
        // Twenty rounds of idling plus 10 ms sleeps give a pending rank load time to arrive before
        // the empty count is asserted.
        repeat(20) { app.idle(); Thread.sleep(10) }
        assertEquals(0, rank.adapter!!.itemCount)

        // 51 others dance it, each better than the one before
        val uids = (1..51).map { i -> app.signIn("137100%05d".format(i)).also { app.dance(1003, 100L + i) } }
        // The first user signs back in before the drawer is reopened.
        app.signIn("13700000303")
        b.pkRankLayout.imageView.tap()
        // The drawer is closed fully before it is reopened, and the wait below expects the
        // reopened drawer to show the new uploads.
        app.waitUntil { b.drawerLayout.computeScroll(); !b.drawerLayout.isDrawerVisible(Gravity.END) }
        b.courseDetailLayout.durationText.tap()
        app.waitUntil { rank.adapter!!.itemCount == 50 }
        app.waitUntil { b.drawerLayout.computeScroll(); b.drawerLayout.isDrawerOpen(Gravity.END) }
        // The first page holds 50 rows, highest score first, which is users 51 down to 2. The top
        // row's score text is therefore 151.
        assertEquals(uids.reversed().take(50), (rank.adapter as CellAdapter).items.map { (it as UserVideoItem).userId })
        assertEquals("151", row<PkRankItemBinding>(rank, 0).scoreText.text.toString())
        b.pkRankLayout.includeEmpty.root.assertOnScreen()
        shoot(activity, "course_rank_drawer")
        // Loading more brings the next page, which holds only user 1, at index 50.
        b.pkRankLayout.refreshLayout.autoLoadMore()
        app.waitUntil { rank.adapter!!.itemCount == 51 }
        assertEquals(uids[0], ((rank.adapter as CellAdapter).items[50] as UserVideoItem).userId)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun pickAnOpponentAndStartThePkDance() {
        // User a scores 600 and user c scores 900 on course 1001, and a third user then views the
        // list.
        val a = app.signIn("13700000304").also { app.dance(1001, 600) }
        val c = app.signIn("13700000305").also { app.dance(1001, 900) }
        app.signIn("13700000306")
        val b = open()
        val detail = b.courseDetailLayout
        app.waitUntil { detail.middleTab.root.visibility == View.VISIBLE && b.courseListViewModel!!.userVideos.size == 2 }
        // best first: c, then a (the second one, picked by default)
        assertEquals(listOf(c, a), b.courseListViewModel!!.userVideos.map { it.userId })
        skipGuide(b)
        shoot(activity, "course_list")
        // an unselected tab is drawn at 0.9 scale, so the check is on the row of tabs that holds it
        detail.leftLayout.assertOnScreen()
        // The first nextIntent() result after the tab click is discarded, so the intent read after
        // the animView tap is the dance start.
        detail.leftTab.root.performClick()
        app.idle()
        app.nextIntent()
        detail.animView.tap()
        app.idle()
        val dance = app.nextIntent()!!
        assertEquals("com.ralrotia.orange.dance.singledance.SingleDanceActivity", dance.component!!.className)
        assertEquals(1001L, dance.getParcelableExtra<DanceData>("dance_data")!!.courseId)
        // The PK opponent passed to the dance is c, the higher score, once the left tab has been
        // picked.
        assertEquals(c, dance.getParcelableExtra<UserVideoItem>("pk_user_video_item")!!.userId)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun sportListShowsTheSportCourses() {
        app.signIn("13700000307")
        val activity = Robolectric.buildActivity(SportListActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single()
        val b = DataBindingUtil.getBinding<SportListFragmentBinding>(fragment.requireView())!!
        // The sport list holds one course, and its card shows the name and info texts checked
        // below.
        app.waitUntil { b.courses.adapter?.itemCount == 1 }
        val card = row<SportEpisodeItemBinding>(b.courses, 0)
        assertEquals("晨间拉伸", card.courseName.text.toString())
        assertEquals("30千卡 · 300", card.courseInfo.text.toString())
        card.courseName.assertOnScreen()
        shoot(activity, "sport_list")
        // the menu shows the report button
        aSecondLater()
        // After the click guard, a tap on the card's menu makes its report button visible and on
        // screen.
        card.menu.tap()
        assertEquals(View.VISIBLE, card.reportBtn.visibility)
        card.reportBtn.assertOnScreen()
    }
}
