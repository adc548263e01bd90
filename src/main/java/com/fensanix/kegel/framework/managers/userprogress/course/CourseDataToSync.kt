/*
 * Pairs per-course finished flags with per-course integer progress, keyed by string.
 */
package com.fensanix.kegel.framework.managers.userprogress.course

data class CourseDataToSync(
    val finishedCourses: Map<String, Boolean>,
    val courseProgress: Map<String, Int>
)
