/*
 * Drives the dance end screen. startTimer picks the first stage from danceMode, and
 * updateResultText fills the title, score, calorie and day texts for that stage and plays its
 * sound or animation. After a pause, single dance moves on to the calorie stage. Both modes then
 * post a finish event. scoreText must already hold an integer string before the score stage runs.
 */
package com.ralrotia.orange.dance.result

import android.animation.ValueAnimator
import androidx.databinding.ObservableField
import com.ralrotia.base_util.ext.getString
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ViewAnimator
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.dance.DanceResult
import com.ralrotia.orange.dance.DanceType
import com.ralrotia.orange.sound.SoundPoolManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay

@HiltViewModel
class DanceEndViewModel @Inject constructor() : EventViewModel() {

    //标题
    val titleText = ObservableField("")

    // 得分
    val scoreText = ObservableField("")

    //排名
    val rankText = ObservableField("")

    // 展示的阶段 （得分 --> 卡路里）
    val stage = ObservableField<Int>(0)

    // 卡路里
    val kcalText = ObservableField("")

    // kcal 的提示
    val kcalTipsText = ObservableField(getString(R.string.dance_end_kcal_tips))

    //累计打卡了多少天
    val dayTips = ObservableField("")

    var danceMode = DanceType.SingleDance

    //跳舞结果
    var result = DanceResult()

    // 切换到下一个页面
   private suspend fun nextPage() {
        // Keeps the first stage on screen for 3 seconds.
        delay(3 * 1000)
        if (finished) {
            return
        }
        if (danceMode == DanceType.SingleDance) {
            // Adds 2 to the stage, so STAGE_SCORE (0) becomes STAGE_CAL (2) and the rank stage is
            // skipped.
            stage.set(stage.get()?.plus(2))
            // 切换页面并播放相关音频
            updateResultText()
            // Holds the calorie stage for 3.5 seconds before startTimer posts finish.
            delay(3500)
        }

    }

    private var finished: Boolean = false

    fun updateResultText() {
        when (stage.get()) {
            STAGE_SCORE -> {
                titleText.set(getString(R.string.dance_end_title_score))
                // 清空累计打卡数
                dayTips.set("")

                // 显示得分
                scoreText.get()?.toInt()?.let { ValueAnimator.ofInt(0, it) }?.run {
                    // Counts the shown score up from 0 to the stored value over one second,
                    // rewriting scoreText on each frame. If the stored text does not parse, toInt
                    // throws.
                    duration = 1000
                    addUpdateListener {
                        scoreText.set("${it.animatedValue}")
                    }
                    start()
                }

                // 播放得分音效
                SoundPoolManager.play("mp3/result_calorie.mp3")
            }

            STAGE_CAL -> {
                // 展示累计消耗卡路里
                titleText.set(getString(R.string.dance_end_title_kcal))
                dayTips.set(ColorUtils.format(R.string.dance_end_day_tips, result.totalFinishDay))

                // 播放卡路里音效
                SoundPoolManager.play("mp3/result_calorie.mp3")
                ViewAnimator.animateValue(kcalText)
            }
            // The rank stage only changes the title.
            STAGE_RANK -> {
                // 显示排名
                titleText.set(getString(R.string.dance_end_title_rank))
            }
        }
    }


    // 排名 得分 卡路里
    private companion object {
        const val STAGE_SCORE = 0
        const val STAGE_RANK = 1
        const val STAGE_CAL = 2
    }


     fun startTimer() {
        launchInScope {
            stage.set(
                when (danceMode) {
                    // Single dance starts on the score stage. Team dance starts on calories and
                    // skips the stage switch in nextPage.
                    DanceType.SingleDance -> STAGE_SCORE
                    DanceType.GirlTeamDance -> STAGE_CAL
                }
            )
            updateResultText()
             nextPage()
             // Posted only after nextPage returns: about 6.5 seconds after start for single dance
             // and about 3 seconds for team dance.
             postEventData("finish")
        }

    }


}
