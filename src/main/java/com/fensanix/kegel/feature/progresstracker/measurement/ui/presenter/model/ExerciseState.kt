/*
 * Holds either the exercise to load into the measurement animation or nothing yet.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model

import com.fensanix.kegel.model.Exercise

sealed class ExerciseState {
    data class Value(val exercise: Exercise) : ExerciseState()
    data object Nothing : ExerciseState()
}
