/*
 * Holds the state of a story-style video screen: the media to play, one duration per slide, and
 * the index of the slide now playing. The slide count comes from the duration item, and
 * NotInitialised counts as zero slides, so its throwing list is never read there. INITIAL is the
 * starting state.
 */
package com.fensanix.kegel.feature.info.presentation.model

data class InfoStoriesUiState(
    val isProgressVisible: Boolean,
    val mediaItem: MediaItem,
    val durationItem: DurationItem,
    val currentPlayingVideoIndex: Int,
    val isErrorShown: Boolean = false,
) {
    /**
     * Throws while durationItem is NotInitialised, so read it only after durations have been set.
     */
    val durationList: List<Long>
        get() = durationItem.durationList
    /**
     * With three durations, this is true only at index 2; with no initialised durations it is
     * always false.
     */
    val isOnLastSlide: Boolean
        get() = slideCount > 0 && currentPlayingVideoIndex == slideCount - 1

    /**
     * The when must cover every subtype, so adding a DurationItem forces a decision here.
     */
    private val slideCount: Int
        get() = when (durationItem) {
            is DurationItem.NotInitialised -> 0
            is DurationItem.Restart,
            is DurationItem.ResumePlaying,
            is DurationItem.PlaylistReady,
            is DurationItem.TransitionState,
            is DurationItem.SingleItem -> durationItem.numberOfItemsInList
        }

    sealed class MediaItem {
        internal data object NotInitialised : MediaItem()
        internal data object TransitionState : MediaItem()
        internal data object AutoTransitionToNextVideoInPlaylist : MediaItem()
        internal data object NoFullyDownloadedPlaylist : MediaItem()
        internal data class Playlist(val uriList: List<String>) : MediaItem()
        internal data class SingleItem(val uri: String) : MediaItem()
        internal data class PlayItemInPlaylist(val id: Int) : MediaItem()
    }

    sealed class DurationItem {

        abstract val durationList: List<Long>

        data class SingleItem(override val durationList: List<Long>) : DurationItem()
        data class PlaylistReady(override val durationList: List<Long>) : DurationItem()
        data class Restart(override val durationList: List<Long>) : DurationItem()
        data class ResumePlaying(override val durationList: List<Long>) : DurationItem()
        data class TransitionState(override val durationList: List<Long>) : DurationItem()
        data object NotInitialised : DurationItem() {
            override val durationList: List<Long>
                get() = error("Should not be called for NotInitialised type!")
        }

        /**
         * This is the same value as the slide count.
         */
        val numberOfItemsInList: Int
            get() = durationList.size
    }

    companion object {
        internal const val INITIAL_PLAYING_VIDEO_MEDIA_INDEX = 0
        /**
         * Nothing is loaded, the progress is hidden, the first slide is selected and isErrorShown
         * keeps its false default.
         */
        val INITIAL = InfoStoriesUiState(
            isProgressVisible = false,
            mediaItem = MediaItem.NotInitialised,
            durationItem = DurationItem.NotInitialised,
            currentPlayingVideoIndex = 0,
        )
    }
}
