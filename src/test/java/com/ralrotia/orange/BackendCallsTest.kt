/*
 * Tests the app's backend calls through its real server classes against one OrangeServer shared by
 * the whole class. The server's state carries over between tests, so each test registers its own
 * phone number. Class setup points NetClient at the server through a system property and collects
 * every TrpcError reported to TrpcClient's request listener. call turns a raw NetRequest callback
 * into a suspending call, and register signs in by verify code and stores uid and key in Session.
 * dance reports a PK result through CourseServerIml, and expectError checks the code and sub-code
 * of the LogEntry a failing call throws.
 */
package com.ralrotia.orange

import bellenor.MvpLoginservice
import bellenor.cz.course.mvp.MvpCzCourse
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode
import bellenor.cz.uservideo.mvp.CzUserVideo
import com.google.protobuf.Message
import com.ralrotia.groupx.user.manager.UserServerImpl
import com.ralrotia.orange.beautystory.BeautyStoryServerIml
import com.ralrotia.orange.dance.CourseServerIml
import com.ralrotia.orange.home.HomeServerImpl
import com.ralrotia.orange.personal.PersonalPageServerIml
import com.ralrotia.orange.record.server.RecordServerImpl
import com.ralrotia.orange.sevenday.server.SevenDayServerImpl
import kotlinx.coroutines.runBlocking
import lib.core.trpc.RequestListener
import lib.core.trpc.TrpcClient
import lib.core.trpc.TrpcError
import lib.core.trpc.TrpcRequest
import lib.core.trpc.TrpcResponse
import net.core.error.LogEntry
import net.core.http.NetCallback
import net.core.http.NetClient
import net.core.http.NetError
import net.core.http.NetRequest
import net.core.http.NetResponse
import net.core.http.Session
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import server.OrangeServer
import server.ServerState
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URI
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The app's backend calls, through its real server classes, against the replacement server. */
class BackendCallsTest {
    companion object {
        private lateinit var server: OrangeServer
        /**
         * CopyOnWriteArrayList takes adds from whatever thread the listener is called on while the
         * test reads the list.
         */
        private val trpcErrors = CopyOnWriteArrayList<TrpcError>()

        @BeforeClass @JvmStatic fun start() {
            server = OrangeServer(0).start()
            System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
            // The listener is added once for the class and never removed; only errors are kept.
            TrpcClient.addRequestListener(object : RequestListener {
                override fun onRequestSuccess(req: TrpcRequest?, rsp: TrpcResponse?) {}
                override fun onRequestError(req: TrpcRequest?, errRsp: TrpcError?) { trpcErrors += errRsp!! }
            })
        }

        @AfterClass @JvmStatic fun stop() {
            server.stop()
            System.clearProperty(NetClient.URL_PROPERTY)
        }
    }

    private val course = CourseServerIml.getInstance()
    /**
     * Today's date as eight BASIC_ISO_DATE digits read as an int, the form in which the tests
     * compare it with summaryDs and pass it as ds.
     */
    private val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toInt()

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Message> call(path: String, body: Message, proto: T): T = suspendCoroutine { c ->
        NetRequest(path).apply {
            // The request goes out without requiring a login, so the verify-code calls can be sent
            // before a session exists.
            setNeedLogin(false)
            setBody(body)
            setCallback(object : NetCallback {
                override fun onSuccess(request: NetRequest, response: NetResponse) = c.resume(response.parse(proto) as T)
                override fun onFailure(request: NetRequest, error: NetError) =
                    c.resumeWithException(LogEntry(error.code, error.subCode, error.message, error))
            })
            NetClient.send(this)
        }
    }

    /** Registers (or signs in) by phone and verify code, and keeps the session. */
    private fun register(phone: String): Long = runBlocking {
        call("loginservice/LoginSendVcode", MvpLoginservice.LoginSendVcodeReq.newBuilder().setPhoneNo(phone).build(),
            MvpLoginservice.LoginSendVcodeRsp.getDefaultInstance())
        val rsp = call("loginservice/LoginCheckVcode", MvpLoginservice.LoginCheckVcodeReq.newBuilder().setPhoneNo(phone)
            .setVcode(server.state.sentCode(phone)).build(), MvpLoginservice.LoginCheckVcodeRsp.getDefaultInstance())
        // Storing uid and key in Session is what signs in the server-class calls that follow.
        Session.set(rsp.uid, rsp.sKey)
        rsp.uid
    }

