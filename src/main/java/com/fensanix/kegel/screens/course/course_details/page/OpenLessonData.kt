/*
 * Holds the course and lesson ids, flags and practice marker for opening a lesson; lessonData may
 * be omitted.
 */
package com.fensanix.kegel.screens.course.course_details.page

import com.fensanix.kegel.screens.course.host.LessonHostViewModel

data class OpenLessonData(
    val courseId: String,
    val lessonId: String,
    val isFirstTimeLessonOpened: Boolean,
    val isLastLessonInWeek: Boolean,
    val isPractice: Boolean,
    val lessonData: LessonHostViewModel.LessonData? = null
)
