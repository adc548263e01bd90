/*
 * Builds the playlist state for a story checklist screen and turns playback position into story
 * events. getMediaItems finds or creates the stored story record for a media category and resolves
 * downloaded video files. It then posts a StoryMediaUIState, either with playable items and
 * durations or, while downloads are incomplete, with placeholder durations only.
 * checkErrorAndRestartPlaying raises isNeedRestartAfterError, so the next getMediaItems call asks
 * the UI to recreate its player and then clears the flag. updateChecklistStory saves the last
 * index against the category of the most recently posted state.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.roundTo
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.feature.checklist.common.presentation.ChecklistSoundStateViewModel
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.ChecklistStory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.util.ChecklistMediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

private const val TEMPORARY_VIDEO_PROGRESS_TIME = 10000000L

private const val START_HOLDING_ONE_INTERVAL = 10.8
private const val END_HOLDING_ONE_INTERVAL = 11.3

private const val START_HOLDING_TWO_INTERVAL = 26.0
private const val END_HOLDING_TWO_INTERVAL = 26.5

private const val START_ANIMATION_INTERVAL = 3.5
private const val END_ANIMATION_INTERVAL = 3.8

class StoryExerciseChecklistViewModel(
    private val medialLoader: StorageMediaLoader,
    private val storage: Storage,
    private val checklistRepository: ChecklistRepository,
    private val mediaUtils: ChecklistMediaUtils,
    private val checklistDownloadManager: ChecklistDownloadManager,
    private val checklistSoundStateViewModel: ChecklistSoundStateViewModel
) : BaseViewModel() {

    /**
     * Delegates on every read, so collectors always see the shared sound state rather than a copy
     * held here.
     */
    val mediaPlaybackEnabledState: Flow<Boolean>
        get() = checklistSoundStateViewModel.isPlaybackSoundEnabledFlow

    /**
     * A MutableSharedFlow with no replay drops values emitted while nothing collects, so a loading
     * state emitted before the UI subscribes is lost.
     */
    private val _downloadInProgressState = MutableSharedFlow<Boolean>()
    val downloadInProgressState: Flow<Boolean> = _downloadInProgressState

    private val _storyMedia = SingleLiveEvent<StoryMediaUIState>()
    val storyMedia: LiveData<StoryMediaUIState> get() = _storyMedia

    /**
     * distinctUntilChanged drops back-to-back repeats per collector, so a run of identical events
     * produced by repeated position updates reaches the UI once.
     */
    private val _storyProgressEvent = MutableSharedFlow<StoryProgressEvent>()
    val storyProgressEvent = _storyProgressEvent.asSharedFlow().distinctUntilChanged()

    /**
     * Set by checkErrorAndRestartPlaying. It is copied into the next posted state and reset at the
     * end of getMediaItems.
     */
    internal var isNeedRestartAfterError: Boolean = false

    fun getMediaItems(mediaItemCategory: ChecklistMediaCategory) {
        viewModelScope.launch {
            var startIndex = 0
            val currentChecklistStoryType =
                getCurrentChecklistStoryType(mediaItemCategory)

            // On the first visit to a category, a record is inserted and playback starts at 0.
            // Later visits resume from the stored last index.
            if (currentChecklistStoryType == null) {
                saveCurrentChecklistStory(mediaItemCategory)
            } else {
                startIndex = getCurrentChecklistStoryLastIndex(mediaItemCategory)
            }

            val videos: List<Pair<MediaItem, Long>>
            val times: MutableList<Long> = mutableListOf()
            val downloadedFileUrls = getDownloadedVideoUris(mediaItemCategory)

            // This list is non-empty only when every exercise-category video is already saved, as
            // decided in getDownloadedVideoUris.
            if (downloadedFileUrls.isNotEmpty()) {
                videos = medialLoader.loadVideosFromFiles(downloadedFileUrls)
                videos.forEach { (_, duration) ->
                    // Videos without a known duration fall back to a fixed imitation duration
                    val newDuration =
                        when {
                            duration <= 0L -> 10_000_000L
                            else -> duration
                        }
                    times.add(newDuration)
                }
                emitDownloadingState(false)

                // times is index-aligned with mediaItems, since both come from the same videos
                // list in the same order.
                _storyMedia.postValue(
                    StoryMediaUIState(
                        mediaItems = videos.map { it.first },
                        times = times,
                        currentMediaPosition = startIndex,
                        currentChecklistMediaCategory = mediaItemCategory,
                        exerciseType = getCurrentExercise(mediaItemCategory),
                        isNeedRecreatePlayer = isNeedRestartAfterError
                    )
                )
            } else {
                // Placeholder state: one fixed duration for each videoData entry, and no media
                // items, while the download started in getDownloadedVideoUris runs.
                times.addAll(mutableListOf<Long>().apply {
                    repeat(mediaItemCategory.videoData.size) {
                        add(10_000_000L)
                    }
                })

                emitDownloadingState(true)

                _storyMedia.postValue(
                    StoryMediaUIState(
                        times = times,
                        currentChecklistMediaCategory = mediaItemCategory,
                        exerciseType = getCurrentExercise(mediaItemCategory),
                        isNeedRecreatePlayer = isNeedRestartAfterError
                    )
                )
            }
            // Runs after either branch has posted, so the restart request is carried by exactly
            // one state.
            isNeedRestartAfterError = false
        }
    }

    private fun getCurrentExercise(mediaItemCategory: ChecklistMediaCategory): ExerciseType {
        return when (mediaItemCategory) {
            ChecklistMediaCategory.EXERCISE_HOLDING -> ExerciseType.HOLDING
            ChecklistMediaCategory.EXERCISE_TREMBLING -> ExerciseType.TREMBLING_EXPLANATION
            else -> ExerciseType.HOLDING
        }
    }

    fun toggleSound(isSoundEnabled: Boolean) {
        viewModelScope.launch { checklistSoundStateViewModel.toggleSound(isSoundEnabled) }
    }

    fun updateChecklistStory(lastIndex: Int) {
        viewModelScope.launch {
            // If no state has been posted yet, the value is null and nothing is saved.
            _storyMedia.value?.currentChecklistMediaCategory?.let {
                checklistRepository.updateChecklistStory(
                    it,
                    lastIndex
                )
            }
        }
    }

    private suspend fun getCurrentChecklistStoryType(checklistCategory: ChecklistMediaCategory): ChecklistStory? {
        return checklistRepository.getChecklistStoryType(checklistCategory)
    }

    private suspend fun saveCurrentChecklistStory(category: ChecklistMediaCategory) {
        checklistRepository.insert(ChecklistStory(category))
    }

    private suspend fun getCurrentChecklistStoryLastIndex(checklistCategory: ChecklistMediaCategory): Int {
        return checklistRepository.getChecklistLastIndex(checklistCategory)
    }

    private suspend fun getDownloadedVideoUris(mediaItemCategory: ChecklistMediaCategory): List<String> {
        val exerciseVideoDataList = mediaItemCategory.videoData
        val savedVideoMapToday = storage.checklistVideos
        val savedVideoMapTodayUrisByCategory =
            getDownloadedVideoUrisByCategory(
                savedVideoMapToday,
                exerciseVideoDataList
            )

        val exerciseCategoryVideoData = mediaUtils.getChecklistExerciseCategoryVideoData()
        val savedVideoMapExerciseCategoryUris = getDownloadedVideoUrisByCategory(
            savedVideoMapToday,
            exerciseCategoryVideoData
        )

        // For example, with three exercise-category files and only two matched, 2 ≠ 3, so a
        // download is started and an empty list is returned, even if this category's own files are
        // all present.
        return if (savedVideoMapExerciseCategoryUris.size == exerciseCategoryVideoData.size) {
            savedVideoMapTodayUrisByCategory
        } else {
            mediaUtils.downloadChecklistExercisesStoryData(checklistDownloadManager)

            listOf()
        }
    }


    /**
     * For each expected name, in list order, this keeps the first saved URL whose toUrlFileName
     * equals that name. Unmatched names are dropped, so [A, B] with only A saved gives a
     * one-element list, and a null map gives an empty list.
     */
    private fun getDownloadedVideoUrisByCategory(
        savedVideoMapDownloaded: Map<String, String?>?,
        exerciseVideoDataList: List<String>
    ) = exerciseVideoDataList.mapNotNull { videoDataItem ->
        savedVideoMapDownloaded?.values?.firstOrNull { videoUrl ->
            videoDataItem == videoUrl?.toUrlFileName()
        }
    }

    fun emitDownloadingState(isLoading: Boolean) {
        viewModelScope.launch { _downloadInProgressState.emit(isLoading) }
    }

    /**
     * The flag and the loading state are set before the guards below, so they take effect even
     * when no file check runs.
     */
    fun checkErrorAndRestartPlaying(currentMediaItemPosition: Int) {
        isNeedRestartAfterError = true
        emitDownloadingState(true)

        val storyMedia = _storyMedia.value ?: return

        // Guards against positions past the end. For example, with three items, position 3 gives 2
        // < 3 and returns.
        if (storyMedia.mediaItems.size - 1 < currentMediaItemPosition) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val mediaItemUri =
                storyMedia.mediaItems[currentMediaItemPosition].localConfiguration?.uri ?: return@launch
            val isVideoCorrupted =
                checklistDownloadManager.isVideoFileCorrupted(mediaItemUri)

            val fileName = mediaItemUri.toString().toUrlFileName()
            val isVideoSaved =
                checklistDownloadManager.isVideoSaved(fileName)

            // A file is downloaded again if it is corrupted or missing from storage. This method
            // does not rebuild the playlist itself.
            if (isVideoCorrupted || !isVideoSaved) {
                checklistDownloadManager.redownloadFile(fileName)
            }
        }
    }

    fun handlePlayingTimeChanging(progress: Long) {
        viewModelScope.launch {
            // Progress in seconds, rounded to one decimal place
            val roundedProgressPosition = (progress / 1000.0).roundTo(1)

            // For example, 10,849 gives 10.849, which rounds to 10.8 and falls in the holding part
            // one window. The ranges are half-open, so exactly 3.8 emits nothing.
            when (roundedProgressPosition) {
                in 3.5..<3.8 -> {
                    emitStoryProgressEvent(StoryProgressEvent.StartTransitionAnimation)
                }

                in 10.8..<11.3 -> {
                    emitStoryProgressEvent(StoryProgressEvent.SetExerciseHoldingPartOne)
                }

                in 26.0..<26.5 -> {
                    emitStoryProgressEvent(StoryProgressEvent.SetExerciseHoldingPartTwo)
                }
            }
        }
    }

    private suspend fun emitStoryProgressEvent(storyProgressEvent: StoryProgressEvent) =
        _storyProgressEvent.emit(storyProgressEvent)

    /**
     * In the placeholder state, mediaItems is empty while times holds one entry per expected
     * video, so the two lists can differ in length.
     */
    data class StoryMediaUIState(
        val mediaItems: List<MediaItem> = emptyList(),
        val times: List<Long> = emptyList(),
        val currentMediaPosition: Int = 0,
        val currentChecklistMediaCategory: ChecklistMediaCategory,
        val exerciseType: ExerciseType,
        val isNeedRecreatePlayer: Boolean = false
    )

    /**
     * The data objects compare by identity of a single instance, which is what lets
     * distinctUntilChanged treat repeated emissions as equal.
     */
    sealed class StoryProgressEvent {
        data object StartTransitionAnimation : StoryProgressEvent()
        data object SetExerciseHoldingPartOne : StoryProgressEvent()
        data object SetExerciseHoldingPartTwo : StoryProgressEvent()
    }


}
