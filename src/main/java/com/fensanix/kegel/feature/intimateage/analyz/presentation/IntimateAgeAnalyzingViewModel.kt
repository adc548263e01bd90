/*
 * Drives the intimate-age analyzing screen: a timer shows phase texts and progress while a data
 * sync runs in the app-wide scope, and progress completes only when the timer has finished and the
 * stored user age counts as current. Timer states reach the Analyzing view state through
 * collectTimerState. Sync statuses arrive through collectSyncUserAgeDataEvents, which either runs
 * the sync again, completes the progress, or swaps in a NoWifi or ConnectionError state. Each sync
 * outcome is held back until a minimum time since the sync started has passed. onCleared cancels
 * the jobs the class keeps.
 */
package com.fensanix.kegel.feature.intimateage.analyz.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.R
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NetworkFailure
import com.fensanix.kegel.common.result.NetworkTimeout
import com.fensanix.kegel.common.result.NetworkUnavailableFailure
import com.fensanix.kegel.common.result.NotFoundFailure
import com.fensanix.kegel.common.result.ParsingFailure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.common.result.UnknownFailure
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.model.sync.IntimateAgeDataSyncState
import com.fensanix.kegel.core.intimateage.domain.usecase.recount.ResetRecountStateUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.sync.SyncIntimateAgeDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.intimateage.analyz.analytics.IntimateAgeAnalyzingAnalyticsSender
import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.IntimateAgeAnalyzingEvent
import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.IntimateAgeAnalyzingLoadingState
import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.IntimateAgeAnalyzingViewState
import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.WaitingDotsState
import com.fensanix.kegel.feature.intimateage.analyz.presentation.viewmodel.IntimateAgeAnalyzingTimerViewModel
import com.fensanix.kegel.feature.intimateage.common.analytics.mapToAnalyticsErrorReason
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Sync calls run in appScope, while timer collection and the dots animation run in viewModelScope,
 * which is cancelled together with the ViewModel.
 */
