/*
 * Names the practice's screens in order; the view model sets one before asking the manager for
 * each screen's content.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

enum class WorkingHoursAction {
    STEP_INIT,
    STEP_1_YOUR_WORKING_HOURS,
    STEP_2_YOUR_CHORES_HOURS,
    STEP_3_YOUR_CHILDCARE_HOURS,
    STEP_4_ASK_YOUR_PARTNER,
    STEP_5_PARTNER_WORKING_HOURS,
    STEP_6_PARTNER_CHORES_HOURS,
    STEP_7_PARTNER_CHILDCARE_HOURS,
    STEP_8_ANALYZE_RESULTS,
    STEP_9_RECOMMENDATION,
}
