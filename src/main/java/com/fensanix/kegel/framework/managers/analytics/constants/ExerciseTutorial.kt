/*
 * Lists the exercise tutorial event names, covering info shown, progress, end, finish and try
 * again.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object ExerciseTutorial {
    /**
     * The constant says SHOWN, but the event text is "Exercise Tutorial Info Shown".
     */
    const val EXERCISE_TUTORIAL_SHOWN = "Exercise Tutorial Info Shown"
    const val EXERCISE_TUTORIAL_END = "Exercise Tutorial End"
    const val EXERCISE_TUTORIAL_PROGRESS = "Exercise Tutorial in Progress"
    const val EXERCISE_TUTORIAL_FINISHED = "Exercise Tutorial Finished"
    const val EXERCISE_TUTORIAL_TRY_AGAIN = "Exercise Tutorial Try again"
}
