/*
 * Collects a stream of Insets only while the given lifecycle is at least minActiveState, and
 * applies each value to the landing binding's views through a FitnessLandingInsetsCollector.
 */
package com.fensanix.kegel.feature.fitness.landing.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentFitnessLandingBinding
import kotlinx.coroutines.flow.Flow

internal class FitnessLandingInsetsCollection(
    private val flow: Flow<Insets>,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val binding: FragmentFitnessLandingBinding,
) {

    suspend operator fun invoke() {
        // Suspends until the flow completes, the lifecycle is destroyed or the caller is
        // cancelled. One collector serves the whole call, including lifecycle restarts.
        return flow
            .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
            .collect(FitnessLandingInsetsCollector(binding))
    }
}
