// Stands in for the app's backend logic (not available): users, sessions (one a user) and the verify-code
// "SMS" (logged, not sent), uploaded dance results, PK ranks and records, collected courses, story
// progress, clock-in records, sport totals, seven-day progress and medals, all kept in memory and
// computed from what the app sends, and the upgrade check; the catalogue comes from the seed (server.SeedData.Seed).
package server

import bellenor.MvpLoginservice
import bellenor.cz.activity.fcgi.FcgiCzMedal
import bellenor.cz.activity.fcgi.FcgiCzSeven
import bellenor.cz.course.mvp.MvpCzCourse
import bellenor.cz.course.mvp.MvpCzManagementCourse.CZCourseVideo
import bellenor.cz.course.mvp.MvpCzManagementCourse.GetCourseListRsp
import bellenor.cz.user.fcgi.FcgiCzUser
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.ChapterStatus
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.SectionStatus
import bellenor.cz.uservideo.fcgi.FcgiCzUserVideo
import bellenor.cz.uservideo.mvp.CzUserVideo
import bellenor.cz.uservideo.mvp.CzUserVideo.CZNBGamePlayMode
import bellenor.cz.uservideo.mvp.CzUserVideo.CZUserVideoItem
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.protobuf.Message
import com.google.protobuf.Parser
import com.google.protobuf.TextFormat
import com.tencent.imsdk.v2.V2TIMManager
import common.login.mvp.MvpZtBaseLogin
import common.user.mvp.MvpZtBaseUser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlin.math.sin

class Route(val parser: Parser<out Message>, val needLogin: Boolean, val handler: (Long, Message) -> Message)

class Session(val uid: Long, private val error: ApiError?) {
    fun required(): Long = if (error != null) throw error else uid
}

class ServerState(seedText: String, private val baseUrl: String) {
    companion object {
        const val SESSION = 9005
        const val NO_SESSION = 10000
        const val BAD_SESSION = 10001
        const val DAY_MS = 24 * 3600 * 1000L
        // Seven-day plan status numbers (the app's ChallengeStatus.status).
        const val LOCK = 0
        const val CHALLENGE = 1
        const val SIGN = 2
        const val DEBRIED = 3
        const val TO_RECEIVE = 4
        const val SEVEN_DAY_MEDAL = 1L
        const val STORY_END = 1024
        const val WIN = "胜利"
        const val LOSE = "失败"
        const val UPGRADE_VERSION = "orange.upgrade.version"
        const val UPGRADE_FORCE = "orange.upgrade.force"
    }

    private val seed = SeedData.Seed.newBuilder().also { TextFormat.merge(seedText, it) }.build()
    private val courses = seed.coursesList.associateBy { it.courseID }
    private val chapters = seed.chaptersList
    private val sections = chapters.flatMap { it.sectionsList }.associateBy { it.sectionID }

    class User(val uid: Long, var phone: String, var nick: String, var avatar: String = "", val createdAt: Long)
    class Video(val item: CZUserVideoItem, val mode: CZNBGamePlayMode, var hidden: Boolean, val at: Long)
    class PkRecord(val id: Long, val uid: Long, val score: Long, val mode: CZNBGamePlayMode, val record: CzUserVideo.CZPkRecord)
    class Clock(val uid: Long, val ds: Int, val record: CzUserVideo.CZUserClockInRecord, val at: Long)
    class Progress(var level: Int = 0, var score: Long = 0, var plays: Int = 0)
    class Seven(val debris: MutableSet<Long> = mutableSetOf(), val shared: MutableSet<Long> = mutableSetOf(), var sharedDs: Int = 0)

    private var nextId = 1L
    private val users = mutableMapOf<Long, User>()
    private val identities = mutableMapOf<String, Long>()
    private val sessions = mutableMapOf<String, Long>()
    /** The device each user's one session was signed in on. */
    private val devices = mutableMapOf<Long, String>()
    private val smsCodes = mutableMapOf<String, String>()
    private val videos = mutableListOf<Video>()
    private val pkRecords = mutableListOf<PkRecord>()
    private val clocks = mutableListOf<Clock>()
    private val collects = mutableMapOf<Long, MutableSet<Long>>()
    private val sport = mutableMapOf<Long, MutableMap<Int, LongArray>>()
    private val progress = mutableMapOf<Pair<Long, Long>, Progress>()
    private val chapterDoneAt = mutableMapOf<Pair<Long, Int>, Long>()
    /** Sections whose pass has unlocked the next one: the first GetNextSection after it says "new". */
    private val unlockAnnounced = java.util.concurrent.ConcurrentHashMap.newKeySet<Pair<Long, Long>>()
    private val sevens = mutableMapOf<Long, Seven>()
    private val medals = mutableMapOf<Long, MutableList<FcgiCzMedal.UserMedalRecord>>()
    private val uploads = mutableMapOf<String, ByteArray>()

    /** The server's clock: the real time, moved on by [advanceDays] (tests reach later days of the seven-day activity). */
    @Volatile private var offsetMs = 0L
    fun now() = System.currentTimeMillis() + offsetMs
    fun advanceDays(days: Int) { offsetMs += days * DAY_MS }

    private fun today() = ds(now())
    private fun ds(ms: Long) = LocalDate.ofEpochDay(Math.floorDiv(ms + java.util.TimeZone.getDefault().getOffset(ms), DAY_MS))
        .format(DateTimeFormatter.BASIC_ISO_DATE).toInt()
    private fun user(uid: Long) = users[uid] ?: throw ApiError(1004, 0, "no user $uid")
    private fun course(id: Long) = courses[id] ?: throw ApiError(1005, 0, "no course $id")

