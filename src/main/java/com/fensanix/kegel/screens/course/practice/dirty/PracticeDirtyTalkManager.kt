/*
 * Drives a dirty talk practice: set the practice data first, then request the opening step and
 * each next step by action.
 */
package com.fensanix.kegel.screens.course.practice.dirty

import com.fensanix.kegel.model.sexology.PracticeStorageData

interface PracticeDirtyTalkManager {

    fun setPractice(practiceStorageData: PracticeStorageData?)

    fun getInitPart(): PracticeDirtyTalkHelper.DirtyTalkPracticeStepData

    fun getNextPart(nextAction: DirtyTalkAction): PracticeDirtyTalkHelper.DirtyTalkPracticeStepData
}
