/*
 * Declares two no-argument commands that switch a lesson host between audio and text.
 */
package com.fensanix.kegel.screens.course.host

interface LessonHostCallback {
    fun switchToAudio()
    fun switchToText()
}
