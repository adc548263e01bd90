/*
 * Memberless type implemented by course overview list entries such as CourseOverviewAuthor.
 */
package com.fensanix.kegel.screens.course.course_overview

interface CourseOverviewData