    /**
     * Reports one PK-mode result: a duration-170 item with one process point at time 2 carrying
     * the same score, extraInfo video_<score>, the given PK targets, and hidden passed as the
     * courseId argument.
     */
    private suspend fun dance(courseId: Long, score: Long, hidden: Long = 0L, targets: List<CzUserVideo.CZPkTarget> = emptyList()) =
        course.reportDanceData(
            item = CzUserVideo.CZUserVideoItem.newBuilder().setCourseId(courseId).setScore(score).setDuration(170)
                .addProcessData(CzUserVideo.CZUserVideoProcessData.newBuilder().setTime(2f).setScore(score)).build(),
            mode = CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, extraInfo = "video_$score", pkTargets = targets, courseId = hidden
        )

    /**
     * inline lets the block call suspend functions inside the caller's runBlocking. The sub-code
     * is checked only when sub is given, and fail's AssertionError passes through the LogEntry
     * catch.
     */
    private inline fun expectError(code: Int, sub: Int? = null, block: () -> Unit) {
        try {
            block()
            fail("expected error $code")
        } catch (e: LogEntry) {
            assertEquals(code, e.code)
            sub?.let { assertEquals(it, e.subCode) }
        }
    }

    @Test
    fun newUserRegistersUploadsADanceAndSeesItInRankAndRecords() = runBlocking {
        val uid = register("13900000001")
        // dayCalorie comes back as the value given as courseId, 45, and the home sport record
        // below shows the same total.
        val calorie = course.updateTargetCalorie(userId = uid, courseId = 45, targetCalorie = 170)
        assertEquals(45L, calorie.dayCalorie)
        val added = dance(1003, 900)
        // Score 900 ranks first on course 1003; the only other upload to that course in this class
        // scores 100.
        assertEquals(1L, added.rank)

        val top = course.getTopUserVideoList(1003, uid, start = 0, end = 49)
        assertEquals(uid, top.getUserVideo(0).uid)
        assertEquals(1L, top.currentPkUser.rank)
        val summary = RecordServerImpl.getInstance().getRecordList(uid, 0, false, 10).getUserClockSummaryRecords(0)
        // The first summary is dated today and counts this one clock-in.
        assertEquals(today, summary.summaryDs)
        assertEquals(1, summary.clockInTimes)
        val detail = RecordServerImpl.getInstance().getRecordDetailList(dstUserId = uid, cursor = 0, ds = today, limit = 30)
        assertEquals("慢华尔兹", detail.getUserClockInRecords(0).courseTitle)
        assertEquals(45L, HomeServerImpl.getInstance().getUserSportRecord(uid).totalCalories)
    }

    @Test
    fun pkAgainstAnotherUserIsRecordedAndRanked() = runBlocking {
        val a = register("13900000002")
        dance(1002, 800)
        val b = register("13900000003")
        val recommended = course.getUserPkRecommendList(1002, b).userVideosList
        assertTrue(recommended.any { it.uid == a })
        // a's process data holds the single point dance uploaded, so its score equals the upload's
        // 800.
        assertEquals(800L, course.getUserVideoProcessData(1002, a).getProcessData(0).score)
        // b scores 500 against target a at 800, so b ranks second, behind a.
        val rsp = dance(1002, 500, targets = listOf(CzUserVideo.CZPkTarget.newBuilder().setUID(a).setScore(800).build()))
        assertEquals(2L, rsp.rank)

        val records = PersonalPageServerIml.getInstance()
            .getUserPkRecordList(b, b, CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, 0xFFFFFFFFL, 0).czPkRecordsList
        // b's list has two entries, the first tagged Best and the second with no tag, and b's win
        // count stays 0.
        assertEquals(listOf("Best", ""), records.map { it.tag })
        assertEquals("失败", records[1].pkResult)
        assertEquals(0L, PersonalPageServerIml.getInstance().queryUserBattleInfo(b).wins)
        PersonalPageServerIml.getInstance().deleteUserPkRecord(records[1].id, b)
        assertEquals(0, PersonalPageServerIml.getInstance()
            .getUserPkRecordList(b, b, CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK, 0xFFFFFFFFL, 0).czPkRecordsCount)

        // Clearing b's PK rank records takes b off course 1002's ranking, leaving only a.
        HomeServerImpl.getInstance().deleteAllUserPkRankRecord(b)
        assertEquals(listOf(a), course.getTopUserVideoList(1002, b, start = 0, end = 49).userVideoList.map { it.uid })
    }

