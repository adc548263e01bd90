package com.fensanix.kegel.feature.fitness.workout.ui.controller.listeners

import com.fensanix.kegel.feature.fitness.workout.ui.controller.model.FitnessWorkoutAnimationType

/**
 * Each callback receives the type of the scene it reports, so one listener can tell the scenes
 * apart.
 */
interface FitnessWorkoutAnimationControllerListener {

    /**
    * method will be called as soon as current animation scene starts
    * */
    fun onAnimationStarted(type: FitnessWorkoutAnimationType)

    /**
     * method will be called as soon as current animation scene ends
     * */
    fun onAnimationEnded(type: FitnessWorkoutAnimationType)
}
