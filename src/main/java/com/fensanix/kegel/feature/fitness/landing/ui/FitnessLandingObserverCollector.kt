/*
 * Routes each value of a merged flow, by its runtime type, to the matching handler of the fitness
 * landing fragment.
 */
package com.fensanix.kegel.feature.fitness.landing.ui

import com.fensanix.kegel.feature.fitness.landing.presentation.FitnessLandingViewModel
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value of the merged view model flows to the fragment: view states to render,
 * navigation events to follow.
 */
internal class FitnessLandingObserverCollector(
    private val fragment: FitnessLandingFragment,
) : FlowCollector<Any> {

    /**
     * There is no else branch, so a value that is neither a view state nor a navigation event is
     * dropped without notice.
     */
    override suspend fun emit(value: Any) {
        when (value) {
            is FitnessLandingViewState -> fragment.handleViewState(value)
            is FitnessLandingViewModel.NavigationEvent -> fragment.handleNavigationEvent(value)
        }
    }
}
