/*
 * Callbacks the course info pop-up uses to report the user's choices and its dismissal.
 */
package com.fensanix.kegel.screens.course.practice.info

interface CourseInfoPopUp {
    fun onPracticeRestarted()
    fun onPracticeSkipped()
    fun onOtherReasonClicked(courseName: String, practiceName: String)
    fun onDismiss()
}
