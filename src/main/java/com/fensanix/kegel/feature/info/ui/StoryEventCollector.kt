/*
 * Maps each story event to fragment actions such as closing, resuming playback, warning that
 * skipping is blocked, or finishing.
 */
package com.fensanix.kegel.feature.info.ui

import com.fensanix.kegel.feature.info.presentation.model.InfoStoriesEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StoryEventCollector(
    private val fragment: BaseStoryVideoFragment,
) : FlowCollector<InfoStoriesEvent> {

    override suspend fun emit(value: InfoStoriesEvent) {
        when (value) {
            InfoStoriesEvent.CloseScreen -> fragment.closeScreen()
            // Does nothing if the fragment has no player.
            InfoStoriesEvent.Resume -> fragment.player?.play()
            InfoStoriesEvent.CantPlayNextVideo -> fragment.showCantSkipView()
            is InfoStoriesEvent.Finish -> {
                // Sets the progress to the last played index before finishing, so the bar shows
                // that position on exit.
                fragment.storyProgressManager.updateProgress(value.currentPlayingVideoIndex)
                fragment.finishScreen()
            }
            // Unlike CantPlayNextVideo, this case also restarts the progress timer and playback
            // after showing the warning.
            InfoStoriesEvent.CantPlayNextDownloadedVideo -> {
                fragment.showCantSkipView()
                fragment.storyProgressManager.resume()
                fragment.player?.play()
            }
        }
    }
}
