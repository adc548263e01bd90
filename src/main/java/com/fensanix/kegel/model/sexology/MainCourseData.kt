/*
 * A closed set of course-list items: either a course with its week count, progress and opened
 * flag, or the single feedback entry.
 */
package com.fensanix.kegel.model.sexology

sealed class MainCourseData {

    data class Course(
        val id: String,
        val name: String,
        val imageUrl: String,
        val description: String,
        val tag: String,
        val weeks: Int,
        val progress: Int = 0,
        val maxProgress: Int,
        val opened: Boolean = false,
    ) : MainCourseData()

    object Feedback : MainCourseData()
}
