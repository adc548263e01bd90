/*
 * Drives a recap story screen for one of two recap types, turning recap data into timed slides and
 * tracking playback. Construction starts observing the recap. While none exists it requests a
 * sync, and the first recap seen while Loading builds the slides and switches to Ready. Screen
 * state and playback progress share one state flow, and one-off Close events go out through a
 * channel. Pause, resume and end do nothing until Ready, and reaching the end marks the recap step
 * as watched before closing.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapWatchedStepUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.sync.SyncIntimateAgeDataUseCase
import com.fensanix.kegel.feature.intimateage.recap.common.ui.model.IntimateAgeRecapStoryTypeArg
import com.fensanix.kegel.feature.intimateage.recap.story.analytics.IntimateAgeRecapStoryAnalyticsSender
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper.daysLeftUntilUnlock
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper.mapToDurations
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper.mapToSlides
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper.mapToIntimateAgeRecapStep
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStoryEvent
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStoryProgressState
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStoryScreenState
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStoryViewState
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapStoryType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fallback for the days to unlock when there is no Started stage to count from.
 */
private const val ZERO_DAYS_TO_UNLOCK = 0

internal class IntimateAgeRecapStoryViewModel(
    private val storyType: IntimateAgeRecapStoryTypeArg,
    private val recapDataUseCase: IntimateAgeRecapDataUseCase,
    private val syncIntimateAgeDataUseCase: SyncIntimateAgeDataUseCase,
    private val recapWatchedStepUseCase: IntimateAgeRecapWatchedStepUseCase,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val timeProvider: TimeProvider,
    private val appScope: CoroutineScope,
    private val analyticsSender: IntimateAgeRecapStoryAnalyticsSender,
) : BaseViewModel() {

    /**
     * Fixed for the view model's lifetime: SEVEN maps to FirstWeek and FOURTEEN to SecondWeek.
     */
    private val recapType = storyType.toDomainType()

    private val _viewState = MutableStateFlow(IntimateAgeRecapStoryViewState.initial)
    val viewState = _viewState.asStateFlow()

    /**
     * The channel has default capacity, and sendEvent uses trySend, so an event is handed over
     * only while a collector is waiting; receiveAsFlow gives each event to a single collector.
     */
    private val _event = Channel<IntimateAgeRecapStoryEvent>()
    val event = _event.receiveAsFlow()

    /**
     * Observation begins at construction, so the screen can leave Loading without any call from
     * the UI.
     */
    init {
        observeRecap()
    }

    private fun observeRecap() {
        // distinctUntilChanged skips a recap equal to the one just handled, so repeated identical
        // emissions cause no work.
        recapDataUseCase
            .observeRecap(recapType)
            .distinctUntilChanged()
            .onEach { handleRecap(it) }
            .launchIn(viewModelScope)
    }

    private fun handleRecap(recap: IntimateAgeRecap?) {
        // No recap data yet: request a sync, the observed flow delivers the result
        if (recap == null) {
            // Launched in appScope rather than viewModelScope, so the sync is not cancelled when
            // this view model is cleared.
            appScope.launch {
                syncIntimateAgeDataUseCase()
            }
            return
        }

        // Only a recap arriving while Loading builds slides; later emissions in Ready are ignored,
        // so the story is not rebuilt while it plays.
        when (_viewState.value.screenState) {
            IntimateAgeRecapStoryScreenState.Loading -> transitionToReady(recap)
            is IntimateAgeRecapStoryScreenState.Ready -> Unit
        }
    }

    private fun transitionToReady(recap: IntimateAgeRecap) {
        viewModelScope.launch {
            // Any stage other than Started counts as no start date.
            val startedStage = intimateAgeProgressStageUseCase.getStage() as? IntimateAgeProgressStage.Started
            // Example: with no Started stage, daysToUnlock becomes 0 and the slides use the
            // current time as startDate.
            val daysToUnlock = startedStage?.startDate?.let { daysLeftUntilUnlock(it, timeProvider.nowWithOffset) }
                ?: ZERO_DAYS_TO_UNLOCK
            val startDate = startedStage?.startDate ?: timeProvider.nowWithOffset

            val slides = mapToSlides(recap, daysToUnlock, startDate)
            // Slides and their durations are set in one update, so the player receives the
            // durations together with the slides they time.
            _viewState.update {
                it.copy(
                    progressState = IntimateAgeRecapStoryProgressState.Start(
                        slides.mapToDurations()
                    ),
                    screenState = IntimateAgeRecapStoryScreenState.Ready(
                        slides = slides,
                    ),
                )
            }
            // Sent after the state switches to Ready, inside the same coroutine.
            analyticsSender.sendStartedEvent(storyType.toAnalyticsType(), recap)
        }
    }

    fun onPause() {
        // Before the slides exist there is no playback to pause or resume.
        if (isLoading()) return
        emitProgressState(IntimateAgeRecapStoryProgressState.Paused)
    }

    fun onResume() {
        if (isLoading()) return
        emitProgressState(IntimateAgeRecapStoryProgressState.Resumed)
    }

    fun onNext() {
        _viewState.update { currentState ->
            when (val currentScreenState = currentState.screenState) {
                IntimateAgeRecapStoryScreenState.Loading -> currentState
                is IntimateAgeRecapStoryScreenState.Ready -> {
                    // Example: with 3 slides at index 2, nextIndex is 3, which is above maxIndex
                    // 2, so progress becomes Finished and the index stays at 2.
                    val maxIndex = currentScreenState.slides.lastIndex
                    val nextIndex = currentScreenState.currentIndex + 1
                    if (nextIndex <= maxIndex) {
                        currentState.copy(
                            progressState = IntimateAgeRecapStoryProgressState.Next,
                            screenState = currentScreenState.copy(currentIndex = nextIndex),
                        )
                    } else {
                        currentState.copy(progressState = IntimateAgeRecapStoryProgressState.Finished)
                    }
                }
            }
        }
    }

    fun onPrevious() {
        _viewState.update { currentState ->
            when (val currentScreenState = currentState.screenState) {
                IntimateAgeRecapStoryScreenState.Loading -> currentState
                is IntimateAgeRecapStoryScreenState.Ready -> {
                    // On the first slide, the state is returned unchanged, so no Previous progress
                    // is emitted.
                    if (currentScreenState.currentIndex > 0) {
                        currentState.copy(
                            progressState = IntimateAgeRecapStoryProgressState.Previous,
                            screenState = currentScreenState.copy(currentIndex = currentScreenState.currentIndex - 1),
                        )
                    } else {
                        currentState
                    }
                }
            }
        }
    }

    /**
     * Analytics and the Finished state are set at once, while Close waits until markAsWatched
     * returns, so the step is recorded before the screen closes.
     */
    fun onEnd() {
        if (isLoading()) return
        analyticsSender.sendCompletedEvent(storyType.toAnalyticsType())
        emitProgressState(IntimateAgeRecapStoryProgressState.Finished)
        viewModelScope.launch {
            val recapStep = mapToIntimateAgeRecapStep(recapType)
            recapWatchedStepUseCase.markAsWatched(recapStep)
            sendEvent(IntimateAgeRecapStoryEvent.Close)
        }
    }

    /**
     * Closes without marking the step watched or sending the completed analytics event.
     */
    fun onClose() = sendEvent(IntimateAgeRecapStoryEvent.Close)

    /**
     * The retry gets no result back here; new data arrives through the observed recap flow and
     * goes through handleRecap.
     */
    fun onRetryClicked() {
        appScope.launch {
            syncIntimateAgeDataUseCase()
        }
    }

    private fun isLoading() = viewState.value.screenState is IntimateAgeRecapStoryScreenState.Loading

    private fun IntimateAgeRecapStoryTypeArg.toDomainType() = when (this) {
        IntimateAgeRecapStoryTypeArg.SEVEN -> IntimateAgeRecapType.FirstWeek
        IntimateAgeRecapStoryTypeArg.FOURTEEN -> IntimateAgeRecapType.SecondWeek
    }

    private fun IntimateAgeRecapStoryTypeArg.toAnalyticsType() = when (this) {
        IntimateAgeRecapStoryTypeArg.SEVEN -> IntimateAgeRecapStoryType.SevenDays
        IntimateAgeRecapStoryTypeArg.FOURTEEN -> IntimateAgeRecapStoryType.FourteenDays
    }

    /**
     * Changes only the progress state and keeps the current screen state and slide index.
     */
    private fun emitProgressState(state: IntimateAgeRecapStoryProgressState) {
        _viewState.update { it.copy(progressState = state) }
    }

    private fun sendEvent(event: IntimateAgeRecapStoryEvent) {
        _event.trySend(event)
    }
}
