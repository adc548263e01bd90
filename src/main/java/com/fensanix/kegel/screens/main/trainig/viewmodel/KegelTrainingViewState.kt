/*
 * Training view states that carry their payload as data.
 */
package com.fensanix.kegel.screens.main.trainig.viewmodel

import com.fensanix.kegel.screens.main.trainig.data.ExerciseProgressData

sealed class KegelTrainingViewState(open val data: Any?) {

  /**
   * Typed here, but exposed as Any? through the base.
   */
  class ExerciseProgressViewState(data: ExerciseProgressData) : KegelTrainingViewState(data)

}
