/*
 * Restarts stretching whenever all video content becomes available. Each event cancels the current
 * startStretchingJob, if there is one, and then runs startStretchingUseCase again in
 * viewModelScope.
 */
package com.fensanix.kegel.stretching.main.presentation

import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.core.info.domain.model.AllVideoContentAvailableBusinessEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector that handles AllVideoContentAvailableBusinessEvent.
 */
internal class TutorialStoryEventCollector(
    private val viewModel: MainStretchingViewModel
) : FlowCollector<AllVideoContentAvailableBusinessEvent> {

    override suspend fun emit(event: AllVideoContentAvailableBusinessEvent) {
        // Cancel the running stretching job and start stretching again.
        viewModel.startStretchingJob?.cancel()
        // Because this is launched in viewModelScope, emit returns without waiting for the use
        // case to finish.
        viewModel.viewModelScope.launch { viewModel.startStretchingUseCase() }
    }
}
