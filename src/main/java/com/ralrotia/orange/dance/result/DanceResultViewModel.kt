/*
 * Backs a dance result screen with text fields for data binding and click listeners. Most buttons
 * forward a string key through postEvent, and startNextEpisode asks BeautyStoryHelper for the next
 * story step. From that step it sets the next button's text and listener, sometimes runs a
 * countdown, and publishes the step on mChapterNextLiveData. Every button first calls
 * onActionClicked, which stops any running countdown. checkDecris stores the episode id and must
 * run before decrisClick, which claims a medal fragment for that id.
 */
package com.ralrotia.orange.dance.result

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.getString
import com.ralrotia.base_util.ext.setValueSafely
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.adapter.ViewAnimator
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.beautystory.BeautyStoryHelper
import com.ralrotia.orange.beautystory.BeautyStoryNextAction
import com.ralrotia.orange.beautystory.ChapterSelected
import com.ralrotia.orange.beautystory.EpisodeSelected
import com.ralrotia.orange.beautystory.Failed
import com.ralrotia.orange.beautystory.Idle
import com.ralrotia.orange.beautystory.Loading
import com.ralrotia.orange.beautystory.SectionSelected
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.sevenday.server.SevenDayServer
import com.ralrotia.orange.sevenday.server.SevenDayServerImpl
import com.ralrotia.route.DMRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@HiltViewModel
class DanceResultViewModel @Inject constructor() : EventViewModel() {


    private val chapterLiveData: MutableLiveData<BeautyStoryNextAction> by lazy {
        MutableLiveData()
    }
    /**
     * Read-only view of chapterLiveData. For EpisodeSelected and Failed the step is published only
     * after a countdown ends; for the other steps it is published at once.
     */
    val mChapterNextLiveData: LiveData<BeautyStoryNextAction> =
        chapterLiveData

    val mScoreData: ObservableField<String> = ObservableField("")

    val mHighPart: ObservableField<String> = ObservableField("")

    val mPerfectPart: ObservableField<String> = ObservableField("")

    val mOneScore: ObservableField<String> = ObservableField("")

    val nextChapterPaceValue: ObservableField<String> = ObservableField("")

    val mNextChapterCharacter: ObservableField<String> = ObservableField("")

    val mTopGitTxt: ObservableField<String> = ObservableField("")

    val mBasicPointTxt: ObservableField<String> = ObservableField("")

    //进入下一首文本，再来一首
    val nextChapterTxt = ObservableField<String>("")

    val showBasicPointBoard: ObservableField<Boolean> = ObservableField(false)

