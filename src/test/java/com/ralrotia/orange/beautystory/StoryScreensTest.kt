/*
 * Walks story mode through real activities. start() signs a user in through LoginManager against a
 * fresh OrangeServer and clears the helper's config. Each test then opens screens with
 * Robolectric, taps rows and buttons, and reads the intents that the app started from the shadow
 * application. Three helpers chain into one round: challenge() opens a chapter and returns the
 * girl-team dance intent, dance() runs that dance's finish hook with a chosen score and returns
 * the dance_end intent, and danceEnd() opens dance_end, lets its timer fire and returns the screen
 * it starts next. Started intents queue up, so drain() empties the queue before any step whose
 * next() result is read.
 */
package com.ralrotia.orange.beautystory

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginHelper
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.R
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import com.ralrotia.orange.dance.CourseManager
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.dance.Downloader
import com.ralrotia.orange.dance.grilteam.GirlTeamDanceActivity
import com.ralrotia.orange.dance.grilteam.GirlTeamScoreFragment
import com.ralrotia.orange.dance.grilteam.GirlTeamViewModel
import com.ralrotia.orange.dance.result.DanceEndActivity
import com.ralrotia.orange.dance.result.DanceResultActivity
import com.ralrotia.orange.dance.singledance.DanceViewModel
import com.ralrotia.orange.dance.singledance.ScoreRank
import com.ralrotia.orange.databinding.BeautyUnlockChapterBinding
import com.ralrotia.orange.databinding.LayoutBeautyChapterActivityBinding
import com.ralrotia.orange.databinding.UnlockEpisodeBinding
import com.ralrotia.orange.dancesettle.page.BeautyNewChapterActivity
import com.ralrotia.orange.dancesettle.page.BeautyNewEpisodeActivity
import kotlinx.coroutines.runBlocking
import net.core.http.NetClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.OrangeServer
import java.time.Duration

