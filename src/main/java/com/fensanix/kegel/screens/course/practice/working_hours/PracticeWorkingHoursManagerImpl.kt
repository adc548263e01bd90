/*
 * Maps each WorkingHoursAction to the matching PracticeWorkingHoursHelper screen and passes the
 * practice stored by setPractice into every call. Call setPractice before asking for parts. Until
 * then the stored value is null, so screens get the helper's fallback values for progress,
 * finished flag and id. The manager keeps no step counter, so the caller chooses which action
 * comes next.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursHelper.WorkingHoursPracticeStepData

class PracticeWorkingHoursManagerImpl(
  private val practiceWorkingHoursHelper: PracticeWorkingHoursHelper
) : PracticeWorkingHoursManager {

  /**
   * The only state, replaced whole by setPractice and read on every call. Each screen therefore
   * reflects the latest value set.
   */
  private var practiceStorageData: PracticeStorageData? = null

  override fun setPractice(practiceStorageData: PracticeStorageData?) {
    this.practiceStorageData = practiceStorageData
  }

  override fun getInitPart(): WorkingHoursPracticeStepData =
    practiceWorkingHoursHelper.getInitScreen(practiceStorageData)

  /**
   * Because this when is used as an expression, it must cover every WorkingHoursAction, so adding
   * an action requires a branch here. STEP_INIT and STEP_1 both yield the your-working-hours
   * screen.
   */
  override fun getNextPart(nextAction: WorkingHoursAction): WorkingHoursPracticeStepData {
    return when (nextAction) {
      WorkingHoursAction.STEP_INIT -> practiceWorkingHoursHelper.getInitScreen(practiceStorageData)
      WorkingHoursAction.STEP_1_YOUR_WORKING_HOURS -> practiceWorkingHoursHelper.getYourWorkingHoursScreen(practiceStorageData)
      WorkingHoursAction.STEP_2_YOUR_CHORES_HOURS -> practiceWorkingHoursHelper.getYourChoresScreen(practiceStorageData)
      WorkingHoursAction.STEP_3_YOUR_CHILDCARE_HOURS -> practiceWorkingHoursHelper.getYourChildcareScreen(practiceStorageData)
      WorkingHoursAction.STEP_4_ASK_YOUR_PARTNER -> practiceWorkingHoursHelper.getAskYouPartnerScreen(practiceStorageData)
      WorkingHoursAction.STEP_5_PARTNER_WORKING_HOURS -> practiceWorkingHoursHelper.getPartnerWorkingScreen(practiceStorageData)
      WorkingHoursAction.STEP_6_PARTNER_CHORES_HOURS -> practiceWorkingHoursHelper.getPartnerChoresScreen(practiceStorageData)
      WorkingHoursAction.STEP_7_PARTNER_CHILDCARE_HOURS -> practiceWorkingHoursHelper.getPartnerChildcareScreen(practiceStorageData)
      WorkingHoursAction.STEP_8_ANALYZE_RESULTS -> practiceWorkingHoursHelper.getAnalyseResultsScreen(practiceStorageData)
      WorkingHoursAction.STEP_9_RECOMMENDATION -> practiceWorkingHoursHelper.getRecommendationScreen(practiceStorageData)
    }
  }

}
