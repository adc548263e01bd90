/*
 * Collects an untyped stream only while the lifecycle is at least minActiveState. It forwards each
 * value to a FitnessLandingObserverCollector built for the given fragment.
 */
package com.fensanix.kegel.feature.fitness.landing.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal class FitnessLandingObserversCollection(
    private val flow: Flow<Any>,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val fragment: FitnessLandingFragment,
) {

    suspend operator fun invoke() {
        // A single collector instance receives values across lifecycle restarts within one call.
        return flow
            .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
            .collect(FitnessLandingObserverCollector(fragment))
    }
}
