/*
 * Collects a Boolean connectivity flow only while the owner's lifecycle is at or above the given
 * state, and passes each value to a NoInternetCollector for the fragment.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

internal suspend fun collectNoInternetFlow(
    flow: Flow<Boolean>,
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    fragment: StoryExerciseChecklistFragment
) {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, lifecycleState)
        .collect(NoInternetCollector(fragment))
}
