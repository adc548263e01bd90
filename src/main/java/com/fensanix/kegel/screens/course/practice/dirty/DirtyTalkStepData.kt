/*
 * Bundles one step's content with its step number and an animation flag, so it can pass through
 * the single-practice base classes as SinglePracticeData.
 */
package com.fensanix.kegel.screens.course.practice.dirty

import com.fensanix.kegel.screens.course.practice.single.SinglePracticeData

data class DirtyTalkStepData(
    val dirtyTalkPracticeStepData: PracticeDirtyTalkHelper.DirtyTalkPracticeStepData,
    val stepNumber: Int,
    val isNeedAnimation: Boolean
) : SinglePracticeData