    /** The verify code last "sent" to the phone (the stand-in SMS inbox). */
    @Synchronized fun sentCode(phone: String) = smsCodes[phone]

    @Synchronized fun session(uidHeader: String?, key: String?): Session {
        if (key.isNullOrEmpty()) return Session(0, ApiError(SESSION, NO_SESSION, "not logged in", 403))
        val uid = sessions[key]
        if (uid == null || uid.toString() != uidHeader) return Session(0, ApiError(SESSION, BAD_SESSION, "session expired", 403))
        return Session(uid, null)
    }

    /** Signs the user in: a new user gets the default avatar; the user's earlier session ends (its key then
     *  answers 10001), and a client still signed in to IM on another device is kicked out, as IM pushes it. */
    private fun login(identity: String, device: String, phone: String = ""): Triple<User, String, Boolean> {
        val existing = identities[identity]
        val user = existing?.let { users.getValue(it) } ?: User(nextId++ + 10000, phone, "Orange${phone.takeLast(4)}",
            baseUrl + "files/pic/avatar.png", now()).also {
            users[it.uid] = it
            identities[identity] = it.uid
        }
        if (sessions.values.removeAll { it == user.uid } && devices[user.uid] != device) {
            V2TIMManager.getInstance().takeIf { it.loginUser == user.uid.toString() }?.kickOffline()
        }
        devices[user.uid] = device
        val key = UUID.randomUUID().toString()
        sessions[key] = user.uid
        return Triple(user, key, existing == null)
    }

    // ---- users and login ----

    private fun sendVcode(req: MvpLoginservice.LoginSendVcodeReq): Message {
        if (!req.phoneNo.matches(Regex("\\d{6,15}"))) throw ApiError(1001, 0, "invalid phone number")
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        smsCodes[req.phoneNo] = code
        println("[sms stand-in] verify code for ${req.phoneNo}: $code")
        return MvpLoginservice.LoginSendVcodeRsp.getDefaultInstance()
    }

    private fun checkVcode(req: MvpLoginservice.LoginCheckVcodeReq): Message {
        if (req.vcode.isEmpty() || smsCodes[req.phoneNo] != req.vcode) throw ApiError(1002, 0, "wrong verify code")
        smsCodes.remove(req.phoneNo)
        val (u, key, first) = login("phone:${req.phoneNo}", req.deviceID, req.phoneNo)
        return MvpLoginservice.LoginCheckVcodeRsp.newBuilder().setUID(u.uid).setSKey(key).setIMSIG("sig-${u.uid}")
            .setFirstLogin(first).setNickName(u.nick).setHeadImgURL(u.avatar).build()
    }

    private fun wxLogin(req: MvpLoginservice.WxAppLoginAndRegistReq): Message {
        if (req.code.isEmpty()) throw ApiError(1003, 0, "no WeChat code")
        val (u, key, first) = login("wx:${req.code}", req.deviceID)
        return MvpLoginservice.WxAppLoginAndRegistRsp.newBuilder().setUserID(u.uid).setSKey(key).setFirstLogin(first)
            .setPhoneNo(u.phone).setIMUserSig("sig-${u.uid}")
            .setWxUserInfo(MvpLoginservice.WxUserInfo.newBuilder().setNickName(u.nick).setHeadImgURL(u.avatar)).build()
    }

    private fun quickLogin(req: MvpZtBaseLogin.LoginAndRegistReq): Message {
        // The carrier stand-in's token is "carrier-<phone>-<nonce>"; the carrier vouches for the number.
        val phone = Regex("^carrier-(\\d+)-").find(req.token)?.groupValues?.get(1) ?: throw ApiError(1003, 0, "bad login token")
        val (u, key, first) = login("phone:$phone", req.deviceID, phone)
        return MvpZtBaseLogin.LoginAndRegistRsp.newBuilder().setUID(u.uid).setSKey(key).setIMUserSIG("sig-${u.uid}")
            .setFirstLogin(first).setPhoneNo(u.phone).setNickName(u.nick).setHeadImgURL(u.avatar).build()
    }

    @Synchronized fun uploadAvatar(uid: Long, bytes: ByteArray): String {
        if (bytes.isEmpty()) throw ApiError(400, 0, "empty upload")
        val name = "avatar/${uid}_${nextId++}.jpg"
        uploads[name] = bytes
        return baseUrl + "files/" + name
    }

    private fun updateUserInfo(uid: Long, req: FcgiCzUser.UpdateUserInfoReq): Message {
        user(uid).apply {
            if (req.nickName.isNotEmpty()) nick = req.nickName
            if (req.avatar.isNotEmpty()) avatar = req.avatar
        }
        return FcgiCzUser.UpdateUserInfoRsp.getDefaultInstance()
    }

    private fun usersByUids(req: MvpZtBaseUser.GetUsersByUIDsReq) = MvpZtBaseUser.GetUsersByUIDsRsp.newBuilder().addAllUsers(
        req.uidList.mapNotNull { users[it] }.map { MvpZtBaseUser.UserInfo.newBuilder().setUID(it.uid).setNickName(it.nick).setHeadImgURL(it.avatar).build() }
    ).build()

    // ---- courses, dance results and PK ----

