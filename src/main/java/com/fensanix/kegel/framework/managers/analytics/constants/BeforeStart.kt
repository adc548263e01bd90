/*
 * Holds the event names for the pre-start screen and the first-exercise trial.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object BeforeStart {
    const val BEFORE_YOU_START_SHOWN = "Before you Start Shown"
    const val TRY_LEARN_FIRST_EXERCISE_SHOWN = "Try to Learn First Exercise Shown"
}
