/*
 * Declares analytics for a stretching workout: quitting, skipping or showing a tutorial by
 * exercise index, and completing with a difficulty.
 */
package com.fensanix.kegel.stretching.workout.analytics

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel

interface StretchingWorkoutAnalyticsSender {

    fun sendQuitEvent(exerciseIndex: Int)

    fun sendSkipTutorialEvent(exerciseIndex: Int)

    fun sendShowTutorialEvent(exerciseIndex: Int)

    fun sendCompleteEvent(stretchingNumber: Int, difficulty: DifficultyLevel)
}
