/*
 * Runs one scored dance session. Pose frames arriving through onBodyDetected move a status number
 * from placement guide through loading, running and paused. Two java.util.Timer tasks drive the
 * session: one ticks a per-second countdown, and the other fires a score one second after each
 * anchor timestamp read from the course zip, scaled by speedFactor. Frames in the last second
 * before a score fires are compared with the coach pose, and the best similarity is kept;
 * onPoseScored then ranks it, records it and schedules the next anchor. Pausing cancels both tasks
 * and banks their scaled elapsed time, so beginRound can resume mid-interval. danceData and
 * courseId must be set before loadData, and loadData must run before any scoring.
 */
package com.ralrotia.orange.dance.singledance

import androidx.databinding.ObservableField
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.adapter.TimeFormatter
import com.ralrotia.orange.adapter.TimeUtils
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.dance.BodyAnchor
import com.ralrotia.orange.dance.CourseCoachData
import com.ralrotia.orange.dance.CourseManager
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.dance.DanceView
import com.ralrotia.orange.dance.Downloader
import com.ralrotia.orange.sound.SoundPoolManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsalia.NBBodyGuestureSimilarity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import bellenor.cz.uservideo.mvp.CzUserVideo

@HiltViewModel
open class DanceViewModel @Inject constructor(
    private val bodyPonitDataManager: Downloader,
    private val courseManager: CourseManager,
) : EventViewModel(), DanceView.PreviewListener {

    /**
     * 播放时间速度因子
     */
    var speedFactor = 1.0f

    /**
     * 课程id
     */
    var courseId: Long = 0L

    /**
     * 课程信息
     */
    var danceData: DanceData? = null

    /**
     *  用于保存 验题时间
     */
    private val processDataList = ArrayList<CzUserVideo.CZUserVideoProcessData>()

    /**
     *  连击次数
     */
    var comboCount = ObservableField<Int>(0)
        /**
         * Raised in recordScore for each score above 1; counts of 10, 30 and 50 pick their own
         * combo sound.
         */
        private set

    /**
     *  总分数
     */
    var totalScore = 0
        /**
         * Set in loadData to the coach point count times 100, so 12 points give 1200; the finish
         * ratio divides the summed score by it.
         */
        private set

    /**
     * 用户当前分数
     */
    val score = ObservableField(0)

    /**
     * 合成名称
     */
    var composeName = ""
        /**
         * Filled only when the last anchor is scored, from the play URL's file name, an underscore
         * and a yyyyMMddHHmmss timestamp.
         */
        private set

    /**
     * 教练骨骼坐标
     */
    private lateinit var coachBean: CourseCoachData

    /**
     * 锚点
     */
    private lateinit var anchorBean: BodyAnchor

    /**
     * 多次检测，最大分数
     */
    private var maxScore: Int = 0 //评分用
    /**
     * 锚点
     */
    private var pointIndex: Int = 0 //评分用

    /**
     * Each countdown tick lowers this by one and stops at zero; onPoseScored sends duration minus
     * this as the event time.
     */
    var countdown: Int = 0 //一共多少秒
    /**
     * Scaled milliseconds of the current scoring interval spent before a pause; scheduleScore
     * subtracts it, and the score task clears it.
     */
    private var scoreElapsed: Long = 0L //评分已过去时差

    /**
     * Same as scoreElapsed but within the current one-second countdown tick, which resets it.
     */
    private var countdownElapsed: Long = 0L //倒计时已过去时差
    private var scoreStartTime = 0L //评分的开始时间
    private var countDownStartTime = 0L //倒计时的开始时间
    /**
     * Wall-clock moment after which frames with a person feed calcMaxScore; zero turns sampling
     * off.
     */
    private var nextScoreTime = 0L //下一次进行评分的时间；判断多次


    /**
     * 1:放置初始动作提示
     * 2:加载数据
     * 3:数据已完成初始化
     * 4:进行中
     * 5:暂停（无动作）
     */
    private var status = 1 //当前状态
    /**
     * Replaced by every scheduleScore call; accumulateElapsed cancels whichever task is current.
     */
    lateinit var scoreTimerTask: TimerTask
    /**
     * A java.util.Timer runs its tasks on one background thread, so the score task hops to the
     * main scope before scoring.
     */
    private val scoreTimer = Timer()

    private lateinit var countDownTimerTask: TimerTask
    private val countDownTimer = Timer()

    /**
     * 倒计时text
     */
    val countdownText = ObservableField("")

    /**
     * 是否暂停
     */
    private var isPause = false   // 是否暂停

    /**
     * 模型算法结果
     */
    private var poseArray: FloatArray? = null   //算法结果

    /**
     * 上次检测到人的时间
     */
    private var lastFindPerson: Long = 0L

    /**
     * Perfect计数，只在第一次播放语音
     */
    private var perfectCount = 0

    /**
     * 放置提示未完成时，每6秒播放一次提示语音
     */
    private var guideStartTime: Long = 0L   //判断动作匹配时间


    /**
     * Stores the frame, then runs the placement guide while status is 1; once data is loaded, it
     * samples scores, or pauses and resumes as the person leaves and returns.
     */
    override fun onBodyDetected(bodyPoint: FloatArray, isShowed: Boolean) {
        poseArray = bodyPoint

        if (isPause) return    //暂停时拦截
        // 初始放置提示
        if (isStatus(1)) {
            // isGuideShow lives in the companion object, so once any session has shown the guide,
            // later ones go straight to status 2.
            if(isGuideShow){
                setStatus(2)
            }else{
                Logger.info(TAG, "place guide not shown, status $status")
                // The first frame without the guide starts the clock; a frame 6000 ms or more
                // later plays the prompt and restarts it, so the prompt repeats about every six
                // seconds.
                if(guideStartTime == 0L){
                    guideStartTime = System.currentTimeMillis()
                }else{      //如果提示时间超过6秒
                    if((System.currentTimeMillis() - guideStartTime) >= 6000){
                        guideStartTime = 0L
                        Logger.info(TAG, "play show head audio, status $status")
                        SoundPoolManager.play("mp3/show_head_to_leg.m4a", false)
                    }
                }
                if(isShowed){
                    isGuideShow = true
                    Logger.info(TAG, "place guide ready, status $status")
                    setStatus(2)
                }
            }
        }
        // 加载完毕，开始评分
        if (isReadyToScore() && bodyPoint.isNotEmpty()) {
            //检查动作匹配 长时间没检测到用户，
            if (hasPerson(bodyPoint)) {
                lastFindPerson = System.currentTimeMillis()

                // 人出现且不在进行状态
                if (isStatus(5)) {
                    Logger.info(TAG, "check has person, status $status")
                    // Status 5 marks a halt for absence; beginRound resumes both timers from the
                    // banked time and sets status 4.
                    beginRound(false)
                }

                // 到达评分时间后计算最大分数

                if (nextScoreTime != 0L) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime > nextScoreTime) {
                        calcMaxScore()
                    }
                }

            } else {

                // 当3秒钟没检测到人并且不在暂停状态
                if (System.currentTimeMillis() - lastFindPerson > 3_000L) {
                    // lastFindPerson starts at 0, so a frame without a person before anyone was
                    // seen counts as a long absence. pause(false) stops the timers without setting
                    // isPause, so frames keep arriving and the person's return resumes the round.
                    if (!isStatus(5)) {
                        Logger.info(TAG, "HAS NO PERSON, STATUS $status")
                        pause(false)
                        setStatus(5)
                    }
                }
            }
        }
    }

    private fun isReadyToScore(): Boolean {
        return status >= 3
    }

    /**
     * True unless the round is running, meaning not paused and in status 4; pause uses it so
     * elapsed time is banked once per running stretch.
     */
    private fun shouldSkipScoring(): Boolean {
        return isPause || !isStatus(4)
    }

    /**
     * Cancels under the same lock the countdown tick and onCleared take, so a tick waiting on the
     * lock sees its cancel flag and does not reschedule.
     */
    private fun accumulateElapsed() {
        synchronized(this) {
            scoreTimerTask.cancel()
            countDownTimerTask.cancel()
        }
        val countdownPassed = System.currentTimeMillis() - countDownStartTime
        val scorePassed = System.currentTimeMillis() - scoreStartTime
        countdownElapsed = countdownElapsed + (countdownPassed * speedFactor).toLong()
        // Wall time since the last schedule is scaled by speedFactor and added to the stored
        // elapsed time. At speed 2, 300 ms of wall time becomes 600, which scheduleScore and
        // scheduleCountDown subtract before dividing by speedFactor again.
        scoreElapsed = scoreElapsed + (scorePassed * speedFactor).toLong()
        if(countdownElapsed < 0L){
            countdownElapsed = 0L
        }
        if(scoreElapsed < 0L){
            scoreElapsed = 0L
        }
    }

    /**
     * Counts below 2 stay silent; any count from 2 up other than 10, 30 or 50 uses the common
     * file.
     */
    private fun playComboSound(combo: Int) {
        if (combo < 2) return
        when (combo) {
            10 -> SoundPoolManager.loadSound("mp3/10Combo.mp3")
            30 -> SoundPoolManager.loadSound("mp3/30Combo.mp3")
            50 -> SoundPoolManager.loadSound("mp3/50Combo.mp3")
            else -> SoundPoolManager.loadSound("mp3/combo_common.mp3")
        }
    }

    /**
     * Counts every Perfect, but only the first in the session reaches the sound call.
     */
    private fun playPerfectVoice() {
        perfectCount++
        if (perfectCount > 1) return
        SoundPoolManager.loadSound("mp3/Perfect_voice.mp3")
    }

    /**
     * 完成跳舞
     */
    open suspend fun finishDance(){}

    /**
     * 倒计时
     * @param delay 已过去的时间
     */
    private fun scheduleCountDown(delay: Long) {

        // Waits out the rest of the current second: at speedFactor 2 and delay 400, the wait is
        // (1000 - 400) / 2 = 300 ms. A delay above 1000 gives a negative wait, and no tick is
        // scheduled.
        val delayTime = ((1000 - delay) / speedFactor).toLong()
        countDownStartTime = System.currentTimeMillis()
        // Shows the value before this tick's decrement, so zero is shown once and the next tick
        // stops.
        countdownText.set(TimeFormatter.formatDuration(countdown.toLong()))

        countDownTimerTask = object : TimerTask() {
            // TimerTask.cancel does not stop a run already in progress; this flag, read under the
            // view model lock, keeps such a run from scheduling a new tick.
            private var cancelled = false

            override fun cancel(): Boolean {
                cancelled = true
                return super.cancel()
            }

            override fun run() {
                synchronized(this@DanceViewModel) {
                    if (cancelled) return
                    countdownElapsed = 0L
                    if (countdown == 0) return
                    countdown -= 1
                    scheduleCountDown(0L)
                }
            }
        }

        if (delayTime >= 0) {
            countDownTimer.schedule(countDownTimerTask, delayTime)
        }
    }

    /**
     * 安排下一次评分
     * @param delay 已过去的时间
     */
    private fun scheduleScore(delay: Long) {

        scoreStartTime = System.currentTimeMillis()
        scoreTimerTask = object : TimerTask() {
            override fun run() {
                // Runs on the timer thread; ranking moves to the main scope, and the best sample
                // is then cleared for the next anchor.
                scoreElapsed = 0L
                MainCoroutineSupport.launchInScope(this@DanceViewModel) {
                    onPoseScored(maxScore)  //最大分数
                    maxScore = 0    //评分后，最大分数置0
                }
            }
        }

        // Stamps are in seconds. Index 0 waits stamps[0] + 1, and later indexes wait the gap to
        // the previous stamp, so stamps 2.0 and 3.5 give waits of 3 and then 1.5 s. Past the last
        // stamp the time is -1, so nothing is scheduled.
        val time = when (pointIndex) {
            // 第一个锚点：时间戳 + 1秒
            0 -> anchorBean.similarityTime.stamps[pointIndex] + 1.0
            // 之后：与上一个锚点的时间差
            in 1 until anchorBean.similarityTime.stamps.size -> anchorBean.similarityTime.stamps[pointIndex] - anchorBean.similarityTime.stamps[pointIndex - 1]
            // 超出范围
            else -> -1.0
        }

        // 换算为毫秒并按速度因子缩放
        val delayTime = ((time * 1000 - delay) / speedFactor).toLong()

        if (delayTime >= 0) {

            // Samples only in the last 1000 ms before the task fires: a 3000 ms wait opens the
            // window at start + 2000, and waits of 1000 ms or less sample from now.
            nextScoreTime = if (delayTime > 1000) {
                (scoreStartTime + (delayTime - 1000))
            } else {
                scoreStartTime
            }
            scoreTimer.schedule(scoreTimerTask, delayTime)
        }
    }


    /**
     * 记录评分
     */
    open fun recordScore(score: Int, totalScore: Int, pointIndex: Int) {
        // Adds the raw score to the running total, counts a combo for scores above 1, and appends
        // the anchor time and score for the upload.
        this.score.set(this.score.get()?.plus(score))
        if(score > 1){

            this.comboCount.set(this.comboCount.get()?.plus(1))
            playComboSound(comboCount.get() ?: 0)

        }
        //save stamps
        val stamp = anchorBean.similarityTime.stamps[pointIndex].toDouble()

        val builder = CzUserVideo.CZUserVideoProcessData.newBuilder()
        builder.time = (stamp).toFloat()
        builder.score = score.toLong()
        processDataList.add(builder.build())  //放入验题

    }

    /**
     * 是否有人
     */
    private fun hasPerson(points : FloatArray): Boolean {
        // Reads the first 16 keypoints as x, y, confidence triples, so the array needs at least 48
        // values; it stops as soon as a fifth point passes 0.3.
        var count = 0
        for (i in 0 until 16) {
            //判定节点    置信度大于0.3判定为显示
            if (points[i * 3 + 2] > 0.3) {
                ++count
            }

            if (count > 4) return true
        }
        return false
    }

    /**
     * 判断是否是状态
     */
    private fun isStatus(status: Int): Boolean {
        return this.status == status
    }

    /**
     * 计算最大分数
     */
    fun calcMaxScore() {

        // Dropping every third value removes the confidences, so 48 values become 32 coordinates,
        // compared against the coach pose at pointIndex; only a higher similarity replaces
        // maxScore.
        MainCoroutineSupport.launchInScope(this) {

            //人姿坐标
            poseArray?.let { pArray ->

                //过滤人体置信度
                val filterPoseArray = pArray
                    .filterIndexed { index, _ ->
                        index % 3 != 2
                    }
                    .toFloatArray()

                // 参数：人体坐标、教练坐标
                // 返回：检测分数结果
                val rs = NBBodyGuestureSimilarity()
                    .calcSimilarity(filterPoseArray, coachBean.points[pointIndex].point.toFloatArray())
                    .toInt()

                if (maxScore < rs) {
                    //多次检测，最大分数
                    maxScore = rs
                }
            }
        }
    }

    /**
     * 暂停
     * @param isPause 是否暂停
     */
    fun pause(isPause: Boolean) {

        // Banks elapsed time only while the round is running.
        if(!shouldSkipScoring()){
            accumulateElapsed()
        }

        // A false argument never clears isPause; only beginRound(true) does.
        if(isPause){
            this.isPause = true
        }

    }

    /**
     * 总分数变化
     * @param score 分数
     */
    open fun onScoreChanged(score: Int){}

    /**
     * 状态变化事件
     * @param status 状态
     */
    protected fun setStatus(status: Int){
        this.status = status
        postEventData("status", value = status)
    }

    /**
     * 根据分数评级
     * @param score 分数
     */
    fun onPoseScored(score: Int) {

        // 1-39 ranks OK, 40-79 GOOD and 80-100 PREFECT; 0, negatives and anything above 100 fall
        // to MISS.
        val scoreRank = when (score) {

            //一般：
            in 1..39 -> {
                ScoreRank.OK
            }
            //好：
            in 40..79 -> {
                ScoreRank.GOOD
            }
            //完美：
            in 80..100 -> {
                playPerfectVoice()
                ScoreRank.PREFECT
            }

            //坏：
            else -> {
                ScoreRank.MISS
            }
        }

        // The time is duration minus the seconds still left, or null without danceData.
        postEventData("PKAnimation", value = scoreRank, time = danceData?.let { it.duration - countdown })
        danceData?.scoreMap?.get(scoreRank)?.let { danceData?.scoreMap?.set(scoreRank, it.plus(1)) }

        recordScore(score, totalScore, pointIndex)
        //完成
        if (pointIndex == coachBean.points.size - 1) {

            danceData?.currentScore = this.score.get()!!
            // With 4 anchors totalScore is 400, so a summed score of 260 gives 0.65 for the level
            // lookup.
            val scorePercent = danceData!!.currentScore.toFloat() / totalScore

            val level = CourseLevelUtils.fromScore(scorePercent)
            danceData?.levelRes = CourseLevelUtils.getLevelDrawable(level)

            Logger.info(TAG, "composeName" + composeName + danceData?.playUrl)

            danceData?.playUrl?.let {

                // Takes the text between the first slash and the first dot, so "video/abc.mp4"
                // yields "abc".
                val start = it.indexOf("/") + 1
                val end = it.indexOf(".")
                var fileName = it.substring(start, end)
                fileName += "_"
                val date = TimeUtils.formatDate("yyyyMMddHHmmss", System.currentTimeMillis())
                composeName = "$fileName$date"

            }

            MainCoroutineSupport.launchInScope(this) {
                finishDance()
            }

            //完成动画
            postEventData("PKAnimation", value = ScoreRank.COMPLETE)

        } else {
            pointIndex++
            scheduleScore(0L)
        }
    }

    /**
     * 创建课程条目
     * @param grade 评级
     */
    fun buildUploadItem(grade: String): CzUserVideo.CZUserVideoItem {

        // Levels 1 to 4 carry the PREFECT, GOOD, OK and MISS counts; the !! reads need loadData to
        // have filled scoreMap.
        val builder = CzUserVideo.CZUserVideoItem.newBuilder()
        builder.uid = UserManager.getInstance().getUid()
        builder.courseId = courseId
        builder.gameScore = 0L
        builder.score = score.get()?.toLong() ?: 0L
        builder.duration = danceData?.duration ?: 0
        builder.grade = grade
        val levels = ArrayList<CzUserVideo.CZUserVideoLevel>()
        val builder1 = CzUserVideo.CZUserVideoLevel.newBuilder()
        builder1.level = "1"
        builder1.count = danceData?.scoreMap?.get(ScoreRank.PREFECT)!!
        levels.add(builder1.build())
        val builder2 = CzUserVideo.CZUserVideoLevel.newBuilder()
        builder2.level = "2"
        builder2.count = danceData?.scoreMap?.get(ScoreRank.GOOD)!!
        levels.add(builder2.build())
        val builder3 = CzUserVideo.CZUserVideoLevel.newBuilder()
        builder3.level = "3"
        builder3.count = danceData?.scoreMap?.get(ScoreRank.OK)!!
        levels.add(builder3.build())
        val builder4 = CzUserVideo.CZUserVideoLevel.newBuilder()
        builder4.level = "4"
        builder4.count = danceData?.scoreMap?.get(ScoreRank.MISS)!!
        levels.add(builder4.build())
        builder.addAllLevels(levels)
        builder.addAllProcessData(processDataList)
        return builder.build()
    }

    /**
     * 加载数据文件
     */
    fun loadData() {
        // 本地下载文件
        val downloadFile = bodyPonitDataManager.getDownloadFile("${courseId}.zip")

        // Parses coach_bone.json and anchor.json from the zip named after courseId into the
        // lateinit data that scoring reads.
        val gson = Gson()
        val coachData = bodyPonitDataManager.readZipEntry(
            downloadFile?.path,
            "coach_bone.json"
        )
        val anchorData = bodyPonitDataManager.readZipEntry(
            downloadFile?.path,
            "anchor.json"
        )
        coachBean = gson.fromJson<CourseCoachData>(
            coachData, object : TypeToken<CourseCoachData>() {}.type
        )
        anchorBean = gson.fromJson<BodyAnchor>(
            anchorData, object : TypeToken<BodyAnchor>() {}.type
        )
        // An empty map gets all four ranks at zero, so onPoseScored can count them and
        // buildUploadItem can read them.
        if (danceData?.scoreMap?.size!! == 0) {
            danceData?.scoreMap?.put(ScoreRank.MISS, 0)
            danceData?.scoreMap?.put(ScoreRank.OK, 0)
            danceData?.scoreMap?.put(ScoreRank.GOOD, 0)
            danceData?.scoreMap?.put(ScoreRank.PREFECT, 0)
        }
        //总分数
        totalScore = coachBean.points.size * 100
        // 数据已完成初始化
        setStatus(3)
        // Status 3 makes canStartScoring true, so the beginRound that follows starts both timers
        // and sets status 4.
        Logger.info(TAG, "Load data finish, STATUS $status")
        // 开始评分
        beginRound(false)
        // 初始化总分数
        onScoreChanged(totalScore)
    }

    /**
     * 增加消耗卡路里
     * @return RPC调用响应
     */
    protected suspend fun updateTargetCalorie(): CzUserVideo.UpdateTargetCalorieRsp {
        // Sends the calorie and duration, using zero when danceData is missing, and logs the
        // reply's finished-day count and today's calorie total.
        val calorie = danceData?.calorie?.toLong() ?: 0L
        val timeStamp = danceData?.duration?.toLong() ?: 0L
        val response = courseManager.updateTargetCalorie(calorie, timeStamp)

        Logger.info(
            TAG, "累计运动天数" + response.getTotalFinishedDays()
                    + ", 今日累计消耗" + response.getDayCalorie()
        )
        return response
    }

    /**
     * 开始评分
     */
    fun beginRound(isPause: Boolean) {

        // Starts at status 3 on first load, at status 5 after absence, or at status 4 while
        // paused; both tasks resume with their banked elapsed time.
        if (canStartScoring()) {

            maxScore = 0

            nextScoreTime = 0L

            scheduleScore(scoreElapsed)
            scheduleCountDown(countdownElapsed)

            setStatus(4)
        }

        // Cleared after scheduling, since canStartScoring needs isPause set to restart a paused
        // round.
        if(isPause) this.isPause = false
    }

    /**
     * 判断是否可以开始评分
     */
    fun canStartScoring(): Boolean {
        return shouldSkipScoring() && isReadyToScore()
    }

    override fun onCleared() {
        super.onCleared()
        scoreTimer.cancel()
        // A tick that is running reschedules unless its task is cancelled first.
        synchronized(this) {
            if (::countDownTimerTask.isInitialized) countDownTimerTask.cancel()
            countDownTimer.cancel()
        }
    }

    companion object{
        private const val TAG = "DanceViewModel"

        /**
         * Shared by all instances in the process, and only set to true, so the placement guide is
         * needed only once per process.
         */
        var isGuideShow = false
            private set
    }
}
