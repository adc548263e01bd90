/*
 * Implements the workout debug initializer as a no-op that never uses the given layout or click
 * callback.
 */
package com.fensanix.kegel.feature.fitness

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.feature.fitness.debug.FitnessWorkoutDebugInitializer

class FitnessWorkoutDebugInitializerImpl : FitnessWorkoutDebugInitializer {

    override fun initialize(rootConstraintLayout: ConstraintLayout, onClick: (View) -> Unit) {}
}
