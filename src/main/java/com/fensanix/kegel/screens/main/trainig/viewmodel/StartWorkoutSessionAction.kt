package com.fensanix.kegel.screens.main.trainig.viewmodel

// Suspend reference to the view model's startWorkoutSession, run once billing allows it
private class StartWorkoutSessionAction(private val viewModel: KegelTrainingViewModel) {
  /**
   * Suspends until the view model's startWorkoutSession returns.
   */
  suspend operator fun invoke() {
    viewModel.startWorkoutSession()
  }
}
