/*
 * Drives a story-style screen that plays a list of info videos in order. Initialization loads the
 * video list. If every item has a URI and a duration, the whole list is exposed as one playlist;
 * otherwise each video is downloaded on demand, played as a single item, and the next one is
 * prefetched. Navigation calls (next, previous, current, restart, retry) read a snapshot of
 * uiState, consult the playing rule, move mediaItem through TransitionState, and end in either
 * PlayItemInPlaylist or SingleItem. One-shot notifications go out through a channel as
 * InfoStoriesEvent, and domain events go through the business event publisher.
 */
package com.fensanix.kegel.feature.info.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.info.domain.model.DownloadedVideoUriItem
import com.fensanix.kegel.feature.info.domain.model.VideoUriItem
import com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase
import com.fensanix.kegel.feature.info.domain.usecase.InfoVideoBusinessEventPublisher
import com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase
import com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase
import com.fensanix.kegel.feature.info.presentation.model.InfoStoriesEvent
import com.fensanix.kegel.feature.info.presentation.model.InfoStoriesUiState
import com.fensanix.kegel.feature.info.presentation.model.VideoInfoSource
import com.fensanix.kegel.feature.info.presentation.strategy.VideoInfoStoryEndBehavior
import com.fensanix.kegel.feature.info.presentation.strategy.VideoInfoStoryPlayingRule
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.andThen
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val DEFAULT_UNAVAILABLE_VIDEO_DURATION_MILLIS = 10_000_000L

private const val FIRST_VIDEO_PLACE = 0

/**
 * featureSource defaults to VideoInfoSource.Default and is the value reported with the
 * end-of-video business event.
 */
