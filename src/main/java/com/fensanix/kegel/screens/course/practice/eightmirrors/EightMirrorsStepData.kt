/*
 * Carries one eight-mirrors step to the fragment: the step's content, whether to animate showing
 * it, and its step number.
 */
package com.fensanix.kegel.screens.course.practice.eightmirrors

import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeData

data class EightMirrorsStepData(
    val eightMirrorsPracticeStepData: PracticeStepData,
    val isNeedAnimation: Boolean,
    val stepNumber: Int,
) : SinglePracticeData
