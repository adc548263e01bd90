/*
 * Declares one method that receives a ConstraintLayout root and a View click callback.
 */
package com.fensanix.kegel.screens.workout.debug

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

interface WorkoutDebugInitializer {
    fun initialize(root: ConstraintLayout, onClick: (View) -> Unit)
}
