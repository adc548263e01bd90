/*
 * Turns each StartStretchingData value from the loading flow into view model calls. LoadingData
 * updates the launch state with its progress, while Start and NoWiFi emit a navigation event and
 * then reset the launch state to DEFAULT. Only NoWiFi cancels startStretchingJob.
 */
package com.fensanix.kegel.stretching.main.presentation

import com.fensanix.kegel.stretching.main.domain.model.StartStretchingData
import com.fensanix.kegel.stretching.main.presentation.model.LaunchState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that processes StartStretchingData from loading operation.
 * Updates loading progress and triggers navigation events.
 */
internal class LoadingDataCollector(
    private val viewModel: MainStretchingViewModel
) : FlowCollector<StartStretchingData> {

    override suspend fun emit(value: StartStretchingData) {
        when (value) {
            is StartStretchingData.Start -> {
                viewModel.emitEvent(MainStretchingViewModel.NavigationEvent.Workout)
                viewModel.updateLaunchState(LaunchState.DEFAULT)
            }
            is StartStretchingData.NoWiFi -> {
                // The stretching job is cancelled before the NoWiFi event goes out; the safe call
                // skips this when no job is held.
                viewModel.startStretchingJob?.cancel()
                viewModel.emitEvent(MainStretchingViewModel.NavigationEvent.NoWiFi)
                viewModel.updateLaunchState(LaunchState.DEFAULT)
            }
            is StartStretchingData.LoadingData -> {
                // The percent is passed into PROGRESS unchanged.
                viewModel.updateLaunchState(LaunchState.PROGRESS(value.percent))
            }
        }
    }
}
