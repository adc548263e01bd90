/*
 * Collects a sound on/off flow into a story fragment, but only while its lifecycle owner is at
 * least in the requested state.
 */
package com.fensanix.kegel.feature.info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Boolean>.collectSoundState(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    fragment: BaseStoryVideoFragment,
) {
    // Suspends until the owner is destroyed. Upstream collection restarts whenever the lifecycle
    // climbs back to minActiveState.
    flowWithLifecycle(owner.lifecycle, minActiveState).collect(
        collector = SoundStateCollector(fragment),
    )
}
