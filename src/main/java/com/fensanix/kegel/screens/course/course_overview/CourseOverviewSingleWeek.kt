/*
 * Display item used when a course has exactly one week, carrying that week's counts.
 */
package com.fensanix.kegel.screens.course.course_overview

import com.fensanix.kegel.model.sexology.WeekData

class CourseOverviewSingleWeek(
    val week: WeekData,
    val lessonsAmount: Int,
    val practicesAmount: Int
) : CourseOverviewData
