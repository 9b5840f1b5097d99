/*
 * Turns a course list response into app-side course data.
 */
package com.ralrotia.orange.dance.singledance

import bellenor.cz.course.mvp.MvpCzManagementCourse

data class CourseListData(
    val total: Long,
    val courseList: List<CourseData>,
) {
    /**
     * total is copied as given, not counted from the mapped list.
     */
    constructor(rsp: MvpCzManagementCourse.GetCourseListRsp) : this(
        total = rsp.total,
        courseList = rsp.coursesList.map { CourseData(it) }
    )
}
