/*
 * Lists the course categories and gives each one a CourseTagData that says how it filters courses.
 * Every read of courseTagData builds a new object, so isSelected starts false and name is fetched
 * through getString again each time. Keep the returned instance if selection must persist.
 */
package com.ralrotia.orange.dance.singledance

import com.ralrotia.base_util.ext.getString
import com.ralrotia.orange.R
import bellenor.cz.course.mvp.MvpCzCourse

/**
 * 课程大分类
 */
enum class CourseCategory {

    All,
    Collect,
    Easy,
    Ordinary,
    Hard,
    GirlGroup,
    FatBurning,
    Basic,
    HipHop,
    Zumba,
    Jazz

    ;

    val courseTagData: CourseTagData get() = when (this) {
        // All sets only name and reportText, so every filter field keeps its default.
        All -> CourseTagData(
            name = getString(R.string.all),
            reportText = "all"
        )
        // Collect is the only entry that sets categoryCourseType instead of a numeric filter.
        Collect -> CourseTagData(
            name = getString(R.string.my_collection),
            categoryCourseType = MvpCzCourse.CategoryCourseType.CollectCategoryCourseType,
            reportText = "my_collection"
        )
        // Easy, Ordinary and Hard filter by difficulty 1, 2 and 3. Apart from name and reportText,
        // that is the only field they set.
        Easy -> CourseTagData(
            name = getString(R.string.getting_started),
            difficulty = 1,
            reportText = "simple"
        )
        Ordinary -> CourseTagData(
            name = getString(R.string.advanced),
            difficulty = 2,
            reportText = "normal"
        )
        Hard -> CourseTagData(
            name = getString(R.string.high_ranking),
            difficulty = 3,
            reportText = "difficult"
        )
        // The entries from here on filter by danceType alone, so difficulty stays 0.
        GirlGroup -> CourseTagData(
            name = getString(R.string.girl_group_dance),
            danceType = 2,
            reportText = "girl_group"
        )
        FatBurning -> CourseTagData(
            name = getString(R.string.fat_burning_dance),
            danceType = 8,
            reportText = "fat_burn"
        )
        Basic -> CourseTagData(
            name = getString(R.string.basic_skill),
            danceType = 14,
            reportText = "basic"
        )
        HipHop -> CourseTagData(
            name = getString(R.string.Hiphop),
            danceType = 1,
            reportText = "Hiphop"
        )
        Zumba -> CourseTagData(
            name = getString(R.string.zumba),
            danceType = 4,
            reportText = "zumba"
        )
        Jazz -> CourseTagData(
            name = getString(R.string.jazz),
            danceType = 5,
            reportText = "Jazz"
        )
    }

}
