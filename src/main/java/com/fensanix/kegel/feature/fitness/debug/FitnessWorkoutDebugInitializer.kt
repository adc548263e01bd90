/*
 * Contract for installing debug controls into a workout root layout with a click callback.
 */
package com.fensanix.kegel.feature.fitness.debug

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

interface FitnessWorkoutDebugInitializer {

    fun initialize(rootConstraintLayout: ConstraintLayout, onClick: (View) -> Unit)
}