    private fun courseList(uid: Long, req: MvpCzCourse.GetCourseListReq): Message {
        val mine = collects[uid].orEmpty()
        val list = courses.values.filter {
            (req.mode == 0 || it.mode == req.mode) && (req.danceType == 0 || it.danceType == req.danceType) &&
                (req.difficulty == 0 || it.difficulty == req.difficulty) &&
                (req.categoryCourseType != MvpCzCourse.CategoryCourseType.CollectCategoryCourseType || it.courseID in mine)
        }
        val page = list.drop(req.offset).take(if (req.limit > 0) req.limit else list.size)
        return GetCourseListRsp.newBuilder().setTotal(list.size.toLong()).addAllCourses(page.map { withStats(it, uid) }).build()
    }

    private fun withStats(c: CZCourseVideo, uid: Long): CZCourseVideo {
        val played = videos.filter { it.item.courseId == c.courseID }
        return c.toBuilder().setIsCollect(collects[uid].orEmpty().contains(c.courseID))
            .setCollectNum(collects.values.count { c.courseID in it }).setPracticeCount(played.size)
            .setPkCount(ranking(c.courseID).size.toString()).build()
    }

    private fun collect(uid: Long, req: MvpCzCourse.CollectCourseReq): Message {
        course(req.courseId)
        val set = collects.getOrPut(uid) { mutableSetOf() }
        when (req.collectType) {
            MvpCzCourse.CollectType.CollectTypeCollect -> set += req.courseId
            MvpCzCourse.CollectType.CollectTypeCancel -> set -= req.courseId
            else -> throw ApiError(400, 0, "unknown collect type")
        }
        return MvpCzCourse.CollectCourseRsp.getDefaultInstance()
    }

    /** Each user's best visible result on the course, best first. */
    private fun ranking(courseId: Long): List<Video> = videos.filter { it.item.courseId == courseId && !it.hidden }
        .groupBy { it.item.uid }.values.map { v -> v.maxWith(compareBy<Video> { it.item.score }.thenByDescending { it.at }) }
        .sortedWith(compareByDescending<Video> { it.item.score }.thenBy { it.at })

    private fun rankOf(uid: Long, courseId: Long) = ranking(courseId).indexOfFirst { it.item.uid == uid } + 1L

    private fun ranked(v: Video, rank: Long): CZUserVideoItem {
        val u = users[v.item.uid]
        return v.item.toBuilder().setRank(rank).setNickName(u?.nick ?: "").setHeadImgURL(u?.avatar ?: "").build()
    }

    private fun pkUser(uid: Long, courseId: Long): CzUserVideo.CZPkUser {
        val u = user(uid)
        val best = videos.filter { it.item.uid == uid && it.item.courseId == courseId }.maxOfOrNull { it.item.score } ?: 0L
        return CzUserVideo.CZPkUser.newBuilder().setUID(uid).setNickName(u.nick).setHeadImgURL(u.avatar).setScore(best)
            .setRank(rankOf(uid, courseId)).setTodayCalories(sport[uid]?.get(today())?.get(0) ?: 0L).build()
    }

    private fun addUserVideo(uid: Long, req: CzUserVideo.AddUserVideoReq): Message {
        val c = course(req.userVideo.courseId)
        val u = user(uid)
        val origin = videos.filter { it.item.uid == uid && it.item.courseId == c.courseID }.maxOfOrNull { it.item.score } ?: 0L
        val item = req.userVideo.toBuilder().setId(nextId++).setUID(uid).setNickName(u.nick).setHeadImgURL(u.avatar).build()
        videos += Video(item, req.mode, req.isNotPkRank != 0L, now())
        val rank = if (req.isNotPkRank != 0L) 0L else rankOf(uid, c.courseID)
        if (req.mode == CZNBGamePlayMode.NBGamePlayModePK) {
            val won = req.pkTargetsList.all { item.score > it.score }
            val target = req.pkTargetsList.firstOrNull()?.let { users[it.uid]?.nick } ?: ""
            pkRecords += PkRecord(item.id, uid, item.score, req.mode, CzUserVideo.CZPkRecord.newBuilder().setId(item.id)
                .setRank(rank).setCourseTitle(c.courseTitle).setPkResult(if (won) WIN else LOSE).setTargetNickName(target).build())
        }
        clockIn(uid, c.courseID, c.courseTitle, if (item.duration > 0) item.duration else c.duration, c.calorie,
            if (req.mode == CZNBGamePlayMode.NBGamePlayModeStory) "剧情" else "PK", req.compositeVideoName, c.coachName)
        val words = if (item.score > origin) "新的个人最佳！" else "继续加油，下次超越自己！"
        return CzUserVideo.AddUserVideoRsp.newBuilder().setRank(rank).setSource(CzUserVideo.AddUserVideoSource.newBuilder()
            .setOriginScore(origin).setMarkWords(CzUserVideo.MarkWords.newBuilder().setText(words))).build()
    }

    private fun topList(req: CzUserVideo.GetTopUserVideoListReq): Message {
        val all = ranking(req.courseId)
        val end = if (req.end >= req.start) req.end else req.start + 49
        val rsp = CzUserVideo.GetTopUserVideoListRsp.newBuilder()
        for (i in req.start..minOf(end, all.size - 1L)) rsp.addUserVideo(ranked(all[i.toInt()], i + 1))
        return rsp.setCurrentPkUser(pkUser(req.uid, req.courseId)).build()
    }

