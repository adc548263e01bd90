package com.fensanix.kegel.feature.fitness.workout.presentation.model

/**
 * UI-specific data for the workout timeline.
 * This class contains only the data required for timeline UI components.
 */
sealed class FitnessWorkoutUiData {

    /**
     * stageName is not declared here but comes from FitnessWorkoutUiDataNamed, so Tutorial, which
     * implements only this class, has no stage name. Code that reads a name must check for that
     * interface instead of this type.
     */
    abstract val stageIndex: Int
    /**
     * Every stage, including Rest, RestSwitch and Tutorial, must supply a media URI.
     */
    abstract val mediaUri: String
    /**
     * This is a Long, kept apart from Exercise's Int timer fields, which state seconds; no unit is
     * fixed here.
     */
    abstract val duration: Long

    /**
     * Represents an exercise stage.
     * @property exerciseImageUrl URL of the image for the exercise.
     * @property exerciseTimerDelaySec Delay of the exercise timer in seconds.
     * @property exerciseTimerDurationSec Duration of the timer for this exercise in seconds.
     */
    data class Exercise(
        override val stageIndex: Int,
        override val mediaUri: String,
        override val duration: Long,
        override val stageName: String,

        val exerciseImageUrl: String,
        val exerciseTimerDelaySec: Int,
        val exerciseTimerDurationSec: Int,
    ) : FitnessWorkoutUiData(),
        FitnessWorkoutUiDataNamed

    /**
     * Represents a rest period.
     * @property isDurationEditable Indicates if the duration of the rest period can be edited or not.
     */
    data class Rest(
        override val stageIndex: Int,
        override val duration: Long,
        override val mediaUri: String,
        override val stageName: String,

        override val isDurationEditable: Boolean,
    ) : FitnessWorkoutUiData(),
        FitnessWorkoutUiDataNamed,
        FitnessWorkoutUiDataRest

    /**
     * Represents a switch rest period.
     * @property isDurationEditable Indicates if the duration of the rest period can be edited or not.
     */
    data class RestSwitch(
        override val stageIndex: Int,
        override val duration: Long,
        override val mediaUri: String,
        override val stageName: String,

        override val isDurationEditable: Boolean,
    ) : FitnessWorkoutUiData(),
        FitnessWorkoutUiDataNamed,
        FitnessWorkoutUiDataRest

    /**
     * Represents a tutorial step in the workout timeline.
     */
    data class Tutorial(
        override val stageIndex: Int,
        override val mediaUri: String,
        override val duration: Long,
    ) : FitnessWorkoutUiData()
}
