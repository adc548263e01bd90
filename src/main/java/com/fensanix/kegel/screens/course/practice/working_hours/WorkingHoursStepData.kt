/*
 * Pairs a working-hours practice step from the helper with its step number and an animation flag.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import com.fensanix.kegel.screens.course.practice.single.SinglePracticeData

/**
 * Implementing SinglePracticeData lets it be used wherever that type is expected.
 */
data class WorkingHoursStepData(
    val workingHoursPracticeStepData: PracticeWorkingHoursHelper.WorkingHoursPracticeStepData,
    val stepNumber: Int,
    val isNeedAnimation: Boolean
) : SinglePracticeData
