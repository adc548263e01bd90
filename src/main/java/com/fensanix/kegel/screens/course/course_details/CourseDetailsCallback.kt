/*
 * Declares a callback through which the course details screen requests collapsing.
 */
package com.fensanix.kegel.screens.course.course_details

interface CourseDetailsCallback {
    fun collapse()
}
