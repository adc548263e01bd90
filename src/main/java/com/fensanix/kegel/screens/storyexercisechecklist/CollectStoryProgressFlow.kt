/*
 * Collects story progress events while the lifecycle is at or above the given state, and passes
 * each event to a StoryProgressCollector for the fragment.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

internal suspend fun collectStoryProgressFlow(
    flow: Flow<StoryExerciseChecklistViewModel.StoryProgressEvent>,
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    fragment: StoryExerciseChecklistFragment
) {
    // Collection stops below lifecycleState and restarts when the state is reached again, so this
    // suspends until the caller is cancelled or the flow completes.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, lifecycleState)
        .collect(StoryProgressCollector(fragment))
}
