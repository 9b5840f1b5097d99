/*
 * Describes one course filter tag: its display name, filter values and report text.
 */
package com.ralrotia.orange.dance.singledance

import androidx.databinding.ObservableBoolean
import bellenor.cz.course.mvp.MvpCzCourse

/**
 * 0 and InvalidCategoryCourseType are the defaults for filters a tag does not set.
 */
data class CourseTagData(
    val name: String,
    var danceType: Int = 0,
    var categoryCourseType: MvpCzCourse.CategoryCourseType = MvpCzCourse.CategoryCourseType.InvalidCategoryCourseType,
    var difficulty: Int = 0,
    var isSelected: ObservableBoolean = ObservableBoolean(false),
    val reportText : String = ""
)
