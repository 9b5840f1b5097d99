package com.ralrotia.orange.dance

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.orange.SignedInApp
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The course list, PK rank drawer and sport list through their screens, view models and the server. */
@RunWith(RobolectricTestRunner::class)
class CourseScreensTest {
    private val app = SignedInApp()

    @After fun stop() = app.stop()

    private fun open(): CourseListFragmentBinding {
        val activity = Robolectric.buildActivity(CourseListActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_TAG")!!
        val b = DataBindingUtil.getBinding<CourseListFragmentBinding>(fragment.requireView())!!
        app.waitUntil { b.courseItemRv.adapter?.itemCount ?: 0 > 0 }
        return b
    }

    private fun <T : ViewDataBinding> row(list: RecyclerView, i: Int): T {
        list.scrollToPosition(i)
        app.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i)!!.itemView)!!
    }

    private fun courses(b: CourseListFragmentBinding) = (b.courseItemRv.adapter as CellAdapter).items.map { (it as CourseData).courseId }

    /** The tag list: the screen's one list with a row per course category. */
    private fun tags(v: View): RecyclerView = lists(v).single { it.adapter?.itemCount == 11 }
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(list: RecyclerView, i: Int) {
        list.scrollToPosition(i)
        app.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    @Test fun browseAndFilterTheCourses() {
        app.signIn("13700000301")
        val b = open()
        assertEquals(listOf(1001L, 1002L, 1003L), courses(b))
        val first = (b.courseItemRv.adapter as CellAdapter).items[0] as CourseData
        assertEquals(first.name, b.courseDetailLayout.titleText.text.toString())
        assertEquals(first.name, row<CourseItemBinding>(b.courseItemRv, 0).nameText.text.toString())
        // first visit: the guide video plays over the page until skipped
        assertEquals(View.VISIBLE, b.guideVideoLayout.visibility)
        assertEquals(1, b.guideVideoParent.childCount)
        // the skip text: the page's fourth view (tag binding_6 in course_list_fragment)
        (b.drawerLayout.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        app.idle()
        assertEquals(View.GONE, b.guideVideoLayout.visibility)
        // the preview toggle plays the course in the detail card
        b.courseDetailLayout.levelText.performClick()
        app.idle()
        assertEquals(View.VISIBLE, b.courseDetailLayout.cardView.visibility)
        assertEquals(1, b.courseDetailLayout.cardView.childCount)

        tap(tags(b.root), 4) // Hard
        app.waitUntil { courses(b) == listOf(1003L) }
        val hard = (b.courseItemRv.adapter as CellAdapter).items[0] as CourseData
        app.waitUntil { b.courseDetailLayout.titleText.text.toString() == hard.name }
    }

    @Test fun collectedCourseStaysCollectedAfterReloadAndLeavesTheListWhenUncollected() {
        app.signIn("13700000302")
        val b = open()
        row<CourseItemBinding>(b.courseItemRv, 0).favoriteImage.performClick()
        val course = (b.courseItemRv.adapter as CellAdapter).items[0] as CourseData
        app.waitUntil { course.collected.get() == true }

        val again = open()
        tap(tags(again.root), 1) // Collect
        app.waitUntil { courses(again) == listOf(1001L) }
        assertTrue(((again.courseItemRv.adapter as CellAdapter).items[0] as CourseData).collected.get() == true)
        row<CourseItemBinding>(again.courseItemRv, 0).favoriteImage.performClick()
        app.waitUntil { courses(again).isEmpty() }
        assertEquals(View.VISIBLE, again.collectedEmptyLayout.visibility)
    }

    @Test fun rankDrawerIsEmptyThenOrdersTheUploadsByScoreAndPages() {
        val b0 = app.signIn("13700000303")
        val b = open()
        tap(tags(b.root), 4) // Hard: course 1003 only
        app.waitUntil { courses(b) == listOf(1003L) }
        b.courseDetailLayout.durationText.performClick()
        // the drawer slides in by the scroll steps each frame runs (nothing draws here)
        app.waitUntil { b.drawerLayout.computeScroll(); b.drawerLayout.isDrawerOpen(Gravity.END) }
        val rank = b.pkRankLayout.rvRankList
        repeat(20) { app.idle(); Thread.sleep(10) }
        assertEquals(0, rank.adapter!!.itemCount)

        // 51 others dance it, each better than the one before
        val uids = (1..51).map { i -> app.signIn("137100%05d".format(i)).also { app.dance(1003, 100L + i) } }
        app.signIn("13700000303")
        b.courseDetailLayout.durationText.performClick()
        app.waitUntil { rank.adapter!!.itemCount == 50 }
        assertEquals(uids.reversed().take(50), (rank.adapter as CellAdapter).items.map { (it as UserVideoItem).userId })
        assertEquals("151", row<PkRankItemBinding>(rank, 0).scoreText.text.toString())
        b.pkRankLayout.refreshLayout.autoLoadMore()
        app.waitUntil { rank.adapter!!.itemCount == 51 }
        assertEquals(uids[0], ((rank.adapter as CellAdapter).items[50] as UserVideoItem).userId)
    }

    @Test fun pickAnOpponentAndStartThePkDance() {
        val a = app.signIn("13700000304").also { app.dance(1001, 600) }
        val c = app.signIn("13700000305").also { app.dance(1001, 900) }
        app.signIn("13700000306")
        val b = open()
        val detail = b.courseDetailLayout
        app.waitUntil { detail.middleTab.root.visibility == View.VISIBLE && b.courseListViewModel!!.userVideos.size == 2 }
        // best first: c, then a (the second one, picked by default)
        assertEquals(listOf(c, a), b.courseListViewModel!!.userVideos.map { it.userId })
        detail.leftTab.root.performClick()
        app.idle()
        app.nextIntent()
        detail.animView.performClick()
        app.idle()
        val dance = app.nextIntent()!!
        assertEquals("com.ralrotia.orange.dance.singledance.SingleDanceActivity", dance.component!!.className)
        assertEquals(1001L, dance.getParcelableExtra<DanceData>("dance_data")!!.courseId)
        assertEquals(c, dance.getParcelableExtra<UserVideoItem>("pk_user_video_item")!!.userId)
    }

    @Test fun sportListShowsTheSportCourses() {
        app.signIn("13700000307")
        val activity = Robolectric.buildActivity(SportListActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single()
        val b = DataBindingUtil.getBinding<SportListFragmentBinding>(fragment.requireView())!!
        app.waitUntil { b.courses.adapter?.itemCount == 1 }
        val card = row<SportEpisodeItemBinding>(b.courses, 0)
        assertEquals("Morning Stretch", card.courseName.text.toString())
        assertEquals("30千卡 · 300", card.courseInfo.text.toString())
    }
}