    /**
     * Only startNextEpisode builds this listener, and only in the EpisodeSelected branch, so the
     * cast in onClick always holds.
     */
    private inner class DanceEpisodeClick(private val nextDance: BeautyStoryNextAction) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Stops the countdown first, so the button jump and the timed publication of the step
            // do not both happen.
            onActionClicked()
            val episodeSelected = nextDance as EpisodeSelected
            val data = DanceData(episodeSelected.episode, episodeSelected.index)
            // The route target comes from the dance type of the new DanceData. The caller activity
            // is finished on jump.
            DMRouter.getInstance().build(data.danceType.host)
                .withObject("dance_data", data)
                .withValue("chapter_id", episodeSelected.index)
                .withValue("is_hide_ready_go", true)
                .needFinishCaller(true)//结束当前Activity
                .jump()
        }
    }

    /**
     * Posts "finish". This listener and the other event listeners below differ only in the key
     * they post.
     */
    var finishClick: View.OnClickListener = View.OnClickListener {
        onActionClicked()
        postEvent("finish")
    }
        private set

    //再来一首
    val playAgainClick = View.OnClickListener {
        onActionClicked()
        postEvent("play_again")
    }

    //进入下一首
    var mGoNext: View.OnClickListener = View.OnClickListener {
        onActionClicked()
        postEvent("next_song")
    }
        private set

    val saveScoreClick = View.OnClickListener {
        onActionClicked()
        postEvent("save_score")
    }

    val goCommentClick = View.OnClickListener {
        onActionClicked()
        postEvent("go_comments")
    }

    //自动进入下一个游戏倒计时任务
    private var autoGoNextChapter: Job? = null

    // 挑战失败后的再来一首倒计时任务
    private var autoPlayAgain: Job? = null

    /**
     * 取消正在进行的倒计时，并恢复按钮文本
     */
    private fun onActionClicked() {
        // A cancelled job stays non-null, so every later click resets the button text again. Each
        // job resets the text of its own button.
        autoGoNextChapter?.also {
            it.cancel()
            nextChapterTxt.set(getString(R.string.challenge_next_episode_no_count_down))
        }
        autoPlayAgain?.also {
            it.cancel()
            mCallenge.set(getString(R.string.dance_result_again))
        }
    }

    /**
     * 点击下一首时返回剧情页
     */
    private fun setBackToStoryClick() {
        // Unlike the other listeners, this one does not call onActionClicked. The branches that
        // install it start no countdown.
        mGoNext = View.OnClickListener {
            DMRouter.getInstance().build("beauty_story")
                .needFinishCaller(true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .jump()
        }
    }

    /**
     * Each call replaces mGoNext and may store a new Job. A job stored by an earlier call is
     * overwritten without being cancelled.
     */
    fun startNextEpisode() {
        val nextAction = BeautyStoryHelper.getNextAction()
        when (nextAction) {
            is EpisodeSelected -> {
                showDisableResultAgain.set(true)
                mGoNext = DanceEpisodeClick(nextAction)
                //新玩法界面有倒计时前往下一关
                autoGoNextChapter = launchInScope {
                    // Sets four texts (3, 2, 1, 0), each shown for one second before the next, so
                    // the step is published about four seconds after the branch starts.
                    for (count in 3 downTo 0) {
                        nextChapterTxt.set(
                            getFormattedString(
                                R.string.challenge_next_episode,
                                count
                            )
                        )
                        delay(1000)
                    }
                    // If onActionClicked cancels the job during a delay, this line is never
                    // reached.
                    chapterLiveData.setValueSafely(nextAction)
                }
            }
            is Idle -> {
                showDisableResultAgain.set(true)
                nextChapterTxt.set(getString(R.string.enter_next_chapter))
                setBackToStoryClick()
                chapterLiveData.setValueSafely(nextAction)
            }
            is Failed -> {
                // Failed is the only branch that sets this flag to false.
                showDisableResultAgain.set(false)
                nextChapterTxt.set(getString(R.string.reach_condition_to_unlock))
                // 未达成解锁条件，下一首不可点击
                mGoNext = View.OnClickListener { }
                autoPlayAgain = launchInScope {
                    for (count in 3 downTo 0) {
                        // Here the delay comes before each text, the reverse of the
                        // EpisodeSelected loop. The text reads 3 after one second and 0 after
                        // four, and the step is published right after that.
                        delay(1000)
                        mCallenge.set(
                            getFormattedString(
                                R.string.dance_result_again_count_down,
                                count
                            )
                        )
                    }
                    chapterLiveData.setValueSafely(nextAction)
                }
            }
            is ChapterSelected -> {
                showDisableResultAgain.set(true)
                // Fills the unlock text with the chapter id. The SectionSelected branch below uses
                // the section id instead.
                nextChapterTxt.set(
                    getFormattedString(
                        R.string.auto_unlock_next_chapter,
                        nextAction.chapterId
                    )
                )
                setBackToStoryClick()
                chapterLiveData.setValueSafely(nextAction)
            }
            is SectionSelected -> {
                showDisableResultAgain.set(true)
                nextChapterTxt.set(
                    getFormattedString(
                        R.string.auto_unlock_next_chapter,
                        nextAction.sectionId
                    )
                )
                setBackToStoryClick()
                chapterLiveData.setValueSafely(nextAction)
            }
            is Loading -> {
                showDisableResultAgain.set(true)
                nextChapterTxt.set(getString(R.string.end_beauty_story))
                // Like setBackToStoryClick, but also passes show_end_guide to the story page.
                mGoNext = View.OnClickListener {
                    DMRouter.getInstance().build("beauty_story")
                        .withValue("show_end_guide", true)
                        .needFinishCaller(true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .jump()
                }
                // Runs while startNextEpisode is handling the step, before the step is published
                // and before the button is clicked.
                BeautyStoryHelper.clearConfig()
                chapterLiveData.setValueSafely(nextAction)
            }
        }

    }

    /**
     * Passes only the score and perfect fields to ViewAnimator. The other texts are left as they
     * are.
     */
    fun fadeOutTexts() {
        ViewAnimator.animateValue(mScoreData)
        ViewAnimator.animateValue(mPerfectPart)
    }


    val mHealth = ObservableField<String>("")
    /**
     * Holds a drawable resource id, not text, and starts at level_a.
     */
    val mLevel = ObservableField<Int>(R.drawable.level_a)

    val mDebrisTip1 = ObservableField<String>(getString(R.string.debris_tip1))
    val mDebrisTip2 = ObservableField<String>(getString(R.string.debris_tip2))

    val showDebris = ObservableField<Boolean>(false)
    /**
     * Written only by checkDecris. It stays 0 until checkDecris is called, and decrisClick reads
     * it.
     */
    var mEpisodeId = 0L
        private set
    /**
     * Starts with the same string that onActionClicked restores after cancelling the play-again
     * countdown.
     */
    val mCallenge = ObservableField<String>(getString(R.string.dance_result_again))
    val showDisableResultAgain = ObservableField<Boolean>(true)

    /**
     * 查询是否可以获取，勋章碎片
     */
    fun checkDecris(episodeId: Long) {
        // The id is stored before the request starts, so decrisClick uses this episode even if the
        // query is still running.
        mEpisodeId = episodeId
        launchInScope {
            // A null result changes nothing. Otherwise the flag follows the result and is forced
            // back to false three seconds later, whatever the result was.
            challengeRepo.canGetDebris(episodeId)?.also {
                showDebris.set(it.canGetDebris)
                delay(3000)
                showDebris.set(false)
            }
        }
    }

    /**
     * Used by checkDecris and decrisClick. Both read it only inside launched coroutines, after
     * construction has finished.
     */
    var challengeRepo: SevenDayServer = SevenDayServerImpl.getInstance()
        private set

    var decrisClick: View.OnClickListener = View.OnClickListener {
        launchInScope {
            // A null result leaves the entry visible and shows no toast.
            challengeRepo.getDebris(mEpisodeId)?.also {
                ToastHelper.showInfoToast("已经领取到勋章碎片")
                showDebris.set(false)
            }
        }
    }
        private set
}
