/*
 * Callback through which the info pop-up reports a restarted or skipped practice.
 */
package com.fensanix.kegel.screens.course.practice.info.presentation

interface InfoPopUpCallback {
    fun onPracticeRestarted()

    fun onPracticeSkipped()
}