    @Test
    fun coursesAreListedAndCollected() = runBlocking {
        val uid = register("13900000004")
        // With InvalidCategoryCourseType the listing's total is 3; with CollectCategoryCourseType
        // it holds only the collected course 1001, marked as collected.
        assertEquals(3L, course.getCourseListData(0, 50, uid, 0, 1, MvpCzCourse.CategoryCourseType.InvalidCategoryCourseType, 0).total)
        course.collectCourse(1001, uid, type = MvpCzCourse.CollectType.CollectTypeCollect)
        val mine = course.getCourseListData(0, 50, uid, 0, 1, MvpCzCourse.CategoryCourseType.CollectCategoryCourseType, 0)
        assertEquals(listOf(1001L), mine.coursesList.map { it.courseID })
        assertTrue(mine.getCourses(0).isCollect)
    }

    @Test
    fun storySectionsUnlockAsResultsArrive() = runBlocking {
        val uid = register("13900000005")
        val story = BeautyStoryServerIml.getInstance()
        // Before any result only chapter 1 is unlocked, the other two wait on their previous
        // chapter, and the chapter config points at chapter 1.
        assertEquals(listOf(FcgiCzStoryMode.ChapterStatus.Unlocked, FcgiCzStoryMode.ChapterStatus.PreChapterNotFinishLock,
            FcgiCzStoryMode.ChapterStatus.PreChapterNotFinishLock),
            story.getChapterList("CZ", uid).chapterListList.map { it.chapterStatus })
        assertEquals(1, story.getChapterConfig("CZ", uid).chapterID)
        val result = FcgiCzStoryMode.UserSectionResult.newBuilder().setChapterID(1).setSectionID(10101).setScore(700)
            .setLevel(FcgiCzStoryMode.CourseLevel.ALevel).setDuration(120).build()
        // Reporting section 10101 at score 700 and level A answers with mark words, and asking for
        // the next section then allows 10102.
        assertTrue(course.reportBeautyStoryDanceData(result = result).markWords.text.isNotEmpty())
        val next = course.getBeautyStoryNextSection(userId = uid, chapterId = 1, sectionId = 10101,
            level = FcgiCzStoryMode.CourseLevel.ALevel, score = 700)
        assertEquals(FcgiCzStoryMode.FinishStatus.CanPlayNextSection, next.finishStatus)
        assertEquals(10102L, next.nextSection.nextSection.sectionID)
        // After the result, 10101 counts as reached and 10102 as unlocked but not yet reached.
        assertEquals(listOf(FcgiCzStoryMode.SectionStatus.UnlockAndReach, FcgiCzStoryMode.SectionStatus.UnlockAndNoReach),
            story.getSectionList("CZ", uid, 1).sectionListList.map { it.sectionStatus })
    }

