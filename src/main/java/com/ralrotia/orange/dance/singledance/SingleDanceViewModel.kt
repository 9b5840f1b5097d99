/*
 * Runs a single-user dance against one stored entry held in currentItem, on top of the scoring in
 * DanceViewModel. queryProcessDataList loads that entry's per-template process scores into
 * currentItem. recordScore then adds the entry's score for each template index to totalScore2.
 * finishDance reports the session with the entry as the PK target, copies the reply into danceData
 * and sets status 6. Until currentItem is set, queryProcessDataList does nothing and recordScore
 * adds nothing to totalScore2.
 */
package com.ralrotia.orange.dance.singledance

import androidx.databinding.ObservableField
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.dance.CourseManager
import com.ralrotia.orange.dance.DanceResult
import com.ralrotia.orange.dance.Downloader
import com.ralrotia.orange.dance.MarkWords
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bellenor.cz.uservideo.mvp.CzUserVideo

@HiltViewModel
class SingleDanceViewModel @Inject constructor(
    bodyPonitDataManager: Downloader,
    val userInfoProfile: UserInfoProfile,
    private val courseManager: CourseManager
) : DanceViewModel(bodyPonitDataManager, courseManager) {
    /**
     * Entry the user dances against; while it is null, no PK target is reported and totalScore2 is
     * not changed.
     */
    var currentItem: PkUserWithProcessData? = null

    /**
     * Running sum of the entry's process scores for the templates reached so far, starting at 0.
     */
    var totalScore2 = ObservableField<Int>(0)

    /**
     * Returns an empty list when currentItem is null, otherwise one target holding the entry's uid
     * and score.
     */
    private fun getPkTargets(): MutableList<CzUserVideo.CZPkTarget> {
        val list = mutableListOf<CzUserVideo.CZPkTarget>()
        currentItem?.let {
            val pkTarget =
                CzUserVideo.CZPkTarget.newBuilder().setUID(it.uid).setScore(it.score).build()
            list.add(pkTarget)
        }
        return list
    }


    override suspend fun finishDance() {
        // Ratio of the current score to totalScore, e.g. 80 / 100 gives 0.8; the !! below needs
        // danceData and its currentScore to be non-null.
        val percent = danceData?.currentScore?.toFloat()?.div(totalScore)
        val levelString = CourseLevelUtils.getLevelName(CourseLevelUtils.fromScore(percent!!))
        val danceResult = DanceResult(updateTargetCalorie())
        val uploadItem = buildUploadItem(levelString)
        // Falls back to PK mode when danceData or its playMode is null.
        val getType = danceData?.playMode ?: CzUserVideo.CZNBGamePlayMode.NBGamePlayModePK
        val pkTargets: MutableList<CzUserVideo.CZPkTarget> =
            getPkTargets()
        // Sent as 1 unless the stored flag "is_open_pk_rank_info" is true, in which case it is
        // sent as 0.
        var isHidden = 1L
        val open = MmkvStore.getBoolean("is_open_pk_rank_info", false, false)
        if (open) {
            isHidden = 0L
        }
        val reportDanceRsp = courseManager.reportDanceData(
            uploadItem,
            getType,
            composeName,
            pkTargets,
            isHidden
        )
        // The reply fields are written before setStatus(6), so they are in place when the status
        // changes.
        danceData?.rank = reportDanceRsp.rank.toInt()
        danceData?.historyScore = reportDanceRsp.source.originScore
        danceData?.danceResult = danceResult
        danceData?.markWords = MarkWords(reportDanceRsp.source.markWords)
        setStatus(6)
    }


    override fun recordScore(currentScore: Int, originScore: Int, currentTemplateIndex: Int) {
        super.recordScore(currentScore, originScore, currentTemplateIndex)
        // Adds only when the list has an element at this index, e.g. size 3 with index 3 is
        // skipped.
        if (currentItem?.processDataList?.size?.let { it > currentTemplateIndex } == true) {
            val currentProcess =
                currentItem?.processDataList?.get(currentTemplateIndex)?.score?.toInt()
            totalScore2.set(currentProcess?.let { totalScore2.get()?.plus(it) })
        }
    }

    fun queryProcessDataList() {
        // Runs asynchronously, so recordScore calls made before the query returns find no list and
        // add nothing.
        MainCoroutineSupport.launchInScope(this) {
            currentItem?.run {
                val query =
                    courseManager.getUserVideoProcessData(
                        this@SingleDanceViewModel.courseId,
                        uid
                    )
                // Stores the list on whatever currentItem holds when the query returns, which may
                // not be the item whose uid was queried.
                currentItem?.processDataList = query.userVideoProcessDataList
            }
        }
    }
}
