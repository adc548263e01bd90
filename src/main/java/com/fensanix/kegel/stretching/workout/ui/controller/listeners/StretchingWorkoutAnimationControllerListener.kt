/*
 * Callback contract through which a stretching workout animation controller reports when each
 * typed animation starts and ends.
 */
package com.fensanix.kegel.stretching.workout.ui.controller.listeners

import com.fensanix.kegel.stretching.workout.ui.controller.model.StretchingWorkoutAnimationType

interface StretchingWorkoutAnimationControllerListener {
  fun onAnimationStarted(type: StretchingWorkoutAnimationType)

  fun onAnimationEnded(type: StretchingWorkoutAnimationType)
}