    private fun recommend(req: CzUserVideo.GetUserPkRecommendListReq): Message {
        val all = ranking(req.courseId)
        val mine = all.firstOrNull { it.item.uid == req.uid }?.item?.score ?: 0L
        val others = all.filter { it.item.uid != req.uid }
        val picks = (others.filter { it.item.score >= mine }.sortedBy { it.item.score } +
            others.filter { it.item.score < mine }.sortedByDescending { it.item.score }).take(3)
        return CzUserVideo.GetUserPkRecommendListRsp.newBuilder()
            .addAllUserVideos(picks.sortedByDescending { it.item.score }.map { ranked(it, all.indexOf(it) + 1L) })
            .setCurrentPkUser(pkUser(req.uid, req.courseId)).build()
    }

    private fun processData(req: CzUserVideo.GetUserVideoProcessDataReq): Message {
        val v = videos.filter { it.item.uid == req.uid && it.item.courseId == req.courseId }.maxByOrNull { it.item.score }
        return CzUserVideo.GetUserVideoProcessDataRsp.newBuilder().addAllProcessData(v?.item?.processDataList.orEmpty()).build()
    }

    private fun updateCalorie(uid: Long, req: CzUserVideo.UpdateTargetCalorieReq): Message {
        val days = sport.getOrPut(uid) { mutableMapOf() }
        val day = days.getOrPut(today()) { LongArray(2) }
        day[0] += req.calorie
        day[1] += req.duration
        return CzUserVideo.UpdateTargetCalorieRsp.newBuilder().setTotalFinishedDays(days.size.toLong()).setDayCalorie(day[0]).build()
    }

    private fun sportRecord(req: CzUserVideo.GetUserSportRecordReq): Message {
        val days = sport[req.uid].orEmpty()
        return CzUserVideo.GetUserSportRecordRsp.newBuilder().setDayDuration(days[today()]?.get(1) ?: 0L)
            .setTotalDays(days.size.toLong()).setTotalCalories(days.values.sumOf { it[0] }).build()
    }

    private fun pkRecordList(req: CzUserVideo.GetUserPkRecordListReq): Message {
        val mine = pkRecords.filter { it.uid == req.uid && (req.mode == CZNBGamePlayMode.NBGamePlayModeUnknown || it.mode == req.mode) }
        val rsp = CzUserVideo.GetUserPkRecordListRsp.newBuilder()
        if (req.offset == 0) mine.maxByOrNull { it.score }?.let { rsp.addCzPkRecords(it.record.toBuilder().setTag("Best")) }
        mine.filter { req.maxId == 0L || it.id < req.maxId }.sortedByDescending { it.id }
            .take(if (req.size > 0) req.size else 20).forEach { rsp.addCzPkRecords(it.record) }
        return rsp.build()
    }

    private fun deletePkRecord(uid: Long, req: FcgiCzUserVideo.DeleteUserPkRecordReq): Message {
        if (!pkRecords.removeIf { it.uid == uid && it.id == req.recordID }) throw ApiError(1006, 0, "no PK record ${req.recordID}")
        return FcgiCzUserVideo.DeleteUserPkRecordRsp.getDefaultInstance()
    }

    private fun deleteAllPkRank(uid: Long): Message {
        videos.filter { it.item.uid == uid }.forEach { it.hidden = true }
        return FcgiCzUserVideo.DeleteUserAllPkRankRecordRsp.getDefaultInstance()
    }

    private fun battleInfo(req: CzUserVideo.QueryUserBattleInfoMsgReq): Message {
        val u = user(req.uid)
        val mine = pkRecords.filter { it.uid == req.uid }
        val wins = mine.count { it.record.pkResult == WIN }
        val days = sport[req.uid].orEmpty()
        return CzUserVideo.QueryUserBattleInfoMsgRsp.newBuilder().setAvatar(u.avatar).setNickName(u.nick).setWins(wins.toLong())
            .setWinRate(if (mine.isEmpty()) 0.0 else wins.toDouble() / mine.size).setCalorie(days.values.sumOf { it[0] })
            .setGameDays(days.size.toLong()).build()
    }

    // ---- clock-in records ----

    private fun clockIn(uid: Long, courseId: Long, title: String, duration: Int, calorie: Int, mode: String, composite: String, publisher: String) {
        clocks += Clock(uid, today(), CzUserVideo.CZUserClockInRecord.newBuilder().setRecordId(nextId++).setCourseId(courseId)
            .setCourseTitle(title).setCourseDuration(duration).setCourseCalorie(calorie).setPlayModeName(mode)
            .setCompositeVideoName(composite).setCoursePublisher(publisher).build(), now())
    }

    /** A day's clock-ins; its total time in minutes, as the record screens read it (courseDuration is in seconds). */
    private fun summary(uid: Long, ds: Int): CzUserVideo.CZUserClockSummaryRecord {
        val mine = clocks.filter { it.uid == uid }
        val day = mine.filter { it.ds == ds }
        return CzUserVideo.CZUserClockSummaryRecord.newBuilder().setSummaryDs(ds).setClockInTimes(day.size)
            .setTotalCalories(day.sumOf { it.record.courseCalorie }).setTotalTime(day.sumOf { it.record.courseDuration } / 60)
            .setDays(mine.map { it.ds }.distinct().count { it <= ds }).setFirstCompositeVideoName(day.firstOrNull()?.record?.compositeVideoName ?: "").build()
    }

    private fun summaryList(req: CzUserVideo.GetUserClockInSummaryRecordListReq): Message {
        val days = clocks.filter { it.uid == req.uid }.map { it.ds }.distinct().sorted()
        val page = days.drop(req.cursor).take(if (req.limit > 0) req.limit else 30)
        return CzUserVideo.GetUserClockInSummaryRecordListRsp.newBuilder().addAllUserClockSummaryRecords(page.map { summary(req.uid, it) })
            .setCursor(req.cursor + page.size).build()
    }

