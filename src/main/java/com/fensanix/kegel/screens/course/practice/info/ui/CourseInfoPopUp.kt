/*
 * Events a course info pop-up reports: other reason with names, restart, skip, dismiss.
 */
package com.fensanix.kegel.screens.course.practice.info.ui

interface CourseInfoPopUp {
    fun onOtherReasonClicked(courseName: String, practiceName: String)

    fun onPracticeRestarted()
    fun onPracticeSkipped()
    fun onDismiss()
}
