/*
 * Parcelable wrapper that groups a list of lesson items as one week.
 */
package com.fensanix.kegel.screens.course.course_details.page

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekItem(
    val lessons: List<LessonItem>
) : Parcelable