    private fun clockList(req: CzUserVideo.GetUserClockInRecordListReq): Message {
        val all = clocks.filter { it.uid == req.uid && (req.ds == 0 || it.ds == req.ds) }.sortedByDescending { it.record.recordId }
        val page = all.drop(req.cursor).take(if (req.limit > 0) req.limit else 30)
        val rsp = CzUserVideo.GetUserClockInRecordListRsp.newBuilder().addAllUserClockInRecords(page.map { it.record })
            .setCursor(req.cursor + page.size).setIsMore(req.cursor + page.size < all.size)
        if (req.ds != 0) rsp.summaryRecord = summary(req.uid, req.ds)
        return rsp.build()
    }

    private fun deleteClock(uid: Long, req: FcgiCzUserVideo.DeleteClockInRecordReq): Message {
        if (!clocks.removeIf { it.uid == uid && it.record.recordId == req.recordID }) throw ApiError(1006, 0, "no record ${req.recordID}")
        return FcgiCzUserVideo.DeleteClockInRecordRsp.getDefaultInstance()
    }

    // ---- story mode ----

    private fun passed(uid: Long, s: FcgiCzStoryMode.SectionData): Boolean {
        val p = progress[uid to s.sectionID] ?: return false
        return p.level >= s.passLevelValue
    }

    /** Keeps a section's best level and score, and marks its chapter done once every section is passed.
     *  Both the upload and GetNextSection record the result, as the app sends them in parallel. */
    private fun record(uid: Long, chapterIndex: Int, s: FcgiCzStoryMode.SectionData, level: Int, score: Long): Progress {
        val p = progress.getOrPut(uid to s.sectionID) { Progress() }
        p.level = maxOf(p.level, level)
        p.score = maxOf(p.score, score)
        val c = chapters[chapterIndex]
        if (c.sectionsList.all { passed(uid, it) }) chapterDoneAt.putIfAbsent(uid to c.chapter.chapterID, now())
        return p
    }

    /** Chapter status and the seconds left until it unlocks. */
    private fun chapterState(uid: Long, index: Int): Pair<ChapterStatus, Long> {
        if (index == 0) return ChapterStatus.Unlocked to 0L
        val done = chapterDoneAt[uid to chapters[index - 1].chapter.chapterID] ?: return ChapterStatus.PreChapterNotFinishLock to 0L
        val left = (done + chapters[index].chapter.chapterUnlockSeconds * 1000 - now()) / 1000
        return if (left > 0) ChapterStatus.TimeNoReachLock to left else ChapterStatus.Unlocked to 0L
    }

    private fun sectionData(uid: Long, chapterIndex: Int, index: Int): FcgiCzStoryMode.SectionData {
        val list = chapters[chapterIndex].sectionsList
        val s = list[index]
        val status = when {
            chapterState(uid, chapterIndex).first != ChapterStatus.Unlocked -> SectionStatus.Locked
            index > 0 && !passed(uid, list[index - 1]) -> SectionStatus.Locked
            passed(uid, s) -> SectionStatus.UnlockAndReach
            else -> SectionStatus.UnlockAndNoReach
        }
        val p = progress[uid to s.sectionID] ?: Progress()
        return s.toBuilder().setSectionStatus(status).setUserLastScore(p.score.toInt()).setUserLastLevelValue(p.level)
            .setPracticeCount(progress.filterKeys { it.second == s.sectionID }.values.sumOf { it.plays })
            .setRankCount(progress.keys.count { it.second == s.sectionID }.toLong()).setIsLastSeries(index == list.size - 1).build()
    }

    private fun chapterIndex(id: Int) = chapters.indexOfFirst { it.chapter.chapterID == id }.also {
        if (it < 0) throw ApiError(1007, 0, "no chapter $id")
    }

    private fun chapterList(uid: Long) = FcgiCzStoryMode.ChapterListRsp.newBuilder().addAllChapterList(chapters.indices.map { i ->
        val (status, left) = chapterState(uid, i)
        chapters[i].chapter.toBuilder().setChapterStatus(status).setChapterUnlockSeconds(left).build()
    }).build()

    private fun sectionList(uid: Long, req: FcgiCzStoryMode.SectionListReq): Message {
        val ci = chapterIndex(req.chapterID)
        return FcgiCzStoryMode.SectionListRsp.newBuilder().addAllSectionList(chapters[ci].sectionsList.indices.map { sectionData(uid, ci, it) }).build()
    }

    private fun chapterConfig(uid: Long): Message {
        val current = chapters.indices.last { chapterState(uid, it).first == ChapterStatus.Unlocked }
        return FcgiCzStoryMode.ChapterConfigRsp.newBuilder().setChapterID(chapters[current].chapter.chapterID)
            .addAllChapterOutData(chapters[current].outGuidesList).addAllChapterInnerData(chapters[current].innerGuidesList).build()
    }

    private fun uploadSection(uid: Long, req: FcgiCzStoryMode.UserSectionResultReq): Message {
        val r = req.sectionResult
        val s = sections[r.sectionID] ?: throw ApiError(1008, 0, "no section ${r.sectionID}")
        val ci = chapterIndex(r.chapterID)
        record(uid, ci, s, r.levelValue, r.score).plays++
        clockIn(uid, s.sectionID, s.courseTitle, r.duration, s.calorie, "剧情", r.compositeVideoName, s.coachName)
        val words = if (r.levelValue >= s.passLevelValue) "太棒了，本集通过！" else "就差一点，再试一次！"
        return FcgiCzStoryMode.UserSectionResultRsp.newBuilder().setMarkWords(FcgiCzStoryMode.ResultMarkWords.newBuilder().setText(words)).build()
    }

