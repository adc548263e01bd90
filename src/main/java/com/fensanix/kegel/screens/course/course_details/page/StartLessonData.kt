/*
 * Holds the arguments resume passes to startLesson, in the same order, for a lesson waiting to
 * start.
 */
package com.fensanix.kegel.screens.course.course_details.page

import com.fensanix.kegel.model.sexology.CourseLessonType

data class StartLessonData(
    val courseId: String,
    val lessonId: String,
    val isFirstTimeLessonOpened: Boolean,
    val isLastLessonInWeek: Boolean,
    val initialLessonInCourse: Boolean,
    val type: CourseLessonType,
)
