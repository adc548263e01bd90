/*
 * Collects DevelopViewState emissions while the owner's lifecycle is at least minActiveState and
 * renders each one through updateProgressCheatState.
 */
package com.fensanix.kegel.screens.develop

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import com.fensanix.kegel.screens.develop.presentation.model.DevelopViewState

import kotlinx.coroutines.flow.Flow

internal suspend fun DevelopFragment.collectProgressCheatStateWithLifecycle(
    viewStateFlow: Flow<DevelopViewState>,
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State
) {
    // Collection stops below minActiveState and restarts when the state returns; this call
    // suspends until the flow ends or is cancelled.
    viewStateFlow
        .flowWithLifecycle(owner.lifecycle, minActiveState)
        .collect { state ->
            updateProgressCheatState(state)
        }
}
