/*
 * Checks the media item at the given position and asks the download manager to fetch its file
 * again when the local copy is corrupted or missing.
 */
package com.fensanix.kegel.screens.storychecklist

import com.fensanix.kegel.extensions.toUrlFileName

internal suspend fun StoryChecklistViewModel.checkErrorAndRestartPlaying(
    uiState: StoryChecklistViewModel.StoryMediaUIState,
    currentPosition: Int
) {
    // Items with no local URI are skipped.
    val uri =
        uiState.mediaItems[currentPosition].localConfiguration?.uri ?: return
    val isVideoCorrupted = isVideoCorrupted(videoUri = uri)
    val isVideoDownloaded = isVideoSaved(videoName = uri.toString().toUrlFileName())
    // A broken or missing local file is fetched again
    if (isVideoCorrupted || !isVideoDownloaded) {
        checklistDownloadManager.redownloadFile(fileName = uri.toString().toUrlFileName())
    }
}
