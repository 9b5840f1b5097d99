/*
 * Exercises story mode without any screens. Each test signs in to a fresh OrangeServer, makes the
 * course server's next-section and upload calls the way a finished dance does, and then reads two
 * things: the chapter and section statuses from the story server, and the header and next action
 * that BeautyStoryHelper derives from its stored config. start() must run before anything else. It
 * writes the edited seed, points NetClient at the server, logs in and sets the Session that later
 * calls use. It also clears the helper, which is called on the type and so keeps config between
 * tests.
 */
package com.ralrotia.orange.beautystory

import android.app.Application
import android.os.Looper
import android.view.View
import bellenor.MvpLoginservice
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.ChapterStatus
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.CourseLevel
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.SectionStatus
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.UserSectionResult
import com.google.protobuf.Message
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.orange.beauty.BeautyNewChapterViewModel
import com.ralrotia.orange.beauty.BeautyNewEpisodeViewModel
import com.ralrotia.orange.dance.CourseServerIml
import com.ralrotia.orange.dance.result.DanceResultViewModel
import kotlinx.coroutines.runBlocking
import net.core.http.NetCallback
import net.core.http.NetClient
import net.core.http.NetError
import net.core.http.NetRequest
import net.core.http.NetResponse
import net.core.http.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.OrangeServer
import java.io.File
import java.time.Duration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Story jobs: what the dance-end hand-off (BeautyStoryHelper, unlock view models) makes of the
 * replacement server's answers, with the results sent the way GirlTeamViewModel sends them.
 * The story screens themselves need the Hilt graph (startup) and wait for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryFlowTest {
    @get:Rule val dir = TemporaryFolder()
    private lateinit var server: OrangeServer
    private val story = BeautyStoryServerIml.getInstance()
    private val course = CourseServerIml.getInstance()
    /**
     * start() fills this from the login response, and every story and course call then passes it
     * as the user id.
     */
    private var uid = 0L

    @Before fun start() = runBlocking {
        ContextHolder.init(RuntimeEnvironment.getApplication())
        // chapter 3 opens an hour, not the seed's 2 s, after chapter 2: the server's clock moves on, not the test's time
        val seed = dir.newFile().apply {
            // The replace only matches the exact text "ChapterUnlockSeconds: 2 ", trailing space
            // included. Any other spelling would be left unchanged, and the seed's own delay would
            // then apply.
            writeText(File("stubs/server/seed.textproto").readText().replace("ChapterUnlockSeconds: 2 ", "ChapterUnlockSeconds: 3600 "))
        }
        server = OrangeServer(0, seed).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        val phone = "13800000001"
        // Sending the code makes the server record it, so sentCode(phone) can return it for the
        // check call.
        call("loginservice/LoginSendVcode", MvpLoginservice.LoginSendVcodeReq.newBuilder().setPhoneNo(phone).build(),
            MvpLoginservice.LoginSendVcodeRsp.getDefaultInstance())
        val rsp = call("loginservice/LoginCheckVcode", MvpLoginservice.LoginCheckVcodeReq.newBuilder().setPhoneNo(phone)
            .setVcode(server.state.sentCode(phone)).build(), MvpLoginservice.LoginCheckVcodeRsp.getDefaultInstance())
        // Session stores the uid and key for requests that need login. call() turns needLogin off
        // itself, which is why the two login calls work before this line.
        Session.set(rsp.uid, rsp.sKey)
        uid = rsp.uid
        BeautyStoryHelper.clearConfig()
    }

    @After fun stop() {
        server.stop()
        System.clearProperty(NetClient.URL_PROPERTY)
    }

    /**
     * Wraps NetClient's callback API in a suspending call. On success the response is parsed with
     * the given default instance as the type and the coroutine resumes with it. On failure the
     * callback throws an AssertionError carrying the error message.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Message> call(path: String, body: Message, proto: T): T = suspendCoroutine { c ->
        NetRequest(path).apply {
            setNeedLogin(false)
            setBody(body)
            setCallback(object : NetCallback {
                override fun onSuccess(request: NetRequest, response: NetResponse) = c.resume(response.parse(proto) as T)
                override fun onFailure(request: NetRequest, error: NetError) = throw AssertionError(error.message)
            })
            NetClient.send(this)
        }
    }

    /** The girl-team finish hook: next section and upload, then the helper's config. The app
     *  sends both at once, so the next-section answer must not depend on the upload arriving first. */
    private fun dance(chapterId: Int, sectionId: Long, level: CourseLevel) = runBlocking {
        // Every dance reports a score of 500 and a duration of 120. Only the level differs between
        // tests, so the level alone separates the outcomes asserted below, with A, B, C and S
        // counted as passing and D as failing.
        val result = UserSectionResult.newBuilder().setChapterID(chapterId).setSectionID(sectionId).setScore(500)
            .setLevel(level).setDuration(120).build()
        val next = course.getBeautyStoryNextSection(userId = uid, chapterId = chapterId, sectionId = sectionId,
            level = level, score = 500)
        course.reportBeautyStoryDanceData(result = result)
        // Clearing before setting means the header and the action reflect only this dance's
        // answer. The repeated pass relies on this to see Empty.
        BeautyStoryHelper.clearConfig()
        BeautyStoryHelper.setConfig(BeautyStoryNextConfig(next))
    }

    /**
     * Both read live state from the story server for the signed-in uid and keep only each row's
     * status, in list order.
     */
    private fun sections(chapterId: Int) = runBlocking { story.getSectionList("CZ", uid, chapterId).sectionListList.map { it.sectionStatus } }
    private fun chapters() = runBlocking { story.getChapterList("CZ", uid).chapterListList.map { it.chapterStatus } }

    @Test fun openStoryShowsOnlyChapterOneOpen() {
        // Of the three chapters only the first is unlocked. In it, section one is open but not yet
        // reached, and section two is locked. With no config set, the helper's next action is
        // Loading.
        assertEquals(listOf(ChapterStatus.Unlocked, ChapterStatus.PreChapterNotFinishLock, ChapterStatus.PreChapterNotFinishLock), chapters())
        assertEquals(listOf(SectionStatus.UnlockAndNoReach, SectionStatus.Locked), sections(1))
        assertEquals(Loading, BeautyStoryHelper.getNextAction())
    }

    @Test fun passingAnEpisodeUnlocksTheNextAndShowsTheUnlockScreen() {
        // An A-level pass on section 10101 marks it reached and opens 10102.
        dance(1, 10101, CourseLevel.ALevel)
        assertEquals(listOf(SectionStatus.UnlockAndReach, SectionStatus.UnlockAndNoReach), sections(1))
        val header = BeautyStoryHelper.getHeaderInfo()
        // A newly opened episode gives a Card header. The episode-unlock view model shows that
        // card's cover as its title.
        assertTrue(header is Card)
        val unlock = BeautyNewEpisodeViewModel()
        assertEquals((header as Card).cover, unlock.title.get())
        assertEquals("街头对决", unlock.subtitle.get())
        val action = BeautyStoryHelper.getNextAction()
        // The next action selects 10102, the episode that was just opened.
        assertEquals(10102L, (action as EpisodeSelected).episode.episodeId)
        // Passing it again unlocks nothing new: no unlock screen.
        dance(1, 10101, CourseLevel.ALevel)
        assertEquals(Empty, BeautyStoryHelper.getHeaderInfo())
    }

    /**
     * The countdown is started and the go-next click is made at once. Five seconds of looper time
     * then pass, and the test expects nothing to have been posted to mChapterNextLiveData in that
     * time.
     */
    @Test fun tappingNextEndsTheResultCountdownToTheNextEpisode() {
        dance(1, 10101, CourseLevel.ALevel)
        val result = DanceResultViewModel()
        val posted = mutableListOf<BeautyStoryNextAction>()
        result.mChapterNextLiveData.observeForever { posted.add(it) }
        result.startNextEpisode()
        result.mGoNext.onClick(View(ContextHolder.getAppContext()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(emptyList<BeautyStoryNextAction>(), posted)
    }

    @Test fun failingKeepsTheNextEpisodeLocked() {
        // A D-level result leaves the statuses as they were at the start, produces no header, and
        // sets the action to Failed.
        dance(1, 10101, CourseLevel.DLevel)
        assertEquals(listOf(SectionStatus.UnlockAndNoReach, SectionStatus.Locked), sections(1))
        assertEquals(Empty, BeautyStoryHelper.getHeaderInfo())
        assertEquals(Failed, BeautyStoryHelper.getNextAction())
    }

    @Test fun finishingAChapterUnlocksTheNextAndTheLastEndsTheStory() {
        // Passing both sections of chapter 1 unlocks chapter 2. The header becomes a Banner, whose
        // cover the chapter-unlock view model shows as its title.
        dance(1, 10101, CourseLevel.CLevel)
        dance(1, 10102, CourseLevel.BLevel)
        assertEquals(listOf(ChapterStatus.Unlocked, ChapterStatus.Unlocked, ChapterStatus.PreChapterNotFinishLock), chapters())
        val header = BeautyStoryHelper.getHeaderInfo()
        assertTrue(header is Banner)
        val unlock = BeautyNewChapterViewModel()
        assertEquals((header as Banner).cover, unlock.title.get())
        assertTrue(unlock.subtitle.get()!!.contains("城市大赛"))
        // After a chapter unlock the action is Idle, and chapter 2's sections start in the same
        // state chapter 1's did.
        assertEquals(Idle, BeautyStoryHelper.getNextAction())
        assertEquals(listOf(SectionStatus.UnlockAndNoReach, SectionStatus.Locked), sections(2))
        // Chapter 3 opens an hour after chapter 2 is finished.
        dance(2, 10201, CourseLevel.BLevel)
        dance(2, 10202, CourseLevel.ALevel)
        // Because the seed was edited to 3600 s, finishing chapter 2 leaves chapter 3 time-locked,
        // and the action selects chapter 1.
        assertEquals(ChapterStatus.TimeNoReachLock, chapters()[2])
        assertEquals(1, (BeautyStoryHelper.getNextAction() as ChapterSelected).chapterId)
        // Moving the server's clock on by a day passes the 3600 s gap, so chapter 3 reports
        // Unlocked without the test having to wait.
        server.state.advanceDays(1)
        assertEquals(ChapterStatus.Unlocked, chapters()[2])
        // An S-level pass on chapter 3's first section leaves the action at Loading.
        dance(3, 10301, CourseLevel.SLevel)
        assertEquals(Loading, BeautyStoryHelper.getNextAction())
    }
}
