package com.fensanix.kegel.stretching.main.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches parallel coroutine jobs for loading data and starting stretching.
 *
 * Jobs:
 * 1. collectLoadingData - Collects progress updates and triggers navigation events
 * 2. startStretchingUseCase - Starts the stretching program
 */
internal fun MainStretchingViewModel.launchStretchingJobs(
    scope: CoroutineScope
) {
    // Both jobs run concurrently, so progress is collected while the use case runs; neither Job is
    // kept.
    scope.launch { collectLoadingData() }
    scope.launch { startStretchingUseCase() }
}