class IntimateAgeAnalyzingViewModel(
    private val syncIntimateAgeDataUseCase: SyncIntimateAgeDataUseCase,
    private val intimateAgeUserAgeUseCase: IntimateAgeUserAgeUseCase,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val resetRecountStateUseCase: ResetRecountStateUseCase,
    private val timerViewModel: IntimateAgeAnalyzingTimerViewModel,
    private val timeProvider: TimeProvider,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val analyticsSender: IntimateAgeAnalyzingAnalyticsSender,
    private val appScope: CoroutineScope
) : ViewModel() {

    /**
     * Written only by updateLoadingState, retry, handleSyncFailedState and emitFinishProgress.
     * Timer and dots updates change it only while it is Analyzing.
     */
    private val _viewState = MutableStateFlow<IntimateAgeAnalyzingViewState>(
        IntimateAgeAnalyzingViewState.initial
    )
    val viewState: StateFlow<IntimateAgeAnalyzingViewState> = _viewState.asStateFlow()

    /**
     * A default Channel() is a rendezvous channel, so trySend delivers an event only if a
     * collector is suspended waiting at that moment; otherwise the event is dropped.
     */
    private val _event = Channel<IntimateAgeAnalyzingEvent>()
    val event: Flow<IntimateAgeAnalyzingEvent> = _event.receiveAsFlow()

    private var timerJob: Job? = null
    private var dotsJob: Job? = null
    private var syncUserAgeDataJob: Job? = null
    /**
     * Set by each runAnalysis that actually starts a sync, and read by getDelaySyncTime. Stays 0
     * until the first such run.
     */
    private var startSyncTimeMillis: Long = 0

    init {
        // The timer is started before its state is collected, so the collector's first value is
        // the timer's current state.
        timerViewModel.start(viewModelScope)
        collectTimerState()
        // The sync runs in appScope, so it is not tied to viewModelScope; the status collector
        // below starts only after the first runAnalysis returns.
        // This job runs in appScope, so onCleared has to cancel it
        // explicitly or it keeps collecting after the screen is gone.
        val statusCollectorJob = appScope.launch(start = CoroutineStart.LAZY) {
            collectSyncUserAgeDataEvents()
        }
        syncUserAgeDataJob = statusCollectorJob
        appScope.launch {
            runAnalysis()
            statusCollectorJob.start()
        }
    }

    fun onScreenShown() {
        analyticsSender.sendAnalyzingShown()
    }

    fun onClose() {
        _event.trySend(IntimateAgeAnalyzingEvent.Close)
    }

    /**
     * Stops the timer collection and dots before a new sync pass. Error states only get
     * isLoading set; an Analyzing state stays as it is.
     */
    fun retry() {
        clearAllJobs()
        // The chosen state is computed from a snapshot and then written unconditionally, so a
        // write made between these two steps would be overwritten.
        val newState = when (val state = _viewState.value) {
            is IntimateAgeAnalyzingViewState.Analyzing -> state
            is IntimateAgeAnalyzingViewState.ConnectionError -> state.copy(isLoading = true)
            is IntimateAgeAnalyzingViewState.NoWifi -> state.copy(
                state = state.state.copy(isLoading = true)
            )
        }
        _viewState.update { newState }
        appScope.launch {
            runAnalysis()
        }
    }

    fun onProgressFinished() {
        viewModelScope.launch {
            // Without current age data nothing happens: the stage is not unlocked and no
            // navigation event is sent.
            if (!isUseAgeDataActual()) return@launch

            intimateAgeProgressStageUseCase.unlockFinished()
            resetRecountStateUseCase()
            _event.trySend(IntimateAgeAnalyzingEvent.NavigateToMainScreen)
        }
    }

    private fun collectTimerState() {
        timerJob = timerViewModel.state
            .onEach { timerState ->
                updateLoadingState { it.applyTimerState(timerState) }
                // Runs after the loading-state update, so on Finished the close-button change is
                // applied first and emitFinishProgress may then replace the whole state.
                handleTimerFinishedState(timerState)
            }
            .launchIn(viewModelScope)
    }

    private suspend fun handleTimerFinishedState(timerState: IntimateAgeAnalyzingTimerViewModel.TimerState) {
        when (timerState) {
            IntimateAgeAnalyzingTimerViewModel.TimerState.Finished -> {
                // Once the timer finishes, either the final progress is shown or, if the age data
                // is still stale, the waiting dots run until the sync idle handler finishes the
                // screen.
                if (isUseAgeDataActual()) {
                    stopDotsAndFinish()
                    return
                } else {
                    startDotsAnimation()
                }
            }

            is IntimateAgeAnalyzingTimerViewModel.TimerState.Running.PhaseThree,
            is IntimateAgeAnalyzingTimerViewModel.TimerState.Running.PhaseTwo,
            is IntimateAgeAnalyzingTimerViewModel.TimerState.Running.PhaseOne -> {}
        }
    }

    private fun startDotsAnimation() {
        dotsJob = viewModelScope.launch {
            // Cycles through the dots states endlessly, one step every 500 ms
            var iterator = dotsCycle.iterator()
            while (true) {
                // An exhausted iterator is recreated, so the cycle restarts from its first
                // element.
                while (!iterator.hasNext()) {
                    iterator = dotsCycle.iterator()
                }
                val dotsState = iterator.next()
                // The delay comes before the update, so the first dots state appears 500 ms after
                // the animation starts.
                delay(500L.milliseconds)
                updateLoadingState { loadingState ->
                    loadingState.copy(waitingDotsState = dotsState)
                }
            }
        }
    }

    private fun stopDotsAndFinish() {
        stopDotsAnimation()
        emitFinishProgress()
    }

    private fun updateLoadingState(transform: (IntimateAgeAnalyzingLoadingState) -> IntimateAgeAnalyzingLoadingState) {
        // In ConnectionError and NoWifi the transform is dropped, so timer phases and dots steps
        // received during an error are lost.
        when (val current = _viewState.value) {
            is IntimateAgeAnalyzingViewState.Analyzing ->
                _viewState.value = current.copy(data = transform(current.data))

            is IntimateAgeAnalyzingViewState.ConnectionError,
            is IntimateAgeAnalyzingViewState.NoWifi -> Unit
        }
    }

    /**
     * Only PhaseOne moves the bar, to 0.9 over the timer's own duration. PhaseTwo and PhaseThree
     * change only the text, and Finished only shows the close button.
     */
    private fun IntimateAgeAnalyzingLoadingState.applyTimerState(
        state: IntimateAgeAnalyzingTimerViewModel.TimerState,
    ) = when (state) {
        is IntimateAgeAnalyzingTimerViewModel.TimerState.Running.PhaseThree -> copy(
            currentTextRes = R.string.ia_sync_title3
        )

        is IntimateAgeAnalyzingTimerViewModel.TimerState.Running.PhaseTwo -> copy(
            currentTextRes = R.string.ia_sync_title2
        )

        is IntimateAgeAnalyzingTimerViewModel.TimerState.Running.PhaseOne -> copy(
            currentTextRes = R.string.ia_sync_title1,
            progress = 0.9f,
            progressAnimDurationMs = state.timerDurationMs
        )

        IntimateAgeAnalyzingTimerViewModel.TimerState.Finished -> copy(isCloseButtonVisible = true)
    }

    /**
     * Suspends for as long as the status flow emits, which ends only when syncUserAgeDataJob is
     * cancelled in onCleared.
     */
    private suspend fun collectSyncUserAgeDataEvents() {
        syncIntimateAgeDataUseCase
            .syncStatusFlow
            .collect { state ->
                when (state) {
                    IntimateAgeDataSyncState.Idle -> handleSyncIdleState()
                    // InProgress changes nothing, so the screen keeps showing whatever state it
                    // already has.
                    IntimateAgeDataSyncState.InProgress -> {

                    }

                    is IntimateAgeDataSyncState.Failed -> handleSyncFailedState(state.reason)
                }
            }
    }

    /**
     * Example: in Analyzing, with the sync started at 1000 and the clock now at 4000, elapsed is
     * 3000 and the wait is 7000. In an error state with 5000 elapsed, 3000 − 5000 is clamped to 0.
     */
    private fun getDelaySyncTime(): Long {
        val minimumDelay = when (_viewState.value) {
            is IntimateAgeAnalyzingViewState.Analyzing -> 10000L
            else -> 3000L
        }

        val elapsed = timeProvider.currentTimeMillis - startSyncTimeMillis
        val remaining = minimumDelay - elapsed
        return remaining.coerceAtLeast(0L)
    }

    private suspend fun handleSyncIdleState() {
        delay(getDelaySyncTime().milliseconds)
        // With stale data or a running timer, the sync is requested again. runAnalysis may still
        // skip it when the data is current and the stage is not InAgeRecount.
        if (!isUseAgeDataActual() || timerViewModel.state.value !is IntimateAgeAnalyzingTimerViewModel.TimerState.Finished) {
            runAnalysis()
        } else {
            // Stops the timer collection and dots first, so no later timer or dots update can
            // overwrite the final state.
            clearAllJobs()
            emitFinishProgress()
        }
    }

    private suspend fun handleSyncFailedState(reason: Failure) {
        // Analytics are sent immediately, before the minimum-display delay.
        analyticsSender.sendAnalyzingError(reason.mapToAnalyticsErrorReason())
        delay(getDelaySyncTime().milliseconds)

        // A null user id becomes an empty string in the error states.
        val userId = getUserIdUseCase().orEmpty()

        // The when is an expression, so it must cover every Failure subtype to compile.
        // Connectivity failures map to NoWifi and all others to ConnectionError, both with
        // isLoading false to end a retry spinner.
        val newState = when (reason) {
            is NetworkFailure,
            is NetworkUnavailableFailure -> {

                IntimateAgeAnalyzingViewState.NoWifi(
                    state = NoWiFiViewState(
                        isLoading = false,
                        userId = userId,
                    ),
                )
            }

            is NetworkTimeout,
            is ParsingFailure,
            is UnknownFailure,
            is NotFoundFailure,
            is ResponseFailure -> {

                IntimateAgeAnalyzingViewState.ConnectionError(
                    userId = userId,
                    isLoading = false,
                )
            }
        }
        _viewState.update { newState }
    }

    private suspend fun isUseAgeDataActual(): Boolean {
        // Without a stored user age, the data is never current.
        val userAge = intimateAgeUserAgeUseCase.getUserAge() ?: return false
        val previousStageDate =
            (intimateAgeProgressStageUseCase.getStage() as? IntimateAgeProgressStage.InAgeRecount)?.previousAgeDate
        // Outside InAgeRecount, or with no previous date, any stored age is current. During a
        // recount, the age is current only if it was calculated after previousAgeDate.
        return previousStageDate == null || previousStageDate.isBefore(userAge.calculationDate)
    }

    private suspend fun runAnalysis() {
        // A sync is skipped only when the data is current and no recount is in progress. Stale
        // data always triggers a sync.
        if (isUseAgeDataActual()) {
            val currentStage = intimateAgeProgressStageUseCase.getStage()
            if (currentStage !is IntimateAgeProgressStage.InAgeRecount) return
        }
        // Recorded before the invoke call, so the minimum delay also counts the time the sync call
        // itself takes.
        startSyncTimeMillis = timeProvider.currentTimeMillis
        syncIntimateAgeDataUseCase.invoke()
    }

    private fun emitFinishProgress() {
        // Replaces any state, including an error state, and animates the bar from 0.9 to 1.0 over
        // 1000 ms with the last dots state fixed.
        val newViewState = IntimateAgeAnalyzingViewState.Analyzing(
            data = IntimateAgeAnalyzingLoadingState(
                currentTextRes = R.string.ia_sync_title3,
                initialProgress = 0.9f,
                progress = 1.0f,
                isCloseButtonVisible = true,
                waitingDotsState = WaitingDotsState.Third,
                progressAnimDurationMs = 1000L
            )
        )
        _viewState.update { newViewState }
    }

    /**
     * The sync status collector is not touched here, so it keeps running across retries.
     */
    private fun clearAllJobs() {
        timerJob?.cancel()
        timerJob = null
        stopDotsAnimation()
    }

    private fun stopDotsAnimation() {
        dotsJob?.cancel()
        dotsJob = null
    }


    /**
     * appScope is not cancelled with the ViewModel, so the status collector is cancelled here by
     * hand.
     */
    override fun onCleared() {
        super.onCleared()
        clearAllJobs()
        syncUserAgeDataJob?.cancel()
        syncUserAgeDataJob = null
    }
}