    private fun nextSection(uid: Long, req: FcgiCzStoryMode.NextSectionReq): Message {
        val ci = chapterIndex(req.chapterID)
        val list = chapters[ci].sectionsList
        val si = list.indexOfFirst { it.sectionID == req.sectionID }
        if (si < 0) throw ApiError(1008, 0, "no section ${req.sectionID}")
        record(uid, ci, list[si], req.currentLevelValue, req.score)
        val rsp = FcgiCzStoryMode.NextSectionRsp.newBuilder()
        val next = FcgiCzStoryMode.NextSectionInfo.newBuilder().setNextChapterID(req.chapterID)
        when {
            req.currentLevelValue < list[si].passLevelValue -> {
                rsp.finishStatus = FcgiCzStoryMode.FinishStatus.NextConditionNoReach
                next.nextSection = sectionData(uid, ci, si)
            }
            si + 1 < list.size -> {
                rsp.finishStatus = FcgiCzStoryMode.FinishStatus.CanPlayNextSection
                // the upload may be recorded first (the app sends both at once), so "new" is kept per section
                next.setNextSection(sectionData(uid, ci, si + 1)).nextSectionNewUnlocked = unlockAnnounced.add(uid to list[si].sectionID)
            }
            // The last chapter passed: the app reads next chapter 1024 as the story's end.
            ci + 1 >= chapters.size -> next.nextChapterID = STORY_END
            else -> {
                val (status, left) = chapterState(uid, ci + 1)
                val nc = chapters[ci + 1]
                next.setNextChapterID(nc.chapter.chapterID).setNextNewChapterPic(nc.chapter.chapterPicUrl).chapterInfo = nc.chapter.staticInfo
                when (status) {
                    ChapterStatus.Unlocked -> {
                        rsp.finishStatus = FcgiCzStoryMode.FinishStatus.CanPlayNextChapter
                        next.setNextSection(sectionData(uid, ci + 1, 0)).nextChapterNewUnlocked =
                            nc.sectionsList.none { progress[uid to it.sectionID] != null }
                    }
                    ChapterStatus.TimeNoReachLock -> rsp.setFinishStatus(FcgiCzStoryMode.FinishStatus.NextConditionWaitTime)
                        .nextChapterUnlockHour = ((left + 3599) / 3600).toInt()
                    else -> rsp.finishStatus = FcgiCzStoryMode.FinishStatus.NextConditionNoReach
                }
            }
        }
        return rsp.setNextSection(next).build()
    }

    // ---- seven-day activity and medals ----

    private fun dayIndex(uid: Long) = (now() - user(uid).createdAt) / DAY_MS

    private fun planStatus(uid: Long, i: Int, plan: SeedData.SevenDayPlan): Int {
        val seven = sevens.getOrPut(uid) { Seven() }
        val start = user(uid).createdAt
        return when {
            plan.id in seven.debris -> DEBRIED
            i > dayIndex(uid) -> LOCK
            videos.any { it.item.uid == uid && it.item.courseId == plan.courseId && it.at >= start } -> TO_RECEIVE
            i.toLong() == dayIndex(uid) || plan.id in seven.shared -> CHALLENGE
            else -> SIGN
        }
    }

    private fun plans(uid: Long): Message {
        val rsp = FcgiCzSeven.GetSevenDaysPlanRsp.newBuilder().setTodayHasShared(sevens[uid]?.sharedDs == today())
            .setEndTimestamp(user(uid).createdAt + 7 * DAY_MS)
        seed.sevenDaysList.forEachIndexed { i, plan ->
            rsp.addRecords(FcgiCzSeven.SevenDaysPlanDetail.newBuilder().setId(plan.id).setStatus(planStatus(uid, i, plan))
                .setCalorie(plan.calorie).setCourseInfo(withStats(course(plan.courseId), uid))
                .addAllUserVideos(videos.filter { it.item.uid == uid && it.item.courseId == plan.courseId }.map { it.item }))
        }
        return rsp.build()
    }

    private fun activityInfo(uid: Long): Message {
        val statuses = seed.sevenDaysList.mapIndexed { i, p -> planStatus(uid, i, p) }
        val end = now() >= user(uid).createdAt + 7 * DAY_MS || statuses.all { it == DEBRIED }
        return FcgiCzSeven.GetSevenDaysActivityInfoRsp.newBuilder().setIsEnd(end)
            .setUserHasUndo(statuses.any { it == CHALLENGE || it == TO_RECEIVE }).build()
    }

    private fun receivable(uid: Long, courseId: Long) =
        seed.sevenDaysList.withIndex().firstOrNull { (i, p) -> p.courseId == courseId && planStatus(uid, i, p) == TO_RECEIVE }?.value

    private fun getDebris(uid: Long, courseId: Long): Message {
        val plan = receivable(uid, courseId) ?: throw ApiError(1009, 0, "no medal piece to get for course $courseId")
        val seven = sevens.getValue(uid)
        seven.debris += plan.id
        val finished = seven.debris.size == seed.sevenDaysCount
        val list = medals.getOrPut(uid) { mutableListOf() }
        if (finished && list.none { it.medalType == SEVEN_DAY_MEDAL }) {
            list += FcgiCzMedal.UserMedalRecord.newBuilder().setMedalType(SEVEN_DAY_MEDAL).setMedalGetTimestamp(now()).build()
        }
        return FcgiCzSeven.GetDebrisRsp.newBuilder().setIsFinish(finished)
            .setGetMedalTimestamp(list.firstOrNull { it.medalType == SEVEN_DAY_MEDAL }?.medalGetTimestamp ?: 0L).build()
    }

