/*
 * Contract for starting a step reminder with an interval and cancelling it.
 */
package com.fensanix.kegel.screens.course.practice.step.question

interface EyeContactStepAlarmManager {
    fun start(interval: Long)
    fun cancel()
}
