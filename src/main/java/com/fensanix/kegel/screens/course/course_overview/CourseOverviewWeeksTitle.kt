/*
 * A single stateless marker item that stands for the weeks heading row.
 */
package com.fensanix.kegel.screens.course.course_overview

object CourseOverviewWeeksTitle : CourseOverviewData
