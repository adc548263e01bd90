/*
 * Refreshes the view model's data within the given scope.
 */
package com.fensanix.kegel.screens.main.trainig.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class UpdateObserverBlock(private val viewModel: KegelTrainingViewModel) {
  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    viewModel.fetchCommonData()
    // Launched without waiting, so fetchData can run before the goal and progress fetches finish.
    coroutineScope.launch { viewModel.fetchGoal() }
    coroutineScope.launch { viewModel.fetchExerciseProgress() }
    viewModel.fetchData()
  }
}
