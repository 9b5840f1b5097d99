/*
 * Pairs a course name with its ordered list of Point values.
 */
package com.ralrotia.orange.dance

data class CourseCoachData(
    val courseName: String,
    val points: List<Point>
)