class VideoInfoStoryViewModel(
    private val featureSource: VideoInfoSource = VideoInfoSource.Default,
    private val getVideoInfoUseCase: GetVideoInfoUseCase,
    private val videoDownloadUseCase: VideoDownloadUseCase,
    private val isVideoInfoDownloadedUseCase: IsVideoInfoDownloadedUseCase,
    private val downloadVideoPrefetchStrategy: DownloadVideoPrefetchStrategy,
    private val videoInfoStoryPlayingRuleStrategy: VideoInfoStoryPlayingRule,
    private val storyEndBehavior: VideoInfoStoryEndBehavior,
    private val infoVideoBusinessEventPublisher: InfoVideoBusinessEventPublisher,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    /**
     * Every change goes through update with a copy, so each write is applied against the latest
     * value rather than a stale one.
     */
    private val _uiState = MutableStateFlow(InfoStoriesUiState.INITIAL)
    val uiState: StateFlow<InfoStoriesUiState> = _uiState.asStateFlow()
    /**
     * Default rendezvous channel: send suspends until a collector receives. receiveAsFlow hands
     * each event to only one collector.
     */
    private val _event = Channel<InfoStoriesEvent>()
    val event: Flow<InfoStoriesEvent>
        get() = _event.receiveAsFlow()

    /**
     * Non-null while the initial list load runs; downloadVideoInfo checks it to avoid starting a
     * second load.
     */
    private var initialVideoInfoJob: Job? = null
    /**
     * Holds the current on-demand download so that a new navigation can cancel it before starting
     * its own.
     */
    private var downloadVideoJob: Job? = null

    /**
     * True only when the end behavior loops the last slide and the state reports being on the last
     * slide.
     */
    fun isRepeatLastSlideMode(): Boolean = storyEndBehavior.loopsLastSlide && uiState.value.isOnLastSlide

    /**
     * Loading starts when the ViewModel is created, so uiState shows progress before any UI call
     * arrives.
     */
    init {
        downloadVideoInfo()
    }

    private fun downloadVideoInfo() {
        emitProgressState()
        // Progress is emitted before the active-job check, so a retry during an ongoing load still
        // clears isErrorShown without starting a second load.
        if (initialVideoInfoJob?.isActive == true) return

        // Only the success branch does work: an Err result leaves uiState as emitProgressState set
        // it, with progress visible and durations unchanged.
        initialVideoInfoJob = viewModelScope.launch {
            getVideoInfoUseCase().andThen {
                handleLoadingVideoInfoSuccess(it)
                Ok(Unit)
            }
            // cancel() marks this coroutine's job as cancelled, so isActive turns false. The
            // assignment after it does not suspend and still runs, which clears the reference so a
            // later retry can start a fresh load.
            cancel()
            initialVideoInfoJob = null
        }
    }

    private fun emitProgressState() {
        _uiState.update {
            it.copy(isProgressVisible = true, isErrorShown = false)
        }
    }

    private suspend fun handleLoadingVideoInfoSuccess(videoItems: List<VideoUriItem>) {
        // all() is true on an empty list, so zero items produce an empty Playlist and still
        // publish the all-available event.
        val isAllVideoAvailable = videoItems.all { it.videoUri != null && it.videoDuration != null }
        if (isAllVideoAvailable) infoVideoBusinessEventPublisher.onAllVideoContentAvailable()

        val mediaState = buildInitialMediaStateForPlayer(isAllVideoAvailable, videoItems)
        val mediaDurationState =
            buildInitialMediaDurationStateForStoryProgress(isAllVideoAvailable, videoItems)

        emitInitialUiState(isAllVideoAvailable, mediaState, mediaDurationState)
    }

    private fun buildInitialMediaStateForPlayer(
        isAllVideoAvailable: Boolean,
        videoItems: List<VideoUriItem>,
    ): InfoStoriesUiState.MediaItem = if (isAllVideoAvailable) {
        // mapNotNull drops nothing here because all() has already checked that every URI is
        // non-null; it only narrows the type.
        val videoUriList = videoItems.mapNotNull { it.videoUri }
        InfoStoriesUiState.MediaItem.Playlist(videoUriList)
    } else {
        InfoStoriesUiState.MediaItem.NoFullyDownloadedPlaylist
    }

    private fun buildInitialMediaDurationStateForStoryProgress(
        isAllVideoAvailable: Boolean,
        videoItems: List<VideoUriItem>,
    ): InfoStoriesUiState.DurationItem = if (isAllVideoAvailable) {
        val videoDurationList = videoItems.mapNotNull { it.videoDuration }
        InfoStoriesUiState.DurationItem.PlaylistReady(videoDurationList)
    } else {
        // Every item gets the same 10,000,000 ms duration, so the progress bar has one entry per
        // video. emitPlayDownloadedVideo later replaces an entry with the downloaded video's real
        // duration.
        val videoDurationList = List(videoItems.size) { 10000000L }
        InfoStoriesUiState.DurationItem.PlaylistReady(videoDurationList)
    }

    private fun emitInitialUiState(
        isAllVideoAvailable: Boolean,
        mediaState: InfoStoriesUiState.MediaItem,
        mediaDurationState: InfoStoriesUiState.DurationItem,
    ) {
        // On the partial path, progress stays visible from emitProgressState. It is cleared only
        // when emitPlayDownloadedVideo shows a downloaded video.
        if (isAllVideoAvailable) {
            _uiState.update {
                it.copy(
                    isProgressVisible = false,
                    mediaItem = mediaState,
                    durationItem = mediaDurationState,
                    currentPlayingVideoIndex = FIRST_VIDEO_PLACE
                )
            }
        } else {
            // Loading flag is kept as it is here
            _uiState.update {
                it.copy(
                    mediaItem = mediaState,
                    durationItem = mediaDurationState,
                    currentPlayingVideoIndex = FIRST_VIDEO_PLACE
                )
            }
        }
    }

    /**
     * Sets the durations to Restart over the existing list and the index to 0, then replays from
     * the first video as a user action. handlePlayNextVideo reads the state just written, so it
     * counts videos from the Restart item.
     */
    fun restart() {
        _uiState.update {
            it.copy(
                durationItem = InfoStoriesUiState.DurationItem.Restart(it.durationList),
                currentPlayingVideoIndex = FIRST_VIDEO_PLACE
            )
        }
        handlePlayNextVideo(FIRST_VIDEO_PLACE, true, _uiState.value)
    }

    fun onPreviousVideoPlay() {
        val currentState = _uiState.value
        if (isUiNotInitialised(currentState)) {
            return
        }
        // Going back stops at the first video. From index 3 it plays 2; from 1 or 0 it plays 0.
        val indexToPlay = (currentState.currentPlayingVideoIndex - 1)
            .takeIf { index -> index > FIRST_VIDEO_PLACE } ?: FIRST_VIDEO_PLACE

        // Progress and TransitionState are written first, but the next call receives the snapshot
        // taken before that write. Its playlist-or-download choice therefore follows the old
        // mediaItem.
        showProgressWhenVideoIsNotDownloaded(indexToPlay, currentState)
        goToNextMediaStateFromPrevious(indexToPlay, currentState)
    }

    fun onLastSlideButtonClicked() {
        completeStory()
    }

    /**
     * The end event is published in its own coroutine. Finish carries the index held in state at
     * call time.
     */
    private fun completeStory() {
        viewModelScope.launch {
            infoVideoBusinessEventPublisher.onEndVideoPlay(featureSource)
        }
        emitEvent(InfoStoriesEvent.Finish(uiState.value.currentPlayingVideoIndex))
    }

    fun onNextVideoPlay(isFromUser: Boolean) {
        val currentState = _uiState.value
        if (isUiNotInitialised(currentState)) {
            return
        }

        // There is no upper bound check here; a past-the-end index is handled inside
        // handlePlayNextVideo.
        val indexToPlay = currentState.currentPlayingVideoIndex + 1
        handlePlayNextVideo(indexToPlay, isFromUser, currentState)
    }

    private fun handlePlayNextVideo(
        indexToPlay: Int,
        isFromUser: Boolean,
        currentState: InfoStoriesUiState,
    ) {
        // currentState is the caller's snapshot and is not re-read, so the video count and
        // mediaItem come from the moment of the call.
        viewModelScope.launch(dispatcherProvider.main) {
            // The second argument is true for automatic advances and false for user taps.
            val canStartNewVideo = videoInfoStoryPlayingRuleStrategy.isAbleToStartNextVideo(indexToPlay, !isFromUser)
            if (!canStartNewVideo) {
                // When the rule refuses, the index is not moved; only a can't-play event or a
                // replay of the current video may follow.
                handleNotSkippedVideo(currentState.mediaItem, indexToPlay)
                return@launch
            }
            val videoCount = currentState.durationItem.numberOfItemsInList
            // Example: with 5 durations the last index is 4. A request for 5 is past the end, so
            // it either stays put when the last slide loops or completes the story.
            val tryingToPlayNonExistentVideo = indexToPlay > videoCount - 1
            if (tryingToPlayNonExistentVideo) {
                if (storyEndBehavior.loopsLastSlide) {
                    return@launch
                }

                completeStory()
                return@launch
            }

            playNextVideo(indexToPlay, isFromUser, currentState)
            // Published after the state change, with the target index and the repository's item
            // count.
            infoVideoBusinessEventPublisher.onNextVideoPlayed(indexToPlay)
        }
    }

    fun resumeAfterPause() {
        viewModelScope.launch(dispatcherProvider.main) {
            // Before the list has loaded there is nothing to resume.
            if (_uiState.value.mediaItem == InfoStoriesUiState.MediaItem.NotInitialised) {
                return@launch
            }
            val currentPlayingVideoIndex = _uiState.value.currentPlayingVideoIndex
            // Resume is sent only when the current video is already saved; otherwise nothing is
            // emitted.
            val isVideoDownloaded = isVideoInfoDownloadedUseCase(currentPlayingVideoIndex)
            if (isVideoDownloaded) {
                emitEvent(InfoStoriesEvent.Resume)
            }
        }
    }

    private fun handleNotSkippedVideo(
        mediaItem: InfoStoriesUiState.MediaItem,
        indexToPlay: Int,
    ) {
        // The video being left is taken to sit one before the target. For example, a refused move
        // to index 3 checks whether index 2 is saved.
        val currentVideoIndex = indexToPlay - 1
        val isCurrentVideoDownloaded = isVideoInfoDownloadedUseCase(currentVideoIndex)
        // Loading and automatic-transition states emit nothing. Playlist and transition states
        // only report why playback did not advance.
        when (mediaItem) {
            InfoStoriesUiState.MediaItem.NoFullyDownloadedPlaylist,
            InfoStoriesUiState.MediaItem.NotInitialised,
            InfoStoriesUiState.MediaItem.AutoTransitionToNextVideoInPlaylist -> {
                // Do nothing
            }

            is InfoStoriesUiState.MediaItem.Playlist,
            is InfoStoriesUiState.MediaItem.PlayItemInPlaylist,
            is InfoStoriesUiState.MediaItem.TransitionState -> {
                emitCantPlayState(isCurrentVideoDownloaded)
            }

            // Replay the current video when it isn't downloaded
            is InfoStoriesUiState.MediaItem.SingleItem -> {
                emitCantPlayState(isCurrentVideoDownloaded)
                if (!isCurrentVideoDownloaded) {
                    onCurrentVideoPlay()
                }
            }
        }
    }

    /**
     * The event is chosen by whether the current video is already saved.
     */
    private fun emitCantPlayState(isVideoDownloaded: Boolean) {
        if (isVideoDownloaded) {
            emitEvent(InfoStoriesEvent.CantPlayNextDownloadedVideo)
        } else {
            emitEvent(InfoStoriesEvent.CantPlayNextVideo)
        }
    }

    private fun playNextVideo(
        indexToPlay: Int,
        isFromUser: Boolean,
        currentState: InfoStoriesUiState,
    ) {
        showProgressWhenVideoIsNotDownloaded(indexToPlay, currentState)
        // The branch uses the snapshot's mediaItem, not the TransitionState that the previous line
        // has just written. States without a ready playlist take the download path, and playlist
        // states take the playlist path.
        when (currentState.mediaItem) {
            InfoStoriesUiState.MediaItem.NoFullyDownloadedPlaylist,
            InfoStoriesUiState.MediaItem.NotInitialised,
            InfoStoriesUiState.MediaItem.TransitionState,
            is InfoStoriesUiState.MediaItem.SingleItem -> {
                goToNextMediaStateFromPrevious(indexToPlay, currentState)
            }

            is InfoStoriesUiState.MediaItem.PlayItemInPlaylist,
            is InfoStoriesUiState.MediaItem.Playlist,
            InfoStoriesUiState.MediaItem.AutoTransitionToNextVideoInPlaylist -> {
                playNextVideoInDownloadedPlaylist(isFromUser, indexToPlay, currentState)
            }
        }
    }

    private fun playNextVideoInDownloadedPlaylist(
        isFromUser: Boolean,
        indexToPlay: Int,
        currentState: InfoStoriesUiState,
    ) {
        // A user tap selects the target item in the playlist directly.
        if (isFromUser) {
            goToNextMediaStateFromPrevious(indexToPlay, currentState)
        } else {
            // Animates the automatic transition to the next video
            autoPlayNextVideoInDownloadedPlaylist(indexToPlay)
        }
    }

    /**
     * Used only for automatic advances in a ready playlist. It sets the transition media state and
     * the new index without naming a playlist item.
     */
    private fun autoPlayNextVideoInDownloadedPlaylist(indexToPlay: Int) {
        _uiState.update {
            it.copy(
                mediaItem = InfoStoriesUiState.MediaItem.AutoTransitionToNextVideoInPlaylist,
                durationItem = InfoStoriesUiState.DurationItem.TransitionState(it.durationList),
                currentPlayingVideoIndex = indexToPlay
            )
        }
    }

    /**
     * The send runs in its own coroutine, so callers do not suspend. That coroutine waits until a
     * collector takes the event.
     */
    private fun emitEvent(event: InfoStoriesEvent) {
        viewModelScope.launch {
            _event.send(event)
        }
    }

    fun onCurrentVideoPlay() {
        val currentState = _uiState.value
        if (isUiNotInitialised(currentState)) {
            return
        }
        // Replays the index already in state, through the same progress update and
        // playlist-or-download selection that navigation uses.
        val currentPlayingVideoIndex = currentState.currentPlayingVideoIndex
        showProgressWhenVideoIsNotDownloaded(currentPlayingVideoIndex, currentState)
        goToNextMediaStateFromPrevious(currentPlayingVideoIndex, currentState)
    }

    private fun showProgressWhenVideoIsNotDownloaded(
        indexToPlay: Int,
        currentState: InfoStoriesUiState,
    ) {
        // A ready playlist counts as available without asking the download manager. Otherwise the
        // saved-video check is made for the target index, which must be valid.
        val isCurrentVideoPlaylistReady =
            isVideoPlaylistReady(currentState.mediaItem) || isVideoInfoDownloadedUseCase(indexToPlay)
        val isDownloadVideoBeforeStartPlayItShouldShowProgress = !isCurrentVideoPlaylistReady
        // Net effect: isProgressVisible becomes true only when the target video is neither part of an
        // all-available playlist nor already downloaded. Each call also resets mediaItem to
        // TransitionState and clears isErrorShown.
        emitDownloadVideoByIndex(!isDownloadVideoBeforeStartPlayItShouldShowProgress, indexToPlay)
    }

    private fun goToNextMediaStateFromPrevious(
        indexToPlay: Int,
        currentState: InfoStoriesUiState,
    ) {
        // videoCount - 1 is the last valid index, which bounds the prefetch.
        val videoCount = currentState.durationItem.numberOfItemsInList
        when (currentState.mediaItem) {
            is InfoStoriesUiState.MediaItem.Playlist,
            is InfoStoriesUiState.MediaItem.PlayItemInPlaylist,
            InfoStoriesUiState.MediaItem.AutoTransitionToNextVideoInPlaylist -> {
                emitStartPlayingVideoPlaylist(indexToPlay)
            }

            // NotInitialised keeps the state that showProgressWhenVideoIsNotDownloaded has just
            // written.
            InfoStoriesUiState.MediaItem.NotInitialised -> {
                /* Do nothing */
            }

            is InfoStoriesUiState.MediaItem.SingleItem,
            InfoStoriesUiState.MediaItem.NoFullyDownloadedPlaylist,
            InfoStoriesUiState.MediaItem.TransitionState -> {
                // A download still running for an earlier target is cancelled before the new
                // target's download starts.
                downloadVideoJob?.cancel()
                downloadVideoJob = viewModelScope.launch { downloadVideo(indexToPlay) }
                prefetchVideo(indexToPlay, videoCount - 1)
            }
        }
    }

    /**
     * isProgressShow is inverted into isProgressVisible: passing true hides the indicator and
     * passing false shows it.
     */
    private fun emitDownloadVideoByIndex(
        isProgressShow: Boolean,
        indexToPlay: Int,
    ) {
        _uiState.update {
            it.copy(
                isProgressVisible = !isProgressShow,
                mediaItem = InfoStoriesUiState.MediaItem.TransitionState,
                durationItem = InfoStoriesUiState.DurationItem.TransitionState(it.durationList),
                currentPlayingVideoIndex = indexToPlay,
                isErrorShown = false
            )
        }
    }

    /**
     * TransitionState counts as not ready. After emitDownloadVideoByIndex has run, the state
     * itself no longer marks a playlist as ready until PlayItemInPlaylist or
     * AutoTransitionToNextVideoInPlaylist is written.
     */
    private fun isVideoPlaylistReady(mediaItem: InfoStoriesUiState.MediaItem): Boolean =
        when (mediaItem) {
            InfoStoriesUiState.MediaItem.NoFullyDownloadedPlaylist,
            InfoStoriesUiState.MediaItem.NotInitialised,
            is InfoStoriesUiState.MediaItem.SingleItem,
            InfoStoriesUiState.MediaItem.TransitionState -> false

            is InfoStoriesUiState.MediaItem.PlayItemInPlaylist,
            is InfoStoriesUiState.MediaItem.Playlist,
            InfoStoriesUiState.MediaItem.AutoTransitionToNextVideoInPlaylist -> true
        }

    /**
     * Selects the item inside the existing playlist and marks the durations as resuming.
     */
    private fun emitStartPlayingVideoPlaylist(indexToPlay: Int) {
        _uiState.update {
            it.copy(
                mediaItem = InfoStoriesUiState.MediaItem.PlayItemInPlaylist(indexToPlay),
                durationItem = InfoStoriesUiState.DurationItem.ResumePlaying(it.durationList),
                currentPlayingVideoIndex = indexToPlay
            )
        }
    }

    private fun prefetchVideo(
        indexToPlay: Int,
        lastPlaylistPlace: Int,
    ) {
        // Example: playing index 3 of 5 videos (last index 4) prefetches 4. Playing 4 would need
        // 5, which is past the end, so nothing starts.
        val indexToDownload = indexToPlay + 1
        val noNeedToStartParallelDownload = indexToDownload > lastPlaylistPlace
        if (noNeedToStartParallelDownload) {
            return
        }
        // Launched apart from downloadVideoJob, so cancelling that job does not stop a prefetch.
        viewModelScope.launch { downloadVideoPrefetchStrategy.prefetchVideo(indexToDownload) }
    }

    private suspend fun downloadVideo(indexToDownload: Int) {
        val downloadedVideoUriItem = videoDownloadUseCase(indexToDownload)
        // A null result is treated as a failed download. The index and durations are kept, but
        // isProgressVisible is left as it was.
        if (downloadedVideoUriItem == null) {
            emitRecoveringFromExceptionWhileDownloading(indexToDownload)
        } else {
            emitPlayDownloadedVideo(downloadedVideoUriItem, indexToDownload)
        }
    }

    private fun emitRecoveringFromExceptionWhileDownloading(indexToDownload: Int) {
        _uiState.update {
            // Media stays in TransitionState, so no source is set for the target index. The
            // durations switch to a SingleItem list that keeps the current values.
            it.copy(
                mediaItem = InfoStoriesUiState.MediaItem.TransitionState,
                durationItem = InfoStoriesUiState.DurationItem.SingleItem(it.durationItem.durationList),
                currentPlayingVideoIndex = indexToDownload
            )
        }
    }

    private fun emitPlayDownloadedVideo(
        downloadedVideoUriItem: DownloadedVideoUriItem,
        indexToPlay: Int,
    ) {
        _uiState.update {
            // The duration is written at the index held in state when update runs, and then the
            // index is set to indexToPlay. For example, durations [10000000, 10000000] with index
            // 1 and a 42000 ms video become [10000000, 42000].
            val videoDuration = it.durationItem.durationList.toMutableList().apply {
                this[it.currentPlayingVideoIndex] = downloadedVideoUriItem.videoDuration
            }
            it.copy(
                isProgressVisible = false,
                mediaItem = InfoStoriesUiState.MediaItem.SingleItem(downloadedVideoUriItem.videoUri),
                durationItem = InfoStoriesUiState.DurationItem.SingleItem(videoDuration),
                currentPlayingVideoIndex = indexToPlay
            )
        }
    }

    fun onRetry() {
        // isErrorShown is set first. Both follow-up paths write isErrorShown = false again as they start
        // loading.
        emitErrorUiState()

        val currentState = _uiState.value
        if (isUiNotInitialised(currentState)) {
            downloadVideoInfo()
        } else {
            onCurrentVideoPlay()
        }
    }

    fun onClose() {
        // The close business event, which also clears the broker's event, finishes before
        // CloseScreen is queued.
        viewModelScope.launch {
            infoVideoBusinessEventPublisher.onCloseScreen()
            emitEvent(InfoStoriesEvent.CloseScreen)
        }
    }

    private fun emitErrorUiState() {
        _uiState.update { it.copy(isErrorShown = true) }
    }

    /**
     * Every write in this class sets a different durationItem kind, so after a successful load
     * this never returns true again.
     */
    private fun isUiNotInitialised(currentState: InfoStoriesUiState): Boolean =
        currentState.durationItem == InfoStoriesUiState.DurationItem.NotInitialised
}
