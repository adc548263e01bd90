/*
 * One-shot notifications that VideoInfoStoryViewModel sends through its channel. Finish carries
 * the index that was playing when the story completed.
 */
package com.fensanix.kegel.feature.info.presentation.model

sealed class InfoStoriesEvent {

    data class Finish(val currentPlayingVideoIndex: Int) : InfoStoriesEvent()

    data object Resume : InfoStoriesEvent()

    data object CloseScreen : InfoStoriesEvent()

    data object CantPlayNextDownloadedVideo : InfoStoriesEvent()

    data object CantPlayNextVideo : InfoStoriesEvent()
}
