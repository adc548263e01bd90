/*
 * Holds the course details content: the week items and the active practice lesson items.
 */
package com.fensanix.kegel.screens.course.course_details

import com.fensanix.kegel.screens.course.course_details.page.LessonItem
import com.fensanix.kegel.screens.course.course_details.page.WeekItem

data class CourseDetailsData(
    val weeks: List<WeekItem>,
    val practices: List<LessonItem.ActivePractice>
)
