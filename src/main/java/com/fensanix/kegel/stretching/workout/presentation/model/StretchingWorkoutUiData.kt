package com.fensanix.kegel.stretching.workout.presentation.model

/**
 * Only Exercise entries count as targets for the index helpers below; Tutorial entries are skipped
 * over.
 */
sealed class StretchingWorkoutUiData {

    abstract val exerciseIndex: Int
    abstract val videoUri: String
    abstract val stageName: String
    abstract val exerciseImageUrl: String
    abstract val duration: Long

    data class Exercise(
        override val exerciseIndex: Int,
        override val videoUri: String,
        override val stageName: String,
        override val exerciseImageUrl: String,
        override val duration: Long,
        val exerciseTimerDuration: Int,
    ) : StretchingWorkoutUiData()

    data class Tutorial(
        override val exerciseIndex: Int,
        override val videoUri: String,
        override val stageName: String,
        override val exerciseImageUrl: String,
        override val duration: Long,
    ) : StretchingWorkoutUiData()

    companion object {
        private fun List<StretchingWorkoutUiData>.getLastExerciseIndex(): Int {
            // last() throws NoSuchElementException when the list holds no Exercise, so callers
            // need at least one.
            return filterIsInstance<Exercise>().last().exerciseIndex
        }

        // Index of the first exercise after the current stage, or of the last exercise if none follows.
        fun List<StretchingWorkoutUiData>.nextExerciseStageIndex(
            current: StretchingWorkoutUiData,
        ): Int {
            // Data-class equality means the first structurally equal entry matches, not
            // necessarily the same instance.
            val currentIndex = indexOf(current)
            if (currentIndex == -1) {
                return getLastExerciseIndex()
            }
            // Empty when current is the final entry, which sends the result to the fallback.
            val list = subList(currentIndex + 1, size)

            // Yields the entry's exerciseIndex field, not its list position; for [Tutorial,
            // Exercise(5), Exercise(7)] with current Tutorial, the result is 5.
            return list.filterIsInstance<Exercise>().firstOrNull()?.exerciseIndex
                ?: getLastExerciseIndex()
        }
    }
}
