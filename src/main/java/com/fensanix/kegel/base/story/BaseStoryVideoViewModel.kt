/*
 * Tracks which story video is current, downloads videos into storage on demand, and tells the
 * fragment what to play through two channels exposed as flows. Media data (a `MediaItem` and its
 * duration) is cached per video index in `videoMediaDataMap` and turned into progress durations by
 * `getProgressList`. When every video is stored the whole list is posted; otherwise only the
 * current video is posted. Next and previous requests are ignored until a subclass posts
 * `InitProgress`, and `currentPlayingVideoIndex` is shared by the download callbacks and the
 * player callbacks.
 */
package com.fensanix.kegel.base.story

import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

const val DEFAULT_VIDEO_DURATION = 10_000_000L

abstract class BaseStoryVideoViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val videoDownloadManager: VideoDownloadManager,
    private val medialLoader: StorageMediaLoader,
) : BaseViewModel() {

    /**
     * Default rendezvous channels: `send` suspends until the fragment collects, and
     * `receiveAsFlow` hands each value to only one collector.
     */
    private val _isProgressVisibleState = Channel<Boolean>()
    val isProgressVisibleState = _isProgressVisibleState.receiveAsFlow()

    private val _playerEvent = Channel<StoryVideoPlayerEvent>()
    val playerEvent = _playerEvent.receiveAsFlow()

    protected var videoUrlList: List<String> = ArrayList()
    /**
     * Keyed by video index, not by player item index, so a partial item list does not shift
     * entries.
     */
    protected var videoMediaDataMap: MutableMap<Int, Pair<MediaItem, Long>> = mutableMapOf()

    var currentPlayingVideoIndex = 0
        private set

    private var isUiInitialized = false

    /**
     * Serialises next requests, so overlapping buffering and tap events cannot both increment past
     * the same check.
     */
    private val nextVideoMutex = Mutex()

    protected abstract fun retryLoading()

    private suspend fun handlePlayingNextVideo(nextMediaItemIndex: Int, withNextPreload: Boolean = false) {
        // Videos are matched in storage by the URL's last path segment; an out-of-range index
        // yields an empty name.
        val currentUrl = videoUrlList.getOrElse(currentPlayingVideoIndex) { "" }
        val isPlayingExoPlayerMediaItem = isVideoLoadedToStorage(currentUrl)
        when {
            // If the player is already on the item that just became current and it is stored, only
            // a seek-to-start is needed.
            nextMediaItemIndex == currentPlayingVideoIndex && isPlayingExoPlayerMediaItem -> {
                postPlayerEvent(StoryVideoPlayerEvent.PlayNext(currentPlayingVideoIndex))
            }

            // An unstored current video shows the loading state instead; retry is left to
            // `retryLoading`.
            !isPlayingExoPlayerMediaItem -> {
                showProgress()
            }

            else -> {
                playNextVideo()
                if (withNextPreload) preloadNextVideo()
            }
        }
    }

    private suspend fun isVideoLoadedToStorage(videoName: String): Boolean {
        return videoDownloadManager.isVideoSaved(videoName.substringAfterLast("/"))
    }

    fun onNextVideoPlay(nextMediaItemIndex: Int? = -1) {
        if (!isUiInitialized) return
        viewModelScope.launch(dispatcherProvider.io) {
            nextVideoMutex.withLock {
            when {
                // Stops at the last video. For example, with 3 URLs and index 2 nothing happens;
                // otherwise the index moves first and `handlePlayingNextVideo` judges the new
                // index.
                currentPlayingVideoIndex >= videoUrlList.size - 1 -> return@launch
                else -> {
                    currentPlayingVideoIndex += 1
                    // A null index becomes -1, which matches no video index, so the seek-only
                    // branch is skipped.
                    handlePlayingNextVideo(nextMediaItemIndex ?: -1, true)
                }
            }
            }
        }
    }

    fun onPreviousVideoPlay(previousMediaItemIndex: Int? = -1) {
        if (!isUiInitialized) return
        viewModelScope.launch(dispatcherProvider.io) {
            when {
                // At the first video the player is sent back to the start of item 0 instead of
                // moving the index.
                currentPlayingVideoIndex == 0 -> {
                    postPlayerEvent(StoryVideoPlayerEvent.PlayNext(0))
                }

                else -> {
                    currentPlayingVideoIndex -= 1
                    handlePlayingNextVideo(previousMediaItemIndex ?: -1)
                }
            }
        }
    }

    /**
     * Returns URIs only for stored videos in URL order; any missing video makes the list shorter
     * than `videoUrlList`.
     */
    protected suspend fun getAllVideoListLoaded(): List<String> = videoUrlList.map {
        it.substringAfterLast("/")
    }.mapNotNull { videoName ->
        videoDownloadManager.getVideoUri(videoName)
    }

    /**
     * Returns null if there are no URLs, the first video is not stored, it has no URI, or the
     * loader gives no data; on success it caches the result under index 0.
     */
    protected suspend fun getFirstVideo(): Pair<MediaItem, Long>? {
        val firstVideoUrl = videoUrlList.firstOrNull() ?: return null
        val isLoadedVideo = isVideoLoadedToStorage(firstVideoUrl)
        if (!isLoadedVideo) return null

        val firstVideoUri = videoDownloadManager.getVideoUri(firstVideoUrl.substringAfterLast("/")) ?: return null
        return medialLoader.loadVideoFromFiles(firstVideoUri)?.also {
            videoMediaDataMap[0] = it
        }
    }

    /**
     * One duration per URL. For example, with 3 URLs and data only for index 0 lasting 8000, the
     * result is [8000, 10000000, 10000000].
     */
    protected fun getProgressList(): List<Long> = buildList {
        repeat(videoUrlList.size) {
            add(videoMediaDataMap[it]?.second ?: VIDEO_DEFAULT_DURATION)
        }
    }

    protected fun loadCurrentVideo(subscriber: suspend (Pair<MediaItem, Long>, Int) -> Unit) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The index is captured before downloading, so the result is stored under the video
            // that was current when loading began even if the index changes meanwhile.
            val loadVideoIndex = currentPlayingVideoIndex
            videoDownloadManager.downloadVideo(videoUrlList.getOrElse(currentPlayingVideoIndex) { "" }) { path ->
                path?.let {
                    // A null path ends the load silently, and the subscriber is not called.
                    val mediaData = loadMediaItems(it).first()
                    videoMediaDataMap[loadVideoIndex] = mediaData
                    subscriber(mediaData, loadVideoIndex)
                }
            }
        }
    }

    protected fun loadMediaItems(vararg videoUri: String): List<Pair<MediaItem, Long>> =
        medialLoader.loadVideosFromFiles(videoUri.toList())

    override fun onCleared() {
        super.onCleared()
        videoDownloadManager.cancelCurrentDownloads()
    }

    fun onRetry() {
        retryLoading()
    }

    /**
     * Refreshes cached media data from storage, then posts progress before media, so `updateTimes`
     * reaches the fragment before `updatePlayer`.
     */
    suspend fun playNextVideo(isFromRetry: Boolean = false) {
        val mediaUriList = getAllVideoListLoaded().toTypedArray()

        syncVideoMediaDataMap()

        // Not every video is stored yet: post only the current one
        if (mediaUriList.size != videoUrlList.size) {

            updateProgress()

            val currentVideoIndex = currentPlayingVideoIndex
            // Requires media data for the current index, which `syncVideoMediaDataMap` fills only
            // when that video is stored.
            val nextAvailableMediaData = videoMediaDataMap[currentVideoIndex]!!
            postPlayerEvent(
                StoryVideoPlayerEvent.UpdateMedia(
                    mediaItemList = listOf(nextAvailableMediaData.first),
                    currentMediaPosition = currentPlayingVideoIndex,
                    isFromRetry = isFromRetry,
                )
            )
        } else {
            // Every video is stored here, so the player receives the whole list and item positions
            // match video indices.
            val mediaDataList = loadMediaItems(*mediaUriList)

            updateProgress()

            postPlayerEvent(
                StoryVideoPlayerEvent.UpdateMedia(
                    mediaItemList = mediaDataList.map { it.first },
                    currentMediaPosition = currentPlayingVideoIndex,
                    isFromRetry = isFromRetry,
                )
            )
        }
    }

    fun preloadNextVideo() {
        viewModelScope.launch(dispatcherProvider.io) {
            val currentVideoIndex = currentPlayingVideoIndex
            // `inc()` returns index + 1 without changing the current index; the result is stored
            // under that captured next index.
            val nextVideo = videoUrlList.getOrNull(currentPlayingVideoIndex.inc()) ?: return@launch
            if (!isVideoLoadedToStorage(nextVideo)) {
                videoDownloadManager.downloadVideo(nextVideo) { path ->
                    path?.let {
                        val mediaData = loadMediaItems(it).first()
                        videoMediaDataMap[currentVideoIndex.inc()] = mediaData
                    }
                }
            }
        }
    }

    protected suspend fun showProgress() {
        _isProgressVisibleState.send(true)
    }

    /**
     * Reloads data for every stored video; entries for videos not yet stored keep whatever they
     * held.
     */
    protected suspend fun syncVideoMediaDataMap() {
        videoUrlList.forEachIndexed { index, videoUrl ->
            val videoName = videoUrl.substringAfterLast("/")
            videoDownloadManager.getVideoUri(videoName)?.let { uri ->
                medialLoader.loadVideoFromFiles(uri)?.let { mediaData ->
                    videoMediaDataMap[index] = mediaData
                }
            }
        }
    }

    /**
     * User seeks are skipped because `onNextVideoPlay`/`onPreviousVideoPlay` already moved the
     * index for them.
     */
    fun transitionToIndex(transitionIndex: Int, isSeekToFromUser: Boolean) {
        if (!isSeekToFromUser) {
            currentPlayingVideoIndex = transitionIndex
        }
    }

    protected suspend fun updateProgress() {
        postPlayerEvent(
            StoryVideoPlayerEvent.UpdateProgress(
                times = getProgressList(),
                currentMediaPosition = currentPlayingVideoIndex,
            )
        )
    }

    protected suspend fun postInitProgressEvent(progressList: List<Long>) {
        postPlayerEvent(StoryVideoPlayerEvent.InitProgress(progressList))
        // Next/previous requests start being honoured only after the initial durations have been
        // delivered.
        isUiInitialized = true
    }

    protected suspend fun postPlayerEvent(storyVideoPlayerEvent: StoryVideoPlayerEvent) {
        _playerEvent.send(storyVideoPlayerEvent)
    }

    companion object {
        // Duration used in the progress list while a video's media data is unknown
        private const val VIDEO_DEFAULT_DURATION = 10_000_000L
    }
}
