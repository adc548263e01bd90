/*
 * Feeds story events from the presentation layer into the fragment while the owner is at least
 * minActiveState. Collection stops below that state and resumes above it, so events sent in
 * between are not delivered here.
 */
package com.fensanix.kegel.feature.info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.fensanix.kegel.feature.info.presentation.model.InfoStoriesEvent
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<InfoStoriesEvent>.collectStoryEvents(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    fragment: BaseStoryVideoFragment,
) {
    flowWithLifecycle(owner.lifecycle, minActiveState).collect(
        collector = StoryEventCollector(fragment),
    )
}
