/*
 * Contract for producing each forbidden-fruit practice screen from stored practice data and the
 * user's next action.
 */
package com.fensanix.kegel.screens.course.practice.fruit

import com.fensanix.kegel.model.sexology.PracticeStorageData

/**
 * Kept as text, like the stage strings the implementation passes.
 */
const val FRUIT_MAX_STAGE_NUMBER = "5"

interface PracticeForbiddenFruitManager {

    fun setPractice(practiceStorageData: PracticeStorageData?)

    fun getInitPart(): PracticeForbiddenFruitHelper.ForbiddenFruitPracticeStepData

    fun getNextPart(nextAction: ForbiddenFruitAction): PracticeForbiddenFruitHelper.ForbiddenFruitPracticeStepData
}
