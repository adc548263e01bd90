/*
 * Collects the Boolean volume flow only while the lifecycle is at or above the given state, and
 * forwards each value to VolumeCollector for the fragment.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

internal suspend fun collectVolumeFlow(
    flow: Flow<Boolean>,
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    fragment: StoryExerciseChecklistFragment
) {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, lifecycleState)
        .collect(VolumeCollector(fragment))
}
