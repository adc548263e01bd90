/*
 * Models an exercise's progress as not initialized, locked, or unlocked in either the Initial or
 * the Finished phase. Both Unlocked classes implement UnlockedProgress, so code can read
 * exerciseItem and completeProgress without telling the two phases apart.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model

import com.fensanix.kegel.model.ExerciseItem

sealed class ProgressState {
    data object NotInitialized : ProgressState()
    sealed class Initial : ProgressState() {
        data class Unlocked(
            override val exerciseItem: ExerciseItem.ProgressExercise,
            override val completeProgress: Int,
        ) : Initial(), UnlockedProgress
    }

    data object Locked : ProgressState()

    sealed class Finished : ProgressState() {
        data class Unlocked(
            override val exerciseItem: ExerciseItem.ProgressExercise,
            override val completeProgress: Int,
        ) : Finished(), UnlockedProgress
    }


    interface UnlockedProgress {
        val exerciseItem: ExerciseItem.ProgressExercise
        val completeProgress: Int
    }
}
