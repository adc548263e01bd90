/*
 * Fetches a list of video URLs through a use case and hands them to the inherited story video
 * player logic. The init block starts loadVideoUrlList on the IO dispatcher when the view model is
 * created. loadVideoUrlList fetches or reuses videoUrlList, then passes control to
 * handleVideoUrlList, which posts progress and an InitPlayer event. retryLoading repeats either
 * the URL fetch or the load of the current video.
 */
package com.fensanix.kegel.screens.course.info

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.story.BaseStoryVideoViewModel
import com.fensanix.kegel.base.story.StoryVideoPlayerEvent
import com.fensanix.kegel.domain.usecase.sexology.GetSexologyInfoVideosUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader
import com.fensanix.kegel.framework.util.Result
import kotlinx.coroutines.launch

class SexologyInfoStoryViewModel(
    private val getSexologyInfoVideosUseCase: GetSexologyInfoVideosUseCase,
    private val dispatcherProvider: DispatcherProvider,
    videoDownloadManager: VideoDownloadManager,
    storageMediaLoader: StorageMediaLoader,
) : BaseStoryVideoViewModel(
    dispatcherProvider, videoDownloadManager, storageMediaLoader
) {

    init {
        viewModelScope.launch(dispatcherProvider.io) {
            loadVideoUrlList()
        }
    }

    /**
     * Picks how to start playback: when the number of loaded videos equals the number of URLs, the
     * whole map goes to the player at once; otherwise playback starts with a single video.
     */
    private suspend fun handleVideoUrlList() {
        postInitProgressEvent(getProgressList())
        if (getAllVideoListLoaded().size != videoUrlList.size) {
            // Not every video is cached yet: start with the first one if available, otherwise load it
            getFirstVideo()?.let { firstVideoData ->
                postPlayerEvent(
                    StoryVideoPlayerEvent.InitPlayer(
                        listOf(firstVideoData.first)
                    )
                )
                updateProgress()
                preloadNextVideo()
            } ?: loadCurrentVideo { item, index ->
                if (index == currentPlayingVideoIndex) {
                    postPlayerEvent(StoryVideoPlayerEvent.InitPlayer(listOf(item.first)))
                    updateProgress()
                    preloadNextVideo()
                } else {
                    postPlayerEvent(StoryVideoPlayerEvent.InitPlayer(emptyList()))
                }
            }
        } else {
            syncVideoMediaDataMap()
            updateProgress()
            val list = videoMediaDataMap.values.map { it.first }
            postPlayerEvent(StoryVideoPlayerEvent.InitPlayer(list))
        }

    }

    private suspend fun loadVideoUrlList() {
        showProgress()
        // An empty list, from an error or from an empty success, leaves the progress showing and
        // posts no player event.
        if (loadVideos().isEmpty()) {
            showProgress()
        } else {
            handleVideoUrlList()
        }
    }

    private suspend fun loadVideos(): List<String> {
        // A list that was already fetched is reused, so retries after a successful fetch make no
        // new use case call.
        if (videoUrlList.isNotEmpty())
            return videoUrlList
        when (val result = getSexologyInfoVideosUseCase()) {
            is Result.Success -> {
                videoUrlList = result.data
                return videoUrlList
            }

            is Result.Error -> {
                val exception = result.exception
                // The error is dropped and reported only as an empty list.
                return listOf()
            }
        }
    }

    override fun retryLoading() {
        viewModelScope.launch(dispatcherProvider.io) {
            showProgress()
            // When URLs are already present, only the current video is reloaded.
            // playNextVideo(true) runs only if that index is still the current one, while
            // preloading runs either way.
            if (videoUrlList.isNotEmpty())
                loadCurrentVideo { _, index ->
                    if (index == currentPlayingVideoIndex) {
                        playNextVideo(true)
                    }
                    preloadNextVideo()
                }
            else
                loadVideoUrlList()
        }
    }
}
