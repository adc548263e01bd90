/*
 * Carries the state of one step of the beliefs practice: its number and type, whether to animate
 * it, and the user's list of beliefs plus three free-text answers.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeData

data class BeliefsPracticeData(
    val isNeedAnimation: Boolean,
    val stepNumber: Int,
    val practiceStepData: PracticeStepData,
    val practiceStepType: PracticeBeliefsStepType,
    val beliefs: List<String>? = emptyList(),
    val coreBelief: String? = "",
    val challenge: String? = "",
    val change: String? = ""
) : SinglePracticeData
