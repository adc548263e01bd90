/*
 * Holds an activity's id, a state name and its completed flag.
 */
package com.fensanix.kegel.framework.managers.userprogress.course

data class CourseActivityProgressState(
    val id: String,
    val stateName: String,
    val wasCompleted: Boolean
)
