/*
 * Models the kinds of step a workout can hold: tutorial, rest, rest switch and exercise, each with
 * an id and a media URL. Because the class is sealed, callers such as getDurationSum can filter
 * stages by subtype.
 */
package com.fensanix.kegel.feature.fitness.common.model

sealed class ExerciseStage {
    abstract val id: String
    abstract val mediaUrl: String

    data class Tutorial(
        override val id: String,
        override val mediaUrl: String,
        val duration: Long,
    ) : ExerciseStage()

    data class Rest(
        override val id: String,
        override val mediaUrl: String,
        val name: String,
        val duration: Long,
        val editableDuration: Boolean,
    ) : ExerciseStage()

    data class RestSwitch(
        override val id: String,
        override val mediaUrl: String,
        val name: String,
        val duration: Long,
        val editableDuration: Boolean,
    ) : ExerciseStage()

    /**
     * Carries both a timer duration and a level duration for each difficulty; only levelDuration
     * is used by getDurationSum.
     */
    data class Exercise(
        override val id: String,
        override val mediaUrl: String,
        val name: String,
        val imageUrl: String,
        val exerciseImageUrl: String,
        val timerDelay: Long,
        val timerDuration: ExerciseTimerDuration,
        val levelDuration: ExerciseLevelDuration,
    ) : ExerciseStage()
}
