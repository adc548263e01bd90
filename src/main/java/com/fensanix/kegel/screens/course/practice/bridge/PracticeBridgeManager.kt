/*
 * Declares the bridge-practice step interface and the highest stage number, which is kept as a
 * String.
 */
package com.fensanix.kegel.screens.course.practice.bridge

import com.fensanix.kegel.model.sexology.PracticeStorageData

interface PracticeBridgeManager {
    fun getInitPart(): BridgePracticeStepData
    fun getNextPart(nextAction: BridgeActions): BridgePracticeStepData
    fun setPractice(practiceStorageData: PracticeStorageData?)
}

const val BRIDGE_MAX_STAGE_NUMBER = "5"
