/*
 * Drives a story-style video checklist screen. For a ChecklistMediaCategory it finds which of the
 * category's videos are already in Storage and starts downloads for any that are missing. It then
 * loads the downloaded files into media items with durations and posts a StoryMediaUIState through
 * storyMedia for the player. Screen state is also exposed through the current category flow, the
 * muscles-explanation step, a download-in-progress flag and a navigation stream. The mutable
 * fields currentMediaPosition and isNeedRestartAfterError are shared by the coroutines that build
 * each state. Init starts downloads according to the checklist type. Later calls such as
 * getMediaItems, checkIfVideoLoaded and showPoorInternetIfNeeded rebuild the state as files
 * arrive.
 */
package com.fensanix.kegel.screens.storychecklist

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.feature.checklist.common.presentation.ChecklistSoundStateViewModel
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.ChecklistStory
import com.fensanix.kegel.screens.trainingchecklist.BaseStoryChecklistViewModel
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import com.fensanix.kegel.screens.trainingchecklist.util.ChecklistMediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The constructor parameters without val are used only during construction: checklistType picks
 * the init download, and the other two are passed to BaseStoryChecklistViewModel.
 */
class StoryChecklistViewModel(
    checklistType: ChecklistType,
    private val medialLoader: StorageMediaLoader,
    private val storage: Storage,
    private val checklistRepository: ChecklistRepository,
    fetchChecklistVideosUseCase: FetchChecklistVideosUseCase,
    private val mediaUtils: ChecklistMediaUtils,
    private val analyticsLogger: AnalyticsLogger,
    internal val checklistDownloadManager: ChecklistDownloadManager,
    private val checklistProgressUseCase: ChecklistProgressUseCase,
    checklistSoundStateViewModel: ChecklistSoundStateViewModel
) : BaseStoryChecklistViewModel(
    fetchChecklistVideosUseCase,
    checklistSoundStateViewModel
) {
    /**
     * Index of the story being shown within the current category. This class only reads it: it is
     * copied into mediaItemPosition, it picks the next video in showPoorInternetIfNeeded, and a
     * value of 0 forces a reload in checkIfVideoLoaded.
     */
    var currentMediaPosition = 0
    internal var isExtendedExplainerShown = false
    internal var isAllFindMusclesShown = false
    /**
     * Set by checkErrorAndRestartPlaying and cleared at the end of every getMediaItems coroutine.
     * While it is true, every posted state carries isNeedRestartPlayer = false.
     */
    internal var isNeedRestartAfterError = false
    private val _checklistMediaCategory = MutableStateFlow(ChecklistMediaCategory.INIT)
    internal val _musclesExplanationState =
        MutableStateFlow(value = PFMusclesExplanationState.EXPLANATION_PART_ONE)
    /**
     * Has no replay, so a navigation event emitted while nothing is collecting is lost.
     */
    internal val _storiesNavigationState =
        MutableSharedFlow<StoryChecklistNavigation>()
    private val _downloadInProgressState = MutableStateFlow(false)
    /**
     * Its value is read elsewhere as the last posted state. postValue from IO threads is delivered
     * on the main thread later, so a read straight after posting can still return the previous
     * state.
     */
    private val _storyMedia = SingleLiveEvent<StoryMediaUIState>()

    val musclesExplanationState: StateFlow<PFMusclesExplanationState> = _musclesExplanationState
    val storiesNavigationState: SharedFlow<StoryChecklistNavigation> = _storiesNavigationState
    val downloadInProgressState: StateFlow<Boolean> = _downloadInProgressState
    val storyMedia: LiveData<StoryMediaUIState> = _storyMedia

    /**
     * KEGEL_TRAINING prefetches the find-muscles stories. Every other type prefetches exercise
     * stories through mediaUtils.
     */
    init {
        when (checklistType) {
            ChecklistType.KEGEL_TRAINING -> downloadFindMusclesStoryData()
            else -> downloadExercisesStoryData()
        }
    }

    val checklistMediaCategory: Flow<ChecklistMediaCategory>
        get() = _checklistMediaCategory.asStateFlow()

    fun setExtendedExplainerShown() {
        isExtendedExplainerShown = true
    }

    fun setAllFindMusclesShown() {
        isAllFindMusclesShown = true
    }

    /**
     * Posts a state for the category on the IO dispatcher. If none of its videos are downloaded
     * yet, it posts no media items and one placeholder time per video, so the progress UI still
     * has segments: a 3-video category gives three TEMPORARY_VIDEO_PROGRESS_TIME entries. A
     * partial download takes the else branch and shows only the files present.
     * getDownloadedVideoData may itself raise the progress flag and start a download.
     */
    fun getMediaItems(
        mediaItemCategory: ChecklistMediaCategory,
        isNeedRestartPlayer: Boolean = false
    ) {
        viewModelScope.launch(context = Dispatchers.IO) {
            val downloadedVideos = getDownloadedVideoData(mediaItemCategory)
            if (downloadedVideos.isEmpty()) {
                val videTimes = mutableListOf<Long>().apply {
                    repeat(mediaItemCategory.videoData.size) { this.add(TEMPORARY_VIDEO_PROGRESS_TIME) }
                }
                _storyMedia.postValue(
                    StoryMediaUIState(
                        times = videTimes,
                        currentChecklistMediaCategory = mediaItemCategory,
                        isNeedRestartPlayer = !isNeedRestartAfterError
                    )
                )
            } else {
                updateUiState(
                    dataList = downloadedVideos,
                    mediaItemCategory = mediaItemCategory,
                    isNeedRestartPlayer = isNeedRestartPlayer
                )
            }
            // Reset after either branch, so an error restart suppresses the player restart for
            // exactly one rebuild.
            isNeedRestartAfterError = false
        }
    }

    /**
     * Reads the saved story index (creating the repository row on first use), loads each file into
     * a pair of MediaItem and duration, and pads the durations to the category size.
     */
    private suspend fun updateUiState(
        dataList: List<String>,
        mediaItemCategory: ChecklistMediaCategory,
        isNeedRestartPlayer: Boolean = false
    ) {
        val lastWatchedStoryPosition = getCurrentMediaPosition(mediaItemCategory)
        val videoLoadedData = medialLoader.loadVideosFromFiles(dataList)
        val videTimes = getVideTimes(mediaItemCategory, videoLoadedData)
        val mediaItems = videoLoadedData.map { it.first }

        _storyMedia.postValue(
            StoryMediaUIState(
                mediaItems = mediaItems,
                times = videTimes,
                lastWatchedStoryPosition = lastWatchedStoryPosition,
                currentChecklistMediaCategory = mediaItemCategory,
                isNeedRestartPlayer = !isNeedRestartAfterError && isNeedRestartPlayer,
                mediaItemPosition = currentMediaPosition
            )
        )
    }

    /**
     * Two things happen in parallel: navigation runs in a coroutine through the one-argument
     * overload, and the next index is persisted. Finishing story 2 stores 3.
     */
    fun handleStoriesNavigation(type: ChecklistType, lastStoryPosition: Int) {
        viewModelScope.launch {
            handleStoriesNavigation(type)
        }
        updateChecklistStory(lastStoryPosition + 1)
    }

    /**
     * Maps the current explanation step to its video category, updates the category flow and
     * rebuilds the media state.
     */
    fun repeatPfMusclesExplanation() {
        val explanationCategory = when (musclesExplanationState.value) {
            PFMusclesExplanationState.EXPLANATION_PART_ONE ->
                ChecklistMediaCategory.FIND_MUSCLES_PART_ONE

            PFMusclesExplanationState.EXPLANATION_PART_TWO ->
                ChecklistMediaCategory.FIND_MUSCLES_PART_TWO

            PFMusclesExplanationState.EXPLANATION_PART_THREE ->
                ChecklistMediaCategory.FIND_MUSCLES_PART_THREE
        }
        _checklistMediaCategory.update { explanationCategory }
        getMediaItems(mediaItemCategory = explanationCategory, isNeedRestartPlayer = false)
    }

    /**
     * The order matters: the part-three download starts first, then the step advances, then
     * repeatPfMusclesExplanation plays the category for the new step. From EXPLANATION_PART_ONE
     * this plays FIND_MUSCLES_PART_TWO.
     */
    fun watchPfMusclesExplanation() {
        downloadFindMusclesPartThreeStoryData()
        updatePFMusclesExplanationState()
        repeatPfMusclesExplanation()
    }

    fun updateMediaCategory(mediaCategory: ChecklistMediaCategory) {
        _checklistMediaCategory.update { mediaCategory }
        getMediaItems(mediaCategory, isNeedRestartPlayer = false)
    }

    fun refreshPFMusclesExplanationState() {
        _musclesExplanationState.update { PFMusclesExplanationState.EXPLANATION_PART_ONE }
    }

    /**
     * Saves the index under the category of the last posted state. If no state has been posted
     * yet, nothing is saved.
     */
    fun updateChecklistStory(lastIndex: Int) {
        viewModelScope.launch {
            _storyMedia.value?.currentChecklistMediaCategory?.let { category ->
                checklistRepository.updateChecklistStory(category, lastIndex)
            }
        }
    }

    /**
     * After loadDownloadedMediaItems returns, rebuilds the current category. The player is asked
     * to restart only if the previous state already had media items.
     */
    fun getDownloadedMediaItems() {
        viewModelScope.launch(context = Dispatchers.IO) {
            withContext(context = Dispatchers.IO) {
                loadDownloadedMediaItems()
            }
            val category = _storyMedia.value?.currentChecklistMediaCategory
            val isNeedRestart = (_storyMedia.value?.mediaItems?.size ?: 0) != 0

            category?.let { getMediaItems(it, isNeedRestart) }
        }
    }

    /**
     * Checks only the video after the current one. With 4 videos and position 3, the next index 4
     * is out of range and the call returns. A missing or corrupted file is re-downloaded and the
     * progress flag is raised. Otherwise the state is reposted with a forced restart and the
     * progress flag is cleared.
     */
    fun showPoorInternetIfNeeded(mediaItemCategory: ChecklistMediaCategory = _checklistMediaCategory.value) {
        viewModelScope.launch(Dispatchers.IO) {
            val nextMediaItemPosition = currentMediaPosition + 1
            if (nextMediaItemPosition >= mediaItemCategory.videoData.size) return@launch

            val videoDataName = mediaItemCategory.videoData[nextMediaItemPosition]
            val downloadedVideos = getDownloadedVideoData(mediaItemCategory)
            // Matches with contains on the file name, whereas getDownloadedVideoData matches the
            // file name exactly.
            val downloadedVideo =
                downloadedVideos.firstOrNull { it.toUrlFileName().contains(videoDataName) }
            // check if corrupted

            val isCorrupted =
                downloadedVideo.isNullOrEmpty()
                        || isVideoCorrupted(Uri.parse(downloadedVideo))
            if (isCorrupted) {
                checklistDownloadManager.redownloadFile(videoDataName)
                showPoorInternet()
            } else {
                updateUiStateAfterRetry(mediaItemCategory)
                hideDownloadProgress()
            }
        }
    }

    /**
     * Same as updateUiState, except it re-reads the downloaded list itself and always requests a
     * player restart.
     */
    private suspend fun updateUiStateAfterRetry(mediaItemCategory: ChecklistMediaCategory) {
        val lastWatchedStoryPosition = getCurrentMediaPosition(mediaItemCategory)
        val downloadedVideos = getDownloadedVideoData(mediaItemCategory)
        val videoLoadedData = medialLoader.loadVideosFromFiles(downloadedVideos)
        val videTimes = getVideTimes(mediaItemCategory, videoLoadedData)
        val mediaItems = videoLoadedData.map { it.first }

        _storyMedia.postValue(
            StoryMediaUIState(
                mediaItems = mediaItems,
                times = videTimes,
                lastWatchedStoryPosition = lastWatchedStoryPosition,
                currentChecklistMediaCategory = mediaItemCategory,
                isNeedRestartPlayer = true,
                mediaItemPosition = currentMediaPosition
            )
        )
    }

    /**
     * On first use of a category it inserts a new ChecklistStory row and returns 0. After that it
     * returns the stored last index.
     */
    private suspend fun getCurrentMediaPosition(mediaItemCategory: ChecklistMediaCategory): Int {
        val checklistStory = getCurrentChecklistStoryType(mediaItemCategory)
        val position = if (checklistStory == null) {
            saveCurrentChecklistStory(mediaItemCategory)
            0
        } else getCurrentChecklistStoryLastIndex(mediaItemCategory)
        return position
    }

    /**
     * Durations that are not positive become the placeholder, and the list is padded to the
     * category's video count. For a 4-video category with loaded durations [5000, 0], the result
     * is [5000, T, T, T], where T is TEMPORARY_VIDEO_PROGRESS_TIME.
     */
    private fun getVideTimes(
        mediaItemCategory: ChecklistMediaCategory,
        videoLoadedData: List<Pair<MediaItem, Long>>
    ): MutableList<Long> {
        val videTimes = videoLoadedData
            .map { (_, duration) -> if (duration > 0) duration else TEMPORARY_VIDEO_PROGRESS_TIME }
            .toMutableList()

        if (videTimes.size < mediaItemCategory.videoData.size) {
            repeat(mediaItemCategory.videoData.size - videTimes.size) {
                videTimes.add(TEMPORARY_VIDEO_PROGRESS_TIME)
            }
        }
        return videTimes
    }

    /**
     * Sets the same download-in-progress flag that hideDownloadProgress clears.
     */
    fun showPoorInternet() {
        _downloadInProgressState.update { true }
    }

    fun hideDownloadProgress() {
        _downloadInProgressState.update { false }
    }

    /**
     * Returns true when every video of the category is loaded. It also returns true when no state
     * exists, because both sizes are then null.
     */
    fun isCurrentStoriesEnded(): Boolean {
        val mediaItemsSize = _storyMedia.value?.mediaItems?.size
        val videoDataSize = _storyMedia.value?.currentChecklistMediaCategory?.videoData?.size
        return mediaItemsSize == videoDataSize
    }

    fun getCurrentMediaItemsSize(): Int {
        return _storyMedia.value?.mediaItems?.size ?: 0
    }

    /**
     * Advances to the next entry in declaration order and wraps around. At index 2 of 3 entries,
     * newIndex 3 exceeds 2, so the first entry is chosen.
     */
    private fun updatePFMusclesExplanationState() {
        _musclesExplanationState.update {
            val entries = PFMusclesExplanationState.entries
            val currentIndex = entries.indexOf(it)
            val newIndex = currentIndex + 1
            if (newIndex <= entries.size - 1)
                entries[newIndex] else entries[0]
        }
    }

    /**
     * Progress only moves up. If the stored value is 2 and type.position is 3, it stores 3 and
     * logs "3". An equal or lower position changes nothing and logs nothing.
     */
    internal suspend fun updateChecklistProgress(type: ChecklistType) {
        val checklistProgress = checklistProgressUseCase.getChecklistProgress()
        if (type.position > checklistProgress) {
            checklistProgressUseCase.setChecklistProgress(type.position)
            sendChecklistProgressAnalytics(type.position.toString())
        }
    }

    private suspend fun getCurrentChecklistStoryType(checklistCategory: ChecklistMediaCategory)
    : ChecklistStory? {
        return checklistRepository.getChecklistStoryType(checklistCategory)
    }

    private suspend fun saveCurrentChecklistStory(checklistCategory: ChecklistMediaCategory) {
        checklistRepository.insert(ChecklistStory(checklistCategory))
    }

    private suspend fun getCurrentChecklistStoryLastIndex(checklistCategory: ChecklistMediaCategory)
    : Int {
        return checklistRepository.getChecklistLastIndex(checklistCategory)
    }

    private fun sendChecklistProgressAnalytics(checklistProgress: String) {
        analyticsLogger.log(AnalyticsData.ChecklistProgressEvent(checklistProgress))
    }

    /**
     * Returns the downloaded file references in the category's order, leaving out missing ones. A
     * stored reference matches a name only if its file name is exactly equal to it. If any video
     * is missing, the flag is raised and the whole category list is handed to downloadStoryData,
     * and this call waits for that to return. If all are present, the flag is cleared.
     */
    private suspend fun getDownloadedVideoData(mediaItemCategory: ChecklistMediaCategory): List<String> {
        val videoData = mediaItemCategory.videoData
        val downloadedVideos = storage.checklistVideos?.values ?: emptyList()
        val downloadedVideoData = videoData.mapNotNull { name ->
            downloadedVideos.firstOrNull { it?.toUrlFileName() == name }
        }
        if (downloadedVideoData.size != videoData.size) {
            showPoorInternet()
            withContext(context = Dispatchers.IO) {
                checklistDownloadManager.downloadStoryData(videoData)
            }
        } else {
            _downloadInProgressState.update { false }
        }
        return downloadedVideoData
    }

    /**
     * Combines both explainer categories into one download request.
     */
    private fun downloadExplainerStoryData() {
        val videoData = ChecklistMediaCategory.EXPLAINER.videoData +
                ChecklistMediaCategory.EXTENDED_EXPLAINER.videoData

        viewModelScope.launch {
            checklistDownloadManager.downloadStoryData(videoData)
        }
    }

    /**
     * Prefetches parts one and two and the congrats videos. Part three is requested separately by
     * watchPfMusclesExplanation.
     */
    private fun downloadFindMusclesStoryData() {
        val videoData = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE.videoData +
                ChecklistMediaCategory.FIND_MUSCLES_PART_TWO.videoData +
                ChecklistMediaCategory.FIND_MUSCLES_CONGRATS.videoData

        viewModelScope.launch {
            checklistDownloadManager.downloadStoryData(videoData)
        }
    }

    private fun downloadFindMusclesPartThreeStoryData() {
        val videoData = ChecklistMediaCategory.FIND_MUSCLES_PART_THREE.videoData

        viewModelScope.launch {
            checklistDownloadManager.downloadStoryData(videoData)
        }
    }

    private fun downloadExercisesStoryData() {
        viewModelScope.launch {
            mediaUtils.downloadChecklistExercisesStoryData(checklistDownloadManager)
        }
    }

    /**
     * The error flag and the progress flag are set before the guards, so they stay set even when
     * the call returns early. It returns when no state has been posted, or when the position is
     * past the last item: with 3 items and position 3, 2 < 3 returns. Otherwise it passes the
     * captured state to the suspend overload on the IO dispatcher.
     */
    fun checkErrorAndRestartPlaying(currentPosition: Int) {
        isNeedRestartAfterError = true
        showPoorInternet()
        val value = _storyMedia.value
        val mediaItemsSize = value?.mediaItems?.size ?: return
        if (mediaItemsSize - 1 < currentPosition) return

        viewModelScope.launch(Dispatchers.IO) {
            checkErrorAndRestartPlaying(value, currentPosition)
        }
    }

    internal suspend fun isVideoCorrupted(videoUri: Uri): Boolean {
        return checklistDownloadManager.isVideoFileCorrupted(videoUri)
    }

    internal suspend fun isVideoSaved(videoName: String): Boolean {
        return checklistDownloadManager.isVideoSaved(videoName)
    }

    /**
     * Reloads when there is no state yet, when the loaded item count differs from the downloaded
     * count, or when the position is still 0.
     */
    fun checkIfVideoLoaded() {
        viewModelScope.launch(Dispatchers.IO) {
            val downloadedVideoData = getDownloadedVideoData(_checklistMediaCategory.value)
            val videoLoadedData = _storyMedia.value
            if (videoLoadedData == null
                || downloadedVideoData.size != videoLoadedData.mediaItems.size
                || currentMediaPosition == 0
            ) {
                getDownloadedMediaItems()
            }
        }
    }

    /**
     * mediaItems can be shorter than times, because times is padded with placeholders for videos
     * not yet loaded. isNeedPlay is never set by this class, so it keeps its default.
     */
    data class StoryMediaUIState(
        val mediaItems: List<MediaItem> = emptyList(), // loaded videos
        val times: List<Long> = emptyList(), // durations for loaded videos
        val lastWatchedStoryPosition: Int = 0,
        val currentChecklistMediaCategory: ChecklistMediaCategory,
        val isNeedRestartPlayer: Boolean = false,
        val mediaItemPosition: Int = 0,
        val isNeedPlay: Boolean = true
    )

    /**
     * Events emitted on storiesNavigationState.
     */
    sealed class StoryChecklistNavigation {
        class PFMuscles(
            val isAllFindMusclesShown: Boolean,
            val explanationState: PFMusclesExplanationState =
                PFMusclesExplanationState.EXPLANATION_PART_ONE
        ) : StoryChecklistNavigation()

        data object KegelExercises : StoryChecklistNavigation()

        class KegelTraining(val showReadyDialog: Boolean = false) : StoryChecklistNavigation()
    }

    companion object {
        /**
         * Placeholder duration used when a video is not loaded yet or reports no positive
         * duration.
         */
        private const val TEMPORARY_VIDEO_PROGRESS_TIME = 10000000L
    }
}
