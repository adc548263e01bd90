/*
 * Collects system volume states only while the owner's lifecycle is at least the given state, and
 * hands each state to the fragment.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import com.fensanix.kegel.core.sound.domain.model.SystemVolumeState

import kotlinx.coroutines.flow.Flow

internal suspend fun collectVolumeStateWithLifecycle(
    flow: Flow<SystemVolumeState>,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    fragment: HybridDarkBillingFragment,
) {
    // flowWithLifecycle stops upstream collection when the lifecycle falls below the given state
    // and restarts it on return, so this call keeps suspending across those pauses.
    flow
        .flowWithLifecycle<SystemVolumeState>(owner.lifecycle, state)
        .collect(VolumeStateCollector(fragment))
}
