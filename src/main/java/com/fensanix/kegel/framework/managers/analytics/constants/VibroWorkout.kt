/*
 * Lists the vibro workout event names, covering session start, exercise progress and screens
 * shown.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object VibroWorkout {
    const val START_SESSION_BUTTON_TAPPED = "Start session button tapped"
    const val NEW_EXERCISE_ACHIEVED = "New exercise achieved"
    const val NEW_EXERCISE_LEARNED_SHOWN = "New Exercise Learned Shown"
    const val KEGEL_TRAINING_SHOWN = "Kegel Training Shown"
    const val ALL_EXERCISE_SHOWN = "All Exercises Shown"
    const val QA_SHOWN = "Q&A Shown"
    const val DISCOVER_NEW_SHOWN = "Discover New Shown"
    const val KEGEL_TRAINING_FAIL_SHOWN = "Kegel Training Fail Shown"
}
