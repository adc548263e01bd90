/*
 * Runs an exercise flow that moves between a holding step, a trembling explanation and a trembling
 * exercise, and loads downloaded checklist videos for it. The current step is kept in one
 * StateFlow. The restart, back and start handlers read that step and either change it or send
 * one-shot navigation events through shared flows and single-delivery LiveData. Video loading
 * matches the category's expected file names to stored local files, loads them, and posts the
 * media items with their times. Finishing from any step other than holding saves checklist
 * progress and logs it before the congrats event is sent.
 */
package com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.feature.checklist.common.presentation.ChecklistSoundStateViewModel
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class ExerciseChecklistViewModel(
    exerciseType: ExerciseType,
    private val medialLoader: StorageMediaLoader,
    private val storage: Storage,
    private val analyticsLogger: AnalyticsLogger,
    private val checklistSoundStateViewModel: ChecklistSoundStateViewModel,
    private val checklistProgressUseCase: ChecklistProgressUseCase,
) : BaseViewModel() {

    /**
     * The flow starts at HOLDING unless init switches it to TREMBLING_EXPLANATION, so restart and
     * start behave as the holding step until a step is set.
     */
    private val _exerciseTrainingState = MutableStateFlow(ExerciseType.HOLDING)
    val exerciseTrainingState: StateFlow<ExerciseType> = _exerciseTrainingState

    // handle restart exercise
    private val _restartExerciseState = MutableSharedFlow<RestartExercise>()
    /**
     * A MutableSharedFlow created with no arguments has no replay or buffer, so an event emitted
     * while nothing is collecting is lost rather than delivered later.
     */
    val restartExerciseState: SharedFlow<RestartExercise> = _restartExerciseState

    // handle back navigation with back button in exercises
    private val _shouldNavigateBackState = MutableSharedFlow<Boolean>()
    val shouldNavigateBackState: SharedFlow<Boolean> = _shouldNavigateBackState

    // handle navigation to to congrats
    private val _shouldChecklistCongrats = MutableSharedFlow<Boolean>()
    val shouldChecklistCongrats: SharedFlow<Boolean> = _shouldChecklistCongrats

    // handle media items in exercises except first exercise
    private val _storyMedia = SingleLiveEvent<Pair<StoryExerciseMediaUIState, Boolean>>()
    val storyMedia: LiveData<Pair<StoryExerciseMediaUIState, Boolean>> = _storyMedia

    // handle navigation to first screen
    private val _openTremblingExplanation = SingleLiveEvent<ExerciseType>()
    val openTremblingExplanation: LiveData<ExerciseType> = _openTremblingExplanation

    init {
// for preview first exercise we pass this parameter , of option if story not active as well so we try to get checklist videos
        when (exerciseType) {
            // The explanation entry only sets the step and loads no media. Every other entry type
            // loads the trembling videos with shouldPlay set to false, so they are posted without
            // starting playback.
            ExerciseType.TREMBLING_EXPLANATION -> setCurrentTrainingInfo(exerciseType)
            else -> getMediaItems(ChecklistMediaCategory.EXERCISE_TREMBLING, false)
        }
    }

    /**
     * @return mediaPlaybackEnabledState : A flow indicating if playback sound should be enabled.
     */
    val mediaPlaybackEnabledState: Flow<Boolean> get() = checklistSoundStateViewModel.isPlaybackSoundEnabledFlow

    /**
     * Load the downloaded video files of the given category and post them as story media
     */
    fun getMediaItems(
        mediaItemCategory: ChecklistMediaCategory,
        shouldPlay: Boolean = true,
    ) {
        viewModelScope.launch {
            val localUriList = getDownloadedVideoData(mediaItemCategory)
            val mediaItems = medialLoader.loadVideosFromFiles(localUriList)
            // The two lists share indices: item i and time i come from the same loaded pair, so
            // the UI can look up each item's time by its position.
            val mediaList = mediaItems.map { it.first }
            val timeList: List<Long> = mediaItems.map { it.second }
            // postValue on a SingleLiveEvent hands the media to the observer once, so rotating or
            // re-subscribing does not replay an old list.
            _storyMedia.postValue(
                Pair(
                    first = StoryExerciseMediaUIState(
                        mediaItems = mediaList,
                        times = timeList,
                    ),
                    second = shouldPlay,
                ),
            )
        }
    }

    fun toggleSound(isSoundEnabled: Boolean) {
        viewModelScope.launch {
            checklistSoundStateViewModel.toggleSound(isSoundEnabled)
        }
    }

    fun setCurrentTrainingInfo(type: ExerciseType) {
        _exerciseTrainingState.value = type
    }

    fun reStartExercise() {
        viewModelScope.launch {
            // The explanation step, and any type other than trembling exercise, restarts as
            // HOLDING.
            when (_exerciseTrainingState.value) {
                ExerciseType.HOLDING -> _restartExerciseState.emit(RestartExercise.HOLDING)
                ExerciseType.TREMBLING_EXERCISE -> _restartExerciseState.emit(RestartExercise.TREMBLING)
                else -> {
                    _restartExerciseState.emit(RestartExercise.HOLDING)
                }
            }
        }
    }

    /**
     * Handle navigation to trembling explanation screen from trembling exercise screen
     */
    fun handleBackNavigation() {
        viewModelScope.launch {
            // From the trembling exercise, back only switches the step to the explanation and
            // emits nothing. From any other step, it asks the screen to navigate back.
            when (_exerciseTrainingState.value) {
                ExerciseType.TREMBLING_EXERCISE -> {
                    setCurrentTrainingInfo(ExerciseType.TREMBLING_EXPLANATION)
                }

                else -> {
                    _shouldNavigateBackState.emit(true)
                }
            }
        }
    }

    /**
     * Handle navigation to exercise screen or checklist congrats from start button click in explanation trembling screen
     */
    fun handleStartNavigation() {
        viewModelScope.launch {
            // Start from HOLDING opens the explanation. From any other step, the suspending
            // progress update runs before the congrats event, so that event is sent only after
            // setChecklistProgress returns.
            when (_exerciseTrainingState.value) {
                ExerciseType.HOLDING -> _openTremblingExplanation.postValue(
                    ExerciseType.TREMBLING_EXPLANATION,
                )

                else -> {
                    updateChecklistProgress()
                    _shouldChecklistCongrats.emit(true)
                }
            }
        }
    }

    /**
     * Retrieve the downloaded local files for the given media item category.
     * Videos that are not downloaded yet are skipped.
     */
    private fun getDownloadedVideoData(
        mediaItemCategory: ChecklistMediaCategory,
    ): List<String> {
        // Names are kept in the category's order, and each one takes the first stored value whose
        // URL file name matches it. Names with no match, or a null store, are dropped. For
        // example, three expected names with only two downloaded give a two-path list.
        return mediaItemCategory.videoData.mapNotNull { videoData ->
            storage.checklistVideos?.values?.firstOrNull {
                videoData == it?.toUrlFileName()
            }
        }
    }

    private suspend fun updateChecklistProgress() {
        // The saved progress is always the fixed position of KEGEL_EXERCISES, so finishing twice
        // stores the same value.
        val currentProgress = ChecklistType.KEGEL_EXERCISES.position
        checklistProgressUseCase.setChecklistProgress(currentProgress)
        sendChecklistProgressAnalytics(currentProgress.toString())
    }

    private fun sendChecklistProgressAnalytics(progress: String) {
        // The progress reaches analytics as the decimal string of the saved position.
        analyticsLogger.log(
            AnalyticsData.ChecklistProgressEvent(
                progress,
            ),
        )
    }

    data class StoryExerciseMediaUIState(
        val mediaItems: List<MediaItem> = emptyList(),
        val times: List<Long> = emptyList(),
    )

    /**
     * There are only two restart targets, because the explanation step has no restart of its own
     * and maps to HOLDING.
     */
    enum class RestartExercise {
        HOLDING,
        TREMBLING,
    }
}
