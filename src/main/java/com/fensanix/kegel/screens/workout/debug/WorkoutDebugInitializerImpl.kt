/*
 * Implements initialize as a no-op: the root layout is left unchanged and onClick is never called.
 */
package com.fensanix.kegel.screens.workout.debug

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class WorkoutDebugInitializerImpl : WorkoutDebugInitializer {
    override fun initialize(root: ConstraintLayout, onClick: (View) -> Unit) {
    }
}