    @Test
    fun sevenDayPieceIsEarnedByDancingTheDaysCourse() = runBlocking {
        register("13900000006")
        val seven = SevenDayServerImpl.getInstance()
        // Before dancing, the first plan record is in CHALLENGE and no piece can be claimed for
        // course 1001. Dancing that course makes one claimable, and claiming it moves the record
        // to DEBRIED without finishing the plan.
        assertEquals(ServerState.CHALLENGE, seven.getPlans().getRecords(0).status)
        assertTrue(seven.getActivityInfo().userHasUndo)
        assertFalse(seven.canGetDebris(1001).canGetDebris)
        dance(1001, 600)
        assertTrue(seven.canGetDebris(1001).canGetDebris)
        assertFalse(seven.getDebris(1001).isFinish)
        assertEquals(ServerState.DEBRIED, seven.getPlans().getRecords(0).status)
        // hasShared(1) marks today's share, and no medal has been earned by this point.
        seven.hasShared(1)
        assertTrue(seven.getPlans().todayHasShared)
        assertEquals(0, PersonalPageServerIml.getInstance().getUserMedal().recordsCount)
    }

    @Test
    fun profileChangesAndRecordDeletionReachTheServer() = runBlocking {
        val uid = register("13900000007")
        PersonalPageServerIml.getInstance().updateUserInfo(uid, "Dancer", "http://127.0.0.1/a.jpg")
        // The new nickname shows both in battle info and in the lookup of users by uid.
        assertEquals("Dancer", PersonalPageServerIml.getInstance().queryUserBattleInfo(uid).nickName)
        assertEquals("Dancer", UserServerImpl.getInstance().getUsersByUIDs(listOf(uid), "CZ")!!.getUsers(0).nickName)
        dance(1003, 100)
        val records = RecordServerImpl.getInstance()
        val id = records.getRecordDetailList(dstUserId = uid, cursor = 0, ds = today, limit = 30).getUserClockInRecords(0).recordId
        // Deleting the single clock-in record leaves no summary for the user.
        records.deleteClockInRecord(id, uid)
        assertEquals(0, records.getRecordList(uid, 0, false, 10).userClockSummaryRecordsCount)
    }

    @Test
    fun serverErrorsReachTheCallerAsTheAppsErrorType() = runBlocking {
        register("13900000008")
        // Collecting an unknown course id answers 1005, and a wrong verify code answers 1002. An
        // unknown path surfaces the HTTP 404 as the code.
        expectError(1005) { course.collectCourse(424242, 1, type = MvpCzCourse.CollectType.CollectTypeCollect) }
        expectError(1002) {
            call("loginservice/LoginCheckVcode", MvpLoginservice.LoginCheckVcodeReq.newBuilder().setPhoneNo("13900000008")
                .setVcode("000000").build(), MvpLoginservice.LoginCheckVcodeRsp.getDefaultInstance())
        }
        expectError(404) { call("cz/no/such/path", MvpCzCourse.CollectCourseReq.getDefaultInstance(), MvpCzCourse.CollectCourseRsp.getDefaultInstance()) }
        // Posting a malformed body straight over HttpURLConnection shows the raw reply: HTTP 400
        // with the same code in the X-Err-Code header.
        val conn = URI(server.baseUrl + "cz/course/collectCourse").toURL().openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write(byteArrayOf(0x0a, 0x7f, 0x01)) }
        assertEquals(400, conn.responseCode)
        assertEquals("400", conn.getHeaderField("X-Err-Code"))
    }

    @Test
    fun missingOrExpiredSessionIsASessionError() = runBlocking {
        Session.clear()
        trpcErrors.clear()
        // With no session the call fails with 9005 and sub-code 10000, and the tRPC listener sees
        // exactly that one error; a stale key gives sub-code 10001.
        expectError(9005, 10000) { course.getUserPkRecommendList(1001, 1) }
        assertEquals(TrpcError(9005, 10000, "not logged in"), trpcErrors.single())
        Session.set(10001, "stale-key")
        expectError(9005, 10001) { SevenDayServerImpl.getInstance().getPlans() }
    }

    @Test
    fun unreachableServerIsANetworkError() = runBlocking {
        register("13900000009")
        // Binding port 0 takes a free port and use closes it again, leaving an address where
        // nothing listens unless another process takes it.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(NetClient.URL_PROPERTY, "http://127.0.0.1:$port/")
        try {
            expectError(9002) { HomeServerImpl.getInstance().getUserSportRecord(1) }
        } finally {
            // The finally restores the shared server's URL so later tests in the class still reach
            // it.
            System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        }
    }
}