/**
 * Story mode through its screens under the app (ThisApplication, Hilt, the replacement server):
 * the chapter list, a chapter's episodes, the girl-team dance's finish hook, dance_end's hand-off
 * and the two unlock screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryScreensTest {
    private lateinit var server: OrangeServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One profile is shared by the login in start() and the CourseManager built in dance(), so
     * both see the same signed-in user.
     */
    private val profile = UserInfoProfile(app)

    @Before fun start() {
        server = OrangeServer(0).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        runBlocking {
            val login = LoginManager(app, profile, LoginHelper())
            login.sendVerifyCode("13700000011")
            // The code is read back from the server state, which recorded it when it was sent. The
            // !! fails if no code was recorded.
            login.verifyCode("13700000011", server.state.sentCode("13700000011")!!, LoginExtInfo(true))
        }
        // Running the looper lets work posted during login finish before any screen opens.
        idle()
        BeautyStoryHelper.clearConfig()
    }

    @After fun stop() {
        server.stop()
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: () -> String, cond: () -> Boolean) {
        // Polls in 20 ms steps of real and looper time with an 8 s wall-time deadline. [what] is a
        // lambda, so the failure message is built only when the wait fails and shows the latest
        // value, such as the current row count.
        val deadline = System.currentTimeMillis() + 8000
        while (!cond()) {
            check(System.currentTimeMillis() < deadline) { "no ${what()}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun Activity.list(id: Int, count: Int): RecyclerView {
        val list = findViewById<RecyclerView>(id)
        // The wait needs both the expected item count and at least one laid-out child, because
        // rows do not exist until layout has run.
        waitFor({ "$count rows: ${list.adapter?.itemCount}" }) { list.adapter?.itemCount == count && list.childCount > 0 }
        return list
    }

    /** The row at [i], scrolled into view. */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        waitFor({ "row $i" }) { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun RecyclerView.cell(i: Int, id: Int): View = row(i).findViewById(id)

    /** The last screen started. */
    private fun next(@Suppress("UNUSED_PARAMETER") from: Activity): Intent {
        var last: Intent? = null
        // Pops started intents until nextStartedActivity returns null and returns the last one
        // popped. The !! fails if nothing was started at all. The body never reads [from].
        while (true) last = shadowOf(app).nextStartedActivity ?: return last!!
    }

    private fun drain() {
        // Discards every queued intent, so a later next() sees only what starts after this point.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun <B : ViewDataBinding> bindingOf(view: View): B = DataBindingUtil.getBinding(view)!!

    /**
     * The root binding is taken from the first child of android.R.id.content, which is the view
     * the activity set as its content.
     */
    private fun <B : ViewDataBinding> Activity.rootBinding(): B =
        bindingOf(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * Picks the first fragment that has a view, which is the one holding the screen's content.
     */
    private fun fragmentOf(activity: AppCompatActivity): Fragment =
        activity.supportFragmentManager.fragments.first { it.view != null }

    private fun chapter(id: Int) = open(BeautyStoryChapterActivity::class.java,
        Intent(app, BeautyStoryChapterActivity::class.java).putExtra("chapter_id", id))

    /** The chapter screen's challenge button: the route to the girl-team dance. */
    private fun challenge(chapterId: Int, episode: Int = 0): Intent {
        val screen = chapter(chapterId)
        val list = screen.list(R.id.episodes, 2)
        // Two seconds of looper time pass the rows' click guard before the episode row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        list.row(episode).tap()
        idle()
        // Whatever the row tap started is dropped, so next() returns only what the title tap
        // starts.
        drain()
        // The chapter binding's titleText is the view tapped as the challenge button.
        screen.rootBinding<LayoutBeautyChapterActivityBinding>().titleText.tap()
        return next(screen)
    }

    /** The girl-team dance ends with [score] of 200 points: its finish hook uploads and asks what next. */
    private fun dance(intent: Intent, score: Int): Intent {
        val data = intent.getParcelableExtra<DanceData>("dance_data")!!
        // The score map is filled with one PREFECT and one MISS before the hook runs, and the
        // DanceData carries it on to dance_end.
        data.scoreMap.putAll(mapOf(ScoreRank.PREFECT to 1, ScoreRank.GOOD to 0, ScoreRank.OK to 0, ScoreRank.MISS to 1))
        val vm = GirlTeamViewModel(Downloader(app), CourseManager(profile))
        vm.danceData = data
        vm.courseId = data.courseId
        vm.chapterId = intent.getIntExtra("chapter_id", 0)
        // what loading the course's two coach points sets
        DanceViewModel::class.java.getDeclaredField("totalScore").apply { isAccessible = true }.setInt(vm, 200)
        vm.score.set(score)
        val statuses = mutableListOf<Any?>()
        // Status values from the live data are collected, and the wait below ends once 6 appears
        // among them.
        vm.liveData.observeForever { if (it.name == "status") statuses += it.value }
        // finishDance runs in the view model's coroutine scope rather than blocking the test
        // thread. The test polls for its status instead.
        MainCoroutineSupport.launchInScope(vm) { vm.finishDance() }
        waitFor({ "finish" }) { 6 in statuses }
        // currentScore is set on the data only after the hook has finished, and the returned
        // intent carries it to dance_end.
        data.currentScore = score
        return Intent(app, DanceEndActivity::class.java).putExtra("dance_data", data)
    }

    /** dance_end shows for 3 s, then hands on to the screen the story's answer asks for. */
    private fun danceEnd(intent: Intent): Intent {
        // Earlier intents are dropped, so next() returns only what dance_end starts.
        drain()
        val end = open(DanceEndActivity::class.java, intent)
        // Four seconds of looper time cover dance_end's 3 s display, so its hand-off has been
        // started by the time next() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return next(end)
    }

    @Test fun openStoryShowsChapterOneOpenTheOthersLockedAndTheGuideOnce() {
        val story = open(BeautyStoryActivity::class.java)
        val chapters = story.list(R.id.chapters, 3)
        // Chapter 1 shows no lock. Chapters 2 and 3 each show the lock with the
        // finish-last-chapter tip.
        assertEquals(View.GONE, chapters.cell(0, R.id.lock).visibility)
        // the lock's tip goes with it
        assertFalse(chapters.cell(0, R.id.lock_tip).isShown)
        for (i in 1..2) {
            assertEquals(View.VISIBLE, chapters.cell(i, R.id.lock).visibility)
            assertEquals(app.getString(R.string.finish_last_chapter_unlock), (chapters.cell(i, R.id.lock_tip) as TextView).text.toString())
        }
        // The cast fails unless the first visit added a DialogFragment under this tag.
        val guide = story.supportFragmentManager.findFragmentByTag("BeautyStoryGuideDialog") as DialogFragment
        // the guide is shown once
        val again = open(BeautyStoryActivity::class.java)
        again.list(R.id.chapters, 3)
        // The second activity finds no guide, so the shown-once state is kept between activities.
        assertNull(again.supportFragmentManager.findFragmentByTag("BeautyStoryGuideDialog"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The guide's picture loads asynchronously, so after two seconds of looper time the test
        // polls until the ImageView has a drawable.
        waitFor({ "guide picture" }) { guide.requireView().findViewById<ImageView>(R.id.guide_beauty).drawable != null }
        shoot(story, "story_guide")
        // a tap closes the guide
        guide.requireView().tap()
        idle()
        assertFalse(guide.isAdded)
        shoot(again, "story_chapters")
        drain()
        // Tapping a locked chapter's row starts nothing. Tapping the open one starts
        // BeautyStoryChapterActivity with chapter_id 1.
        chapters.row(1).tap()
        assertNull(shadowOf(app).nextStartedActivity)
        chapters.row(0).tap()
        val opened = next(story)
        assertEquals(BeautyStoryChapterActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("chapter_id", 0))
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun aRowReboundToALockedChapterDoesNotOpenIt() {
        val chapters = open(BeautyStoryActivity::class.java).list(R.id.chapters, 3)
        val holder = chapters.findViewHolderForAdapterPosition(0)!!
        // the open chapter's row is reused for a locked one, as a reload recycles it
        (chapters.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, 1)
        // a second on, past the row's click guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        drain()
        // The holder is now bound to position 1, a locked chapter. Its tap must start nothing,
        // even though the view was first bound to the open chapter.
        holder.itemView.tap()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test fun chapterShowsItsEpisodesAndTheChallengeOpensTheGirlTeamDance() {
        val screen = chapter(1)
        val episodes = screen.list(R.id.episodes, 2)
        // Episode 1 has no mask and episode 2 is masked, and the progress text is the 50 percent
        // string.
        assertEquals(View.GONE, episodes.cell(0, R.id.lock_mask).visibility)
        assertEquals(View.VISIBLE, episodes.cell(1, R.id.lock_mask).visibility)
        val binding = screen.rootBinding<LayoutBeautyChapterActivityBinding>()
        assertEquals(app.getString(R.string.unlock_progress_percent, 50), binding.unlockProgress.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        episodes.row(0).tap()
        idle()
        shoot(screen, "story_episodes")

        // challenge(1) opens a second chapter screen and returns the intent it starts: the
        // girl-team dance, with chapter_id 1 and the course 10101 of episode 1.
        val dance = challenge(1)
        assertEquals(GirlTeamDanceActivity::class.java.name, dance.component!!.className)
        assertEquals(1, dance.getIntExtra("chapter_id", 0))
        assertEquals(10101L, dance.getParcelableExtra<DanceData>("dance_data")!!.courseId)
        // the girl-team dance screen takes the chapter for its finish hook
        val team = open(GirlTeamDanceActivity::class.java, dance)
        assertEquals(1, (fragmentOf(team) as GirlTeamScoreFragment).danceViewModel.chapterId)
    }

    @Test fun passingAnEpisodeShowsTheUnlockScreenAndOpensTheNextEpisode() {
        // A score of 150 out of 200 on episode 1 makes dance_end hand off to the episode unlock
        // screen.
        val unlock = danceEnd(dance(challenge(1), 150))
        assertEquals(BeautyNewEpisodeActivity::class.java.name, unlock.component!!.className)
        drain()
        val screen = open(BeautyNewEpisodeActivity::class.java, unlock)
        val binding = bindingOf<UnlockEpisodeBinding>(fragmentOf(screen).requireView())
        assertEquals("街头对决", binding.subtitleText.text.toString())
        shoot(screen, "story_unlock_episode")
        // After four seconds of looper time the unlock screen moves on to the dance result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(DanceResultActivity::class.java.name, next(screen).component!!.className)

        // A fresh chapter screen loads from the server again, and episode 2's mask is now gone.
        val episodes = chapter(1).list(R.id.episodes, 2)
        assertEquals(View.GONE, episodes.cell(1, R.id.lock_mask).visibility)
    }

    @Test fun failingAnEpisodeKeepsTheNextLocked() {
        // A score of 0 goes straight to the result screen, and episode 2 stays masked.
        val result = danceEnd(dance(challenge(1), 0))
        assertEquals(DanceResultActivity::class.java.name, result.component!!.className)
        val episodes = chapter(1).list(R.id.episodes, 2)
        assertEquals(View.VISIBLE, episodes.cell(1, R.id.lock_mask).visibility)
    }

    @Test fun finishingAChapterShowsTheChapterUnlockScreenAndOpensTheNextChapter() {
        // Both episodes of chapter 1 are passed in turn, and the second dance_end leads to the
        // chapter unlock screen.
        danceEnd(dance(challenge(1), 150))
        val unlock = danceEnd(dance(challenge(1, episode = 1), 150))
        assertEquals(BeautyNewChapterActivity::class.java.name, unlock.component!!.className)
        val screen = open(BeautyNewChapterActivity::class.java, unlock)
        val binding = bindingOf<BeautyUnlockChapterBinding>(fragmentOf(screen).requireView())
        // The message argument puts the actual title into the failure report.
        assertTrue(binding.titleText.text.toString(), binding.titleText.text.contains("城市大赛"))
        shoot(screen, "story_unlock_chapter")

        // A fresh chapter list shows chapter 2 without its lock, while chapter 3 stays locked.
        val chapters = open(BeautyStoryActivity::class.java).list(R.id.chapters, 3)
        assertEquals(View.GONE, chapters.cell(1, R.id.lock).visibility)
        assertEquals(View.VISIBLE, chapters.cell(2, R.id.lock).visibility)
    }
}
