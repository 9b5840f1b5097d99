/*
 * Converts a score into a course grade from D up to SS. Each grade then maps to a badge drawable,
 * the lower bound of its score band, and a display letter. fromScore and getLevelThreshold use the
 * same cut points, so changing one band means changing both.
 */
package com.ralrotia.orange.dance.singledance

import com.ralrotia.orange.R
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode

/**
 *等级工具
 */
object CourseLevelUtils {

    /**
     *根据得分分级
     */
    fun fromScore(score: Float): FcgiCzStoryMode.CourseLevel = when {
        // Each band includes its lower bound and excludes its upper one, so a score of exactly
        // 0.06 is C, not D.
        score >= 0f && score < 0.06f -> FcgiCzStoryMode.CourseLevel.DLevel
        score >= 0.06f && score < 0.16f -> FcgiCzStoryMode.CourseLevel.CLevel
        score >= 0.16f && score < 0.35f -> FcgiCzStoryMode.CourseLevel.BLevel
        score >= 0.35f && score < 0.6f -> FcgiCzStoryMode.CourseLevel.ALevel
        // Any score these ranges don't catch falls to SSLevel. That covers 0.8 and above, and also
        // negative or NaN scores, since they fail every range test.
        score >= 0.6f && score < 0.8f -> FcgiCzStoryMode.CourseLevel.SLevel
        else -> FcgiCzStoryMode.CourseLevel.SSLevel
    }

    /**
     *获取等级图标
     */
    fun getLevelDrawable(level: FcgiCzStoryMode.CourseLevel): Int =
        when (level) {
            FcgiCzStoryMode.CourseLevel.DLevel -> R.drawable.level_d
            FcgiCzStoryMode.CourseLevel.CLevel -> R.drawable.level_c
            FcgiCzStoryMode.CourseLevel.BLevel -> R.drawable.level_b
            FcgiCzStoryMode.CourseLevel.ALevel -> R.drawable.level_a
            FcgiCzStoryMode.CourseLevel.SLevel -> R.drawable.level_s
            FcgiCzStoryMode.CourseLevel.SSLevel -> R.drawable.level_ss
            else -> {
                // Any grade value other than the six listed gets the D badge.
                R.drawable.level_d
            }

        }

    /**
     * Returns the lower bound of the grade's band in fromScore. For example, 0.5 grades as ALevel,
     * whose threshold is 0.35. Unlisted values give 1.
     */
    fun getLevelThreshold(level: FcgiCzStoryMode.CourseLevel): Float =
        when (level) {
            FcgiCzStoryMode.CourseLevel.DLevel -> 0f
            FcgiCzStoryMode.CourseLevel.CLevel -> 0.06f
            FcgiCzStoryMode.CourseLevel.BLevel -> 0.16f
            FcgiCzStoryMode.CourseLevel.ALevel -> 0.35f
            FcgiCzStoryMode.CourseLevel.SLevel -> 0.6f
            FcgiCzStoryMode.CourseLevel.SSLevel -> 0.8f
            else -> 1f
        }

    /**
     * Returns the badge letter, or an empty string for any unlisted grade value.
     */
    fun getLevelName(level: FcgiCzStoryMode.CourseLevel): String =
        when (level) {
            FcgiCzStoryMode.CourseLevel.DLevel -> "D"
            FcgiCzStoryMode.CourseLevel.CLevel -> "C"
            FcgiCzStoryMode.CourseLevel.BLevel -> "B"
            FcgiCzStoryMode.CourseLevel.ALevel -> "A"
            FcgiCzStoryMode.CourseLevel.SLevel -> "S"
            FcgiCzStoryMode.CourseLevel.SSLevel -> "SS"
            else -> {
                ""
            }
        }


}
