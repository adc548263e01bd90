/*
 * Carries one practice step, its number in the sequence and whether its entry is animated.
 */
package com.fensanix.kegel.screens.course.practice.doll

import com.fensanix.kegel.screens.course.practice.PracticeStepData

data class DollStepData(
    val delightPracticeStepData: PracticeStepData,
    val isNeedAnimation: Boolean,
    val stepNumber: Int
)
