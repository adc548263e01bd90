/*
 * Parcelable holder that pairs a list of week groups with a list of active practices.
 */
package com.fensanix.kegel.screens.course.course_details.page

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerticalWeekItem(
    val lessons: List<WeekItem>,
    val practices: List<LessonItem.ActivePractice>,
) : Parcelable
