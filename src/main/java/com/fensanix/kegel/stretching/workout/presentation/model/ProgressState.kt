/*
 * Models workout progress as a sealed set of states, each carrying the current exercise index and
 * its progress value. Initial alone also records the exercise count, and any state can be
 * collapsed into NoChanges with the same index and progress.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

sealed class ProgressState {
    abstract val exerciseIndex: Int
    abstract val exerciseProgress: Int

    data class Initial(
        val exerciseCount: Int,
        override val exerciseIndex: Int = 0,
        override val exerciseProgress: Int = 0,
    ) : ProgressState()

    data class NoChanges(
        override val exerciseIndex: Int,
        override val exerciseProgress: Int,
    ) : ProgressState()

    data class Increase(override val exerciseIndex: Int, override val exerciseProgress: Int) :
        ProgressState()

    data class Decrease(override val exerciseIndex: Int, override val exerciseProgress: Int) :
        ProgressState()

    data class Update(override val exerciseIndex: Int, override val exerciseProgress: Int) :
        ProgressState()

    data class Finish(override val exerciseIndex: Int, override val exerciseProgress: Int) :
        ProgressState()

    /**
     * Copies only index and progress, so the subtype and Initial's exerciseCount are lost; for
     * example Increase(2, 40) becomes NoChanges(2, 40).
     */
    fun toNoChangeState(): NoChanges {
        return NoChanges(
            exerciseIndex = exerciseIndex,
            exerciseProgress = exerciseProgress
        )
    }
}
