/*
 * Holds the ids and an integer progress for opening a practice; lessonData is optional.
 */
package com.fensanix.kegel.screens.course.course_details.page

import com.fensanix.kegel.screens.course.host.LessonHostViewModel

data class OpenPracticeData(
    val courseId: String,
    val practiceId: String,
    val progress: Int,
    val lessonData: LessonHostViewModel.LessonData? = null
)
