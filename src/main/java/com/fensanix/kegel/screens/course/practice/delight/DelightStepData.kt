/*
 * Pairs practice step data with its step number and an animation flag.
 */
package com.fensanix.kegel.screens.course.practice.delight

data class DelightStepData(
    val delightPracticeStepData: DelightPracticeStepData,
    val isNeedAnimation: Boolean,
    val stepNumber: Int
)
