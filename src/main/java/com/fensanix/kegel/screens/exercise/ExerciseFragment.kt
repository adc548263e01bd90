/*
 * Exercise screen whose action button is labelled stop and tinted orange-red; it logs tutorial
 * analytics when the exercise starts, when the animation ends, on retry and on stop.
 */
package com.fensanix.kegel.screens.exercise

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData

/**
 * Fragment to show exercise which could be stopped at the moment
 */
class ExerciseFragment : BaseExerciseFragment() {

    /**
     * Set in setupView; the logging overrides below read it, so they rely on setupView having run
     * first.
     */
    private lateinit var exerciseName: String

    override fun setupView() {
        super.setupView()
        exerciseName = getString(args.exerciseNameId)
        actionButtonTextId = R.string.stop
        actionButtonColor = R.color.orange_red
        log(AnalyticsData.ExerciseTutorial("Exercise Tutorial in Progress", exerciseName))
    }

    override fun doOnAnimationEnd() {
        log(AnalyticsData.ExerciseTutorial("Exercise Tutorial End", exerciseName))
        super.doOnAnimationEnd()
    }

    override fun doOnTry() {
        log(AnalyticsData.ExerciseTutorial("Exercise Tutorial Try again", exerciseName))
        super.doOnTry()
    }

    override fun onStop() {
        // Logs before the base class stops the animation.
        log(AnalyticsData.ExerciseTutorial("Exercise Tutorial Finished", exerciseName))
        super.onStop()
    }
}
