/*
 * Contract for walking the working-hours practice: setPractice supplies stored state, then
 * getInitPart and getNextPart return the screen for an action.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursHelper.WorkingHoursPracticeStepData

interface PracticeWorkingHoursManager {
  fun getInitPart(): WorkingHoursPracticeStepData
  fun setPractice(practiceStorageData: PracticeStorageData?)
  fun getNextPart(nextAction: WorkingHoursAction): WorkingHoursPracticeStepData
}
