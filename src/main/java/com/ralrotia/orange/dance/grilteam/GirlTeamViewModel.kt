/*
 * Holds the girl-team scoring state: the group target score, the current level icon and the next
 * level icon are observable fields for data binding. onScoreChanged sets the target to the total
 * score times the pass-level threshold. recordScore then posts the score as a fraction of that
 * target and refreshes the level icon. When the dance finishes, the view model builds a section
 * result, reports it while fetching the next section concurrently, stores both results on the
 * dance data and sets status 6.
 */
package com.ralrotia.orange.dance.grilteam

import androidx.databinding.ObservableField
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.beautystory.BeautyStoryHelper
import com.ralrotia.orange.dance.CourseManager
import com.ralrotia.orange.dance.DanceResult
import com.ralrotia.orange.dance.Downloader
import com.ralrotia.orange.dance.MarkWords
import com.ralrotia.orange.dance.singledance.CourseLevelUtils
import com.ralrotia.orange.dance.singledance.DanceViewModel
import com.ralrotia.orange.dance.singledance.ScoreRank
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.CourseLevel
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.UserSectionResult
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode.UserVideoLevel

@HiltViewModel
class GirlTeamViewModel @Inject
constructor(bodyPonitDataManager: Downloader, private val courseManager: CourseManager) :
    DanceViewModel(bodyPonitDataManager, courseManager) {

    // Set by the fragment from the launching intent, and sent as the section result's chapter ID.
    var chapterId = 0
    // Stays 0 until onScoreChanged sets it.
    val targetScore = ObservableField(0)
    val levelIcon = ObservableField(R.drawable.level_d)
    val nextLevelIcon = ObservableField(R.drawable.level_a)

    override suspend fun finishDance() {
        reportBeautyStoryData()
    }

    // The base call runs first, so the score read below is whatever value score holds after it.
    override fun recordScore(pointScore: Int, totalScore: Int, pointIndex: Int) {
        super.recordScore(pointScore, totalScore, pointIndex)
        // Progress is the current score relative to the group score; null when either is missing
        postEventData(
            "update_width",
            value = targetScore.get()?.let { total -> score.get()?.let { it / total.toFloat() } }
        )
        // Float division, so a total score of 0 gives Infinity or NaN here rather than throwing.
        val level = score.get()?.let { CourseLevelUtils.fromScore(it.toFloat() / totalScore.toFloat()) }
        // A null score gives a null level, which also sets the icon field to null.
        levelIcon.set(level?.let { l -> CourseLevelUtils.getLevelDrawable(l) })
    }

    override fun onScoreChanged(totalScore: Int) {
        // Throws NullPointerException if danceData or its passLevel is null.
        val passThreshold = (danceData?.passLevel!!).run {
            CourseLevelUtils.getLevelThreshold(this)
        }

        //组得分
        targetScore.set((totalScore * passThreshold).toInt())
        // The next-level icon is the level that the pass threshold itself maps to.
        nextLevelIcon.set(CourseLevelUtils.getLevelDrawable(CourseLevelUtils.fromScore(passThreshold)))
    }


    private suspend fun reportBeautyStoryData() {
        // Finished before the section result is built, because the DanceResult stored at the end
        // wraps this response.
        val updateTargetCalorieRsp = updateTargetCalorie()
        val danceResult = DanceResult(updateTargetCalorieRsp)
        val userSectionResult = UserSectionResult.newBuilder()
            .setSectionID(courseId)
            .setScore((score.get() ?: 0).toLong())
            .setChapterID(chapterId)
            .setDuration(danceData?.duration?:0)
            .setHeadImgURL(UserManager.getInstance().getHeadImgUrl())
            .setNickName(UserManager.getInstance().getNickName())
            .apply {
                // The composite video name is attached only when the auto-save setting is on,
                // which defaults to true.
                if (MmkvStore.getBoolean("key_is_auto_save_video", true, true)) {
                    setCompositeVideoName(composeName)
                }
            }
            .setUID(UserManager.getInstance().getUid())
            .setLevel(
                if (totalScore == 0) CourseLevel.DLevel
                else CourseLevelUtils.fromScore((score.get()?:0).toFloat() / totalScore.toFloat())
            )
            .apply {
                // The four rank counts are labelled "1" to "4" from PREFECT to MISS; each !!
                // throws if danceData, scoreMap or that rank's entry is missing, which aborts the
                // whole report.
                val levels = ArrayList<UserVideoLevel>()
                levels.add(
                    UserVideoLevel.newBuilder()
                        .setLevel("1")
                        .setCount(danceData?.scoreMap?.get(ScoreRank.PREFECT)!!)
                        .build()
                )
                levels.add(
                    UserVideoLevel.newBuilder()
                        .setLevel("2")
                        .setCount(danceData?.scoreMap?.get(ScoreRank.GOOD)!!)
                        .build()
                )
                levels.add(
                    UserVideoLevel.newBuilder()
                        .setLevel("3")
                        .setCount(danceData?.scoreMap?.get(ScoreRank.OK)!!)
                        .build()
                )
                levels.add(
                    UserVideoLevel.newBuilder()
                        .setLevel("4")
                        .setCount(danceData?.scoreMap?.get(ScoreRank.MISS)!!)
                        .build()
                )
                addAllLevels(levels)
            }
            .build()
        //上报结果
        val reportResponseAsyn =
            async { courseManager.reportBeautyStoryDanceData(userSectionResult) }
        //获取下一小节
        val configResponseAsyn = async { courseManager.getBeautyStoryNextSection(userSectionResult) }

        // Both requests were started before either await, so they run concurrently on the same
        // section result; an exception from either request propagates out of await, and none of
        // the steps below run.
        val reportResponse = reportResponseAsyn.await()
        val configResponse = configResponseAsyn.await()
        // The rank, result and mark words are stored on danceData before setStatus(6) is called.
        danceData?.rank = 0
        danceData?.danceResult = danceResult
        danceData?.markWords = MarkWords(reportResponse.markWords)
        // Clearing before setting replaces any earlier stored config with the next-section
        // response.
        BeautyStoryHelper.clearConfig()
        BeautyStoryHelper.setConfig(configResponse)
        setStatus(6)
    }
}
