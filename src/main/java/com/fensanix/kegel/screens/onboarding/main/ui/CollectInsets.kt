/*
 * Applies insets to the onboarding layout, collecting them only while the lifecycle is at least
 * minActiveState.
 */
package com.fensanix.kegel.screens.onboarding.main.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentOnboardingMainBinding

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Insets>.collectInsets(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    binding: FragmentOnboardingMainBinding,
    fragment: OnboardingMainFragment
) {
    // Collection pauses below that state and restarts when the lifecycle returns to it.
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
        .collect(InsetsCollector(binding, fragment))
}
