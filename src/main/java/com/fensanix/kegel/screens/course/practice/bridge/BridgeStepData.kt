package com.fensanix.kegel.screens.course.practice.bridge

import com.fensanix.kegel.screens.course.practice.single.SinglePracticeData

/**
 * Supplies the step number that BridgePracticeStepData's converters need, plus whether the step
 * slides in over a previous one (the animation flag).
 */
data class BridgeStepData(
    val bridgeStepData: BridgePracticeStepData,
    val currentStepNumber: Int,
    val withPreviousButton: Boolean = false
) : SinglePracticeData
