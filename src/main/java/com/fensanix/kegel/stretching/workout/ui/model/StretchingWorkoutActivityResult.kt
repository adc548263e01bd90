/*
 * Result values a stretching workout screen can report: rate or finish.
 */
package com.fensanix.kegel.stretching.workout.ui.model

enum class StretchingWorkoutActivityResult {
  RATE,
  FINISH
}
