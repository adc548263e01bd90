/*
 * Declares how delight practice screens are stepped through: supply stored progress, then request
 * the first or the next step.
 */
package com.fensanix.kegel.screens.course.practice.delight

import com.fensanix.kegel.model.sexology.PracticeStorageData

interface PracticeDelightManager {

    fun setPractice(practiceStorageData: PracticeStorageData?)

    fun getInitPart(): DelightPracticeStepData

    fun getMaxPracticeStepAmount(delightActions: DelightActions): Int

    fun getNextPart(nextAction: DelightActions): DelightPracticeStepData
}