    private fun hasShared(uid: Long, id: Long): Message {
        val i = seed.sevenDaysList.indexOfFirst { it.id == id }
        if (i < 0) throw ApiError(1010, 0, "no plan $id")
        val seven = sevens.getOrPut(uid) { Seven() }
        if (planStatus(uid, i, seed.sevenDaysList[i]) == SIGN) seven.shared += id
        seven.sharedDs = today()
        return FcgiCzSeven.HasSharedRsp.getDefaultInstance()
    }

    // ---- files ----

    @Synchronized fun file(name: String): ByteArray? {
        uploads[name]?.let { return it }
        val id = name.substringAfterLast('/').substringBefore('.').filter { it.isDigit() }.toLongOrNull() ?: 0L
        return when {
            name.startsWith("course/") && name.endsWith(".zip") -> courseZip(id)
            name.startsWith("video/") -> (courses[id]?.duration ?: sections[id]?.duration)?.let { mp4(it) }
            name == "upgrade/${System.getProperty(UPGRADE_VERSION)}.apk" -> zip("assets/version" to name.removeSuffix(".apk").substringAfter('/'))
            name.startsWith("pic/") -> ByteArrayOutputStream().also { out ->
                val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
                val g = img.createGraphics()
                g.color = Color(0xFF8A3D)
                g.fillRect(0, 0, 64, 64)
                ImageIO.write(img, "png", out)
            }.toByteArray()
            else -> null
        }
    }

    /** The dance file: coach poses (16 joints, x and y) at one anchor every 2 s of the course. */
    private fun courseZip(id: Long): ByteArray? {
        val duration = courses[id]?.duration ?: sections[id]?.duration ?: return null
        val stamps = (1 until duration / 2).map { it * 2.0 }
        val points = stamps.joinToString(",") { t ->
            val pose = (0 until 16).flatMap { j -> listOf(0.3 + 0.02 * j + 0.05 * sin(t + j), 0.1 + 0.05 * j) }
            "{\"point\":[${pose.joinToString(",") { "%.4f".format(java.util.Locale.ROOT, it) }}],\"time\":$t}"
        }
        return zip("coach_bone.json" to "{\"courseName\":\"$id\",\"points\":[$points]}",
            "anchor.json" to "{\"similarityTime\":{\"stamps\":[${stamps.joinToString(",")}],\"valid\":1}}")
    }

