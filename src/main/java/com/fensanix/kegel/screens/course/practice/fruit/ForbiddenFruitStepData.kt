/*
 * Pairs one forbidden-fruit step with its shown step number and the animation flag that the host
 * fragment passes to showStepFragment.
 */
package com.fensanix.kegel.screens.course.practice.fruit

import com.fensanix.kegel.screens.course.practice.single.SinglePracticeData

data class ForbiddenFruitStepData(
    val forbiddenFruitPracticeStepData: PracticeForbiddenFruitHelper.ForbiddenFruitPracticeStepData,
    val stepNumber: Int,
    val isNeedAnimation: Boolean
) : SinglePracticeData
