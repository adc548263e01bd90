/*
 * Lists the four animation kinds the controller reports to its listener.
 */
package com.fensanix.kegel.stretching.workout.ui.controller.model

enum class StretchingWorkoutAnimationType {
  ForwardFromCountDown,
  ForwardToRest,
  ForwardFromRest,
  RewindFromRest,
}
