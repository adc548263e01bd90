/*
 * Carries one week row: the week, its lesson and practice counts, and position flags.
 */
package com.fensanix.kegel.screens.course.course_overview

import com.fensanix.kegel.model.sexology.WeekData

class CourseOverviewWeeks(
    val week: WeekData,
    val isFirst: Boolean = false,
    val isLast: Boolean = false,
    val lessonsAmount: Int,
    val practicesAmount: Int
) : CourseOverviewData
