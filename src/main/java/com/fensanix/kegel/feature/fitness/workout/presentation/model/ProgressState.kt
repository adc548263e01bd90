/*
 * Models workout progress as sealed states that all expose the current exercise index and
 * progress, so consumers read those from the base type and branch on the variant.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

sealed class ProgressState {
    abstract val exerciseIndex: Int
    abstract val exerciseProgress: Int

    data class Increase(
        override val exerciseIndex: Int,
        override val exerciseProgress: Int,
    ) : ProgressState()

    data class Decrease(
        override val exerciseIndex: Int,
        override val exerciseProgress: Int,
    ) : ProgressState()

    data class NoChanges(
        override val exerciseIndex: Int,
        override val exerciseProgress: Int,
    ) : ProgressState()

    data class Update(
        override val exerciseIndex: Int,
        override val exerciseProgress: Int,
    ) : ProgressState()

    data class Finish(
        override val exerciseIndex: Int,
        override val exerciseProgress: Int,
    ) : ProgressState()

    /**
     * Only this state carries the exercise count; index and progress default to 0.
     */
    data class Initial(
        val exerciseCount: Int,
        override val exerciseIndex: Int = 0,
        override val exerciseProgress: Int = 0,
    ) : ProgressState()

    /**
     * Keeps index and progress but drops the variant, so an Initial's exercise count is lost.
     */
    fun toNoChangeState() = NoChanges(
        exerciseIndex = exerciseIndex,
        exerciseProgress = exerciseProgress,
    )
}
