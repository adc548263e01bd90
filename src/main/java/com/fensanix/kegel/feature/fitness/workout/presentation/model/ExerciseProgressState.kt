package com.fensanix.kegel.feature.fitness.workout.presentation.model

/**
 * Represents the state of the exercise progress display in the workout UI.
 *
 * Use by:
 * ```
 * when (state) {
 *     is InitAndShow -> { ... }
 *     is Hide -> { ... }
 *     // etc.
 * }
 * ```
 */
sealed class ExerciseProgressState {
    /**
     * Initializes the progress tracking and shows the UI with initial state.
     * @param totalDurationSec The total duration of the exercise in seconds.
     * @param timeSec The current time in seconds.
     * @param timeText The formatted time text to display.
     * @param isNeedStart Flag indicating if the progress should start immediately.
     */
    data class InitAndShow(
        val totalDurationSec: Float,
        val timeSec: Float,
        val timeText: String,
        val isNeedStart: Boolean,
    ) : ExerciseProgressState()

    /**
     * Updates the progress with the current time.
     * @param timeSec The current time in seconds.
     * @param timeText The formatted time text to display.
     */
    data class Update(
        val timeSec: Float,
        val timeText: String,
    ) : ExerciseProgressState()

    /**
     * Indicates a pause in the exercise progress.
     */
    data object Pause : ExerciseProgressState()

    /**
     * Indicates a resume from pause in the exercise progress.
     */
    data object Resume : ExerciseProgressState()

    /**
     * Hides the exercise progress display.
     */
    data object Hide : ExerciseProgressState()

    /**
     * Hides the exercise progress display with animation.
     */
    data object HideWithAnimation : ExerciseProgressState()

    /**
     * Indicates that the progress tracking is not initialized.
     */
    data object NotInitialized : ExerciseProgressState()

    /**
     * Indicates no changes to the progress state.
     */
    data object NoChanges : ExerciseProgressState()
}
