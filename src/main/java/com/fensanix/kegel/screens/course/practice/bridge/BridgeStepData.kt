package com.fensanix.kegel.screens.course.practice.bridge

import com.fensanix.kegel.screens.course.practice.single.SinglePracticeData

/**
 * Supplies the step number that BridgePracticeStepData's converters need, plus an animation flag.
 */
data class BridgeStepData(
    val bridgeStepData: BridgePracticeStepData,
    val stepNumber: Int,
    val isNeedAnimation: Boolean
) : SinglePracticeData
