/*
 * Decides at launch whether the app may continue. If the user already has access, it emits
 * StartCommonApp at once. Otherwise it starts a timer and syncs the subscription with the web, and
 * the sync result and the timer's events race to settle the screen. The outcome is either
 * StartCommonApp or an error screen carrying the user id. loadingJob ties the two paths together:
 * EndMainProgress cancels it, and EndErrorProgress checks whether it is still active.
 */
package com.fensanix.kegel.feature.launch.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NotFoundFailure
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.launch.analytics.LaunchSyncInfoAnalyticsSender
import com.fensanix.kegel.feature.launch.domain.usecase.HasUserAccessLaunchUseCase
import com.fensanix.kegel.feature.launch.domain.usecase.HasValidSubscriptionDataLaunchUseCase
import com.fensanix.kegel.feature.launch.presentation.LaunchSyncInfoTimerViewModel.StartTimerSource
import com.fensanix.kegel.feature.launch.presentation.LaunchSyncInfoTimerViewModel.TimerEvent.EndErrorProgress
import com.fensanix.kegel.feature.launch.presentation.LaunchSyncInfoTimerViewModel.TimerEvent.EndMainProgress
import com.fensanix.kegel.feature.launch.presentation.LaunchSyncInfoTimerViewModel.TimerEvent.StartMainProgress
import com.fensanix.kegel.feature.launch.presentation.model.ScreenState
import com.fensanix.kegel.feature.launch.presentation.model.ViewState
import com.github.michaelbull.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LaunchSyncInfoViewModel(
    private val timerViewModel: LaunchSyncInfoTimerViewModel,
    private val hasUserAccessLaunchUseCase: HasUserAccessLaunchUseCase,
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val hasValidSubscriptionDataLaunchUseCase: HasValidSubscriptionDataLaunchUseCase,
    private val launchSyncInfoAnalyticsSender: LaunchSyncInfoAnalyticsSender,
) : BaseViewModel() {

    /**
     * Holds the coroutine for the latest access check and sync. Each start replaces it, and it is
     * cancelled when the main timer ends.
     */
    private var loadingJob: Job? = null

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.initial)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()
    private val currentScreenState: ScreenState
        get() = _viewState.value.state

    /**
     * A default Channel has no buffer, so send suspends until the UI receives. With receiveAsFlow,
     * each event reaches one collector and is not replayed.
     */
    private val _intentEvent = Channel<IntentEvent>()
    val intentEvent: Flow<IntentEvent> = _intentEvent.receiveAsFlow()

    init {
        // The timer gets this scope before its events are collected and before start can call
        // startTimer.
        timerViewModel.init(viewModelScope)
        subscribeTimerEvents()
        start(StartTimerSource.Main)
    }

    private fun subscribeTimerEvents() {
        viewModelScope.launch {
            timerViewModel.timerFlow.collect { event ->
                when (event) {
                    EndMainProgress -> {
                        // The main timer ran out, so the pending sync is dropped. Stored
                        // subscription data then decides between continuing and the timeout error.
                        loadingJob?.cancel()
                        if (hasValidSubscriptionDataLaunchUseCase()) {
                            startCommonAppLogic()
                        } else {
                            launchSyncInfoAnalyticsSender.sendRequestTimeoutSubInfoShownEvent()
                            updateViewState(ScreenState.Error(false, getUserIdUseCase()))
                        }
                    }

                    StartMainProgress -> updateViewState(ScreenState.Loading(true))

                    EndErrorProgress -> {
                        val state = currentScreenState
                        // A retry's timer has ended, and the spinner stays only while the sync is
                        // still running. For example, if the sync is still pending, progress stays
                        // true until handleResponse later continues or calls showErrorIfNeeded.
                        updateViewState(state.toSameState(isProgressVisible = loadingJob?.isActive == true))
                    }
                }
            }
        }
    }

    fun retry() {
        launchSyncInfoAnalyticsSender.sendConnectionErrorSubInfoRetryTappedEvent()
        // The current screen shows the spinner at once, before the new sync begins.
        updateViewState(currentScreenState.toSameState(isProgressVisible = true))
        start(StartTimerSource.Error)
    }

    fun contactSupport() {
        launchSyncInfoAnalyticsSender.sendConnectionErrorSubInfoSupportTappedEvent()

        viewModelScope.launch {
            _intentEvent.send(IntentEvent.OpenMail(userId = getUserIdUseCase()))
        }
    }

    private fun start(startTimerSource: StartTimerSource) {
        // The source is passed along so that handleResponse can tell a first attempt from a retry.
        loadingJob = viewModelScope.launch {
            if (hasUserAccessLaunchUseCase()) {
                startCommonAppLogic()
            } else {
                timerViewModel.startTimer(startTimerSource)
                val response = syncWithWebSubscriptionUseCase()
                handleResponse(response, startTimerSource)
            }
        }
    }

    private suspend fun handleResponse(
        result: Result<Boolean, Failure>,
        startTimerSource: StartTimerSource,
    ) {
        if (result.isOk) {
            startCommonAppLogic()
        } else {
            val error = result.error
            val isNotFoundError = error is NotFoundFailure
            if (isNotFoundError) launchSyncInfoAnalyticsSender.sendSubInfoUserNotFoundEvent()

            // A NotFoundFailure always continues. Any other failure continues only if valid
            // subscription data is stored. For example, a network failure with no stored data
            // sends the connection-error event and goes to showErrorIfNeeded.
            if (isNotFoundError || hasValidSubscriptionDataLaunchUseCase()) {
                startCommonAppLogic()
            } else {
                launchSyncInfoAnalyticsSender.sendConnectionErrorSubInfoShownEvent(error)
                showErrorIfNeeded(startTimerSource)
            }
        }
    }

    private suspend fun startCommonAppLogic() {
        // All three success paths lead here: the access check, a successful sync, and the fallback
        // when the timer ends.
        timerViewModel.stop()
        _intentEvent.send(IntentEvent.StartCommonApp)
    }

    // While a retry's timer is still running, the error screen is not shown yet.
    private fun showErrorIfNeeded(startTimerSource: StartTimerSource) {
        // For a Main start, needShow is always true. For an Error start whose timer is still
        // active, needShow is false and the screen is left unchanged.
        val needShow = !(startTimerSource == StartTimerSource.Error && timerViewModel.isTimerActive())
        if (needShow) {
            timerViewModel.stop()
            updateViewState(ScreenState.Error(false, getUserIdUseCase()))
        }
    }

    private fun updateViewState(screenState: ScreenState) {
        // update applies the copy atomically, changing only the state field and keeping the other
        // ViewState fields.
        _viewState.update { it.copy(state = screenState) }
    }

    sealed class IntentEvent {
        data class OpenMail(val userId: String) : IntentEvent()

        data object StartCommonApp : IntentEvent()
    }
}
