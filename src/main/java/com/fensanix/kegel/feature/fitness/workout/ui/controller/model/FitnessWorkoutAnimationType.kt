package com.fensanix.kegel.feature.fitness.workout.ui.controller.model

/**
 * Reported to FitnessWorkoutAnimationControllerListener when a scene starts and when it ends.
 */
enum class FitnessWorkoutAnimationType {
    ForwardFromCountDown,
    ForwardToRest,
    ForwardFromRest,
    RewindFromRest
}