    private fun zip(vararg entries: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip -> entries.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) } }
    }.toByteArray()

    /** A course video: an MP4 of a file-type box and a movie box whose header (mvhd, version 0, timescale
     *  1000) gives the course's length; no tracks (the stand-in player reads only the header). */
    private fun mp4(seconds: Int): ByteArray {
        val mvhd = ByteBuffer.allocate(108).putInt(108).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0)
            .putInt(1000).putInt(seconds * 1000).putInt(0x10000).putShort(0x100).putShort(0).putLong(0)
        intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000, 0, 0, 0, 0, 0, 0, 1).forEach { mvhd.putInt(it) }
        return ByteBuffer.allocate(140).putInt(24).put("ftypisom".toByteArray()).putInt(0x200).put("isommp41".toByteArray())
            .putInt(116).put("moov".toByteArray()).put(mvhd.array()).array()
    }

    // ---- upgrade (the upgrade SDK's gray/queryTactics: JSON) ----

    /** The upgrade check: no upgrade, unless orange.upgrade.version names a build newer than the asking app's
     *  (its last part is the build number, as in the app's 1.1.0.1210); forced when orange.upgrade.force is true. */
    fun upgrade(request: String): String {
        val version = System.getProperty(UPGRADE_VERSION) ?: ""
        val build = version.substringAfterLast('.').toIntOrNull() ?: 0
        if (build <= (JsonParser.parseString(request).asJsonObject["buildNo"]?.asInt ?: 0)) return """{"code":0}"""
        return Gson().toJson(mapOf("code" to 0, "data" to mapOf("title" to "发现新版本 $version", "content" to "新版本已发布，更新后体验更完整的舞蹈课。",
            "forceUpgrade" to System.getProperty(UPGRADE_FORCE).toBoolean(),
            "apkBasicInfo" to mapOf("versionName" to version, "buildNo" to build, "downloadUrl" to "${baseUrl}files/upgrade/$version.apk"))))
    }

    // ---- routes ----

    @Suppress("UNCHECKED_CAST")
    private fun <Q : Message> r(proto: Q, login: Boolean = true, fn: (Long, Q) -> Message) =
        Route(proto.parserForType, login) { uid, m -> fn(uid, m as Q) }

    val routes: Map<String, Route> = mapOf(
        "loginservice/LoginSendVcode" to r(MvpLoginservice.LoginSendVcodeReq.getDefaultInstance(), false) { _, q -> sendVcode(q) },
        "loginservice/LoginCheckVcode" to r(MvpLoginservice.LoginCheckVcodeReq.getDefaultInstance(), false) { _, q -> checkVcode(q) },
        "loginservice/WxAppLoginAndRegist" to r(MvpLoginservice.WxAppLoginAndRegistReq.getDefaultInstance(), false) { _, q -> wxLogin(q) },
        "zz/login/LoginAndRegist" to r(MvpZtBaseLogin.LoginAndRegistReq.getDefaultInstance(), false) { _, q -> quickLogin(q) },
        "zz/user/GetUsersByUIDs" to r(MvpZtBaseUser.GetUsersByUIDsReq.getDefaultInstance()) { _, q -> usersByUids(q) },
        "cz/user/UpdateUserInfo" to r(FcgiCzUser.UpdateUserInfoReq.getDefaultInstance()) { u, q -> updateUserInfo(u, q) },
        "cz/user/QueryUserBattleInfoMsg" to r(CzUserVideo.QueryUserBattleInfoMsgReq.getDefaultInstance()) { _, q -> battleInfo(q) },
        "cz/course/GetCourseList" to r(MvpCzCourse.GetCourseListReq.getDefaultInstance(), false) { u, q -> courseList(if (q.uid != 0L) q.uid else u, q) },
        "cz/course/collectCourse" to r(MvpCzCourse.CollectCourseReq.getDefaultInstance()) { u, q -> collect(u, q) },
        "cz/uservideo/adduservideo" to r(CzUserVideo.AddUserVideoReq.getDefaultInstance()) { u, q -> addUserVideo(u, q) },
        "cz/uservideo/updateTargetCalorie" to r(CzUserVideo.UpdateTargetCalorieReq.getDefaultInstance()) { u, q -> updateCalorie(u, q) },
        "cz/uservideo/GetTopUserVideoList" to r(CzUserVideo.GetTopUserVideoListReq.getDefaultInstance()) { _, q -> topList(q) },
        "cz/uservideo/GetUserPkRecommendList" to r(CzUserVideo.GetUserPkRecommendListReq.getDefaultInstance()) { _, q -> recommend(q) },
        "cz/uservideo/getuservideoprocessdata" to r(CzUserVideo.GetUserVideoProcessDataReq.getDefaultInstance()) { _, q -> processData(q) },
        "cz/uservideo/getUserSportRecord" to r(CzUserVideo.GetUserSportRecordReq.getDefaultInstance()) { _, q -> sportRecord(q) },
        "cz/uservideo/GetUserPkRecordList" to r(CzUserVideo.GetUserPkRecordListReq.getDefaultInstance()) { _, q -> pkRecordList(q) },
        "cz/uservideo/DeleteUserPkRecord" to r(FcgiCzUserVideo.DeleteUserPkRecordReq.getDefaultInstance()) { u, q -> deletePkRecord(u, q) },
        "cz/uservideo/DeleteUserAllPkRankRecord" to r(FcgiCzUserVideo.DeleteUserAllPkRankRecordReq.getDefaultInstance()) { u, _ -> deleteAllPkRank(u) },
        "cz/uservideo/GetUserClockInSummaryRecordList" to r(CzUserVideo.GetUserClockInSummaryRecordListReq.getDefaultInstance()) { _, q -> summaryList(q) },
        "cz/uservideo/GetUserClockInRecordList" to r(CzUserVideo.GetUserClockInRecordListReq.getDefaultInstance()) { _, q -> clockList(q) },
        "cz/uservideo/DeleteClockInRecord" to r(FcgiCzUserVideo.DeleteClockInRecordReq.getDefaultInstance()) { u, q -> deleteClock(u, q) },
        "cz/story/GetUserChapterList" to r(FcgiCzStoryMode.ChapterListReq.getDefaultInstance()) { u, _ -> chapterList(u) },
        "cz/story/GetSectionList" to r(FcgiCzStoryMode.SectionListReq.getDefaultInstance()) { u, q -> sectionList(u, q) },
        "cz/story/GetChapterConfig" to r(FcgiCzStoryMode.ChapterConfigReq.getDefaultInstance()) { u, _ -> chapterConfig(u) },
        "cz/story/UploadUserSectionResult" to r(FcgiCzStoryMode.UserSectionResultReq.getDefaultInstance()) { u, q -> uploadSection(u, q) },
        "cz/story/GetNextSection" to r(FcgiCzStoryMode.NextSectionReq.getDefaultInstance()) { u, q -> nextSection(u, q) },
        "czactivity/medal/GetUserMedal" to r(FcgiCzMedal.GetUserMedalReq.getDefaultInstance()) { u, _ ->
            FcgiCzMedal.GetUserMedalRsp.newBuilder().addAllRecords(medals[u].orEmpty()).build()
        },
        "czactivity/SevenDays/GetActivityInfo" to r(FcgiCzSeven.GetSevenDaysActivityInfoReq.getDefaultInstance()) { u, _ -> activityInfo(u) },
        "czactivity/SevenDays/GetPlans" to r(FcgiCzSeven.GetSevenDaysPlanReq.getDefaultInstance()) { u, _ -> plans(u) },
        "czactivity/SevenDays/CanGetDebris" to r(FcgiCzSeven.CanGetDebrisReq.getDefaultInstance()) { u, q ->
            FcgiCzSeven.CanGetDebrisRsp.newBuilder().setCanGetDebris(receivable(u, q.courseId) != null).build()
        },
        "czactivity/SevenDays/GetDebris" to r(FcgiCzSeven.GetDebrisReq.getDefaultInstance()) { u, q -> getDebris(u, q.courseId) },
        "czactivity/SevenDays/HasShared" to r(FcgiCzSeven.HasSharedReq.getDefaultInstance()) { u, q -> hasShared(u, q.id) },
    )
}
