/*
 * Commands the story view model sends to the video fragment: create or replace the player's items,
 * restart an item from its start, or initialise or update the per-slide progress durations.
 */
package com.fensanix.kegel.base.story

import androidx.media3.common.MediaItem

sealed class StoryVideoPlayerEvent {
    class InitPlayer(val mediaItemList: List<MediaItem>) : StoryVideoPlayerEvent()
    class UpdateMedia(
        val mediaItemList: List<MediaItem>,
        val currentMediaPosition: Int = 0,
        val isFromRetry: Boolean = true
    ) : StoryVideoPlayerEvent()
    class PlayNext(val nextMediaPosition: Int) : StoryVideoPlayerEvent()
    class UpdateProgress(val times: List<Long>, val currentMediaPosition: Int) : StoryVideoPlayerEvent()
    class InitProgress(val times: List<Long>) : StoryVideoPlayerEvent()
}
