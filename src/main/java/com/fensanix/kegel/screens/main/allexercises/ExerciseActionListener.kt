/*
 * Callback the adapter invokes with the item of a tapped open-exercise row.
 */
package com.fensanix.kegel.screens.main.allexercises

import com.fensanix.kegel.model.ExerciseItem

interface ExerciseActionListener {
    fun onExerciseClock(exercise: ExerciseItem)
}
