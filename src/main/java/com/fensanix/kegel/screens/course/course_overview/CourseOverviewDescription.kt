package com.fensanix.kegel.screens.course.course_overview

/**
 * The course description row in the overview list; its adapter matches rows by this class.
 */
class CourseOverviewDescription(val description: String) : CourseOverviewData
