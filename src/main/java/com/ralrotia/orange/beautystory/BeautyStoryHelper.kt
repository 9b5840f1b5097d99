/*
 * Process-wide singleton that holds the latest next-step config and the current episode index, and
 * turns them into what the story page shows. setConfig must run before the getters give real
 * results. getHeaderInfo picks the header content, and getNextAction maps the config's finish
 * status to a next action, with Loading as the fallback. clearConfig returns both getters to their
 * empty state.
 */
package com.ralrotia.orange.beautystory

import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.TimeUtils
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode

/**
 * Description: Features => 美体剧情流程
 */
object BeautyStoryHelper {
    // 对应美体剧情页中的集数
    var episodeIndex = 0
        /**
         * Written only through setCurrentChapterId and passed on by getNextAction when it builds
         * EpisodeSelected.
         */
        private set
    /**
     * Null until setConfig runs and again after clearConfig; while null, getHeaderInfo returns
     * Empty and getNextAction returns Loading.
     */
    private var config: BeautyStoryNextConfig? = null

    fun getHeaderInfo(): Content {
        val nextConfig = config
        // A new chapter takes priority over a new episode, so when both flags are true the result
        // is a Banner.
        val result = if (nextConfig != null && nextConfig.unlockNewChapter) {
            val pic = nextConfig.unlockNewChapterCover ?: ""
            val title =
                getFormattedString(R.string.beauty_story_title, nextConfig.unlockNewChapterTitle ?: "")
            val desc = nextConfig.unlockNewChapterSubtitle ?: ""
            Banner(pic, title, desc)
        } else if (nextConfig != null && nextConfig.unlockNewEpisode) {
            val episodeItem = nextConfig.nextEpisodeItem
            val pic = episodeItem?.picUrl ?: ""
            val calorie = episodeItem?.calorie ?: 0
            // A missing duration is formatted as 0, and a null result from the formatter becomes
            // an empty string.
            val duration = TimeUtils.formatDuration(episodeItem?.duration ?: 0) ?: ""
            val name = episodeItem?.coachName ?: ""
            val title = episodeItem?.courseTitle
            val desc = getFormattedString(R.string.beauty_story_new_episode_info, calorie, duration, name)
            Card(pic, title ?: "", desc)
        } else {
            Empty
        }
        return result
    }


    fun getNextAction(): BeautyStoryNextAction {
        val nextConfig = this.config ?: return Loading
        // A nextChapterId of 1024 gives Loading whatever the finish status is.
        if (nextConfig.nextChapterId == 1024) return Loading
        // A null finishStatus is mapped to UNRECOGNIZED, which falls through to Loading.
        return when (nextConfig.finishStatus ?: FcgiCzStoryMode.FinishStatus.UNRECOGNIZED) {
            FcgiCzStoryMode.FinishStatus.CanPlayNextSection -> {
                val item = nextConfig.nextEpisodeItem
                // CanPlayNextSection with no next episode item falls back to Loading.
                if (item != null) {
                    EpisodeSelected(item, episodeIndex)
                } else Loading
            }
            FcgiCzStoryMode.FinishStatus.NextConditionNoReach -> Failed
            FcgiCzStoryMode.FinishStatus.NextConditionWaitTime -> {
                ChapterSelected(nextConfig.nextChapterUnlockHour ?: 0)
            }
            FcgiCzStoryMode.FinishStatus.CanPlayNextChapter -> {
                Idle
            }
            FcgiCzStoryMode.FinishStatus.NextSpecialChapter -> SectionSelected(nextConfig.nextChapterUnlockHour ?: 0)
            else -> Loading
        }
    }

    fun setConfig(config: BeautyStoryNextConfig) {
        this.config = config
    }

    fun clearConfig() {
        config = null
    }

    fun setCurrentChapterId(index: Int) {
        episodeIndex = index
    }


}
