/*
 * Drives the meditation screen: on creation it loads the activity by id, puts it into view state
 * and sends an open analytics event, while a time manager is started whose emissions send a
 * "started" event. The UI reads viewState and one-shot events. When the meditation ends or is
 * skipped, the activity is marked completed and either a back or a rate-screen event follows.
 * Every analytics event is named by the title in view state.
 */
package com.fensanix.kegel.feature.meditations.meditation.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.meditations.common.domain.usecase.GetMeditationActivityUseCase
import com.fensanix.kegel.feature.meditations.meditation.analytics.MeditationAnalyticsSender
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.SetMeditationActivityAsCompletedUseCase
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.SetMeditationActivityPlayingTimeUseCase
import com.fensanix.kegel.feature.meditations.meditation.presentation.manager.MeditationTimeManager
import com.fensanix.kegel.feature.meditations.meditation.presentation.mapper.mapToActivityUi
import com.fensanix.kegel.feature.meditations.meditation.presentation.model.MeditationEvent
import com.fensanix.kegel.feature.meditations.meditation.presentation.model.MeditationViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MeditationViewModel(
    private val activityId: Int,
    private val getMeditationActivityUseCase: GetMeditationActivityUseCase,
    private val saveMeditationActivityPlayingTimeUseCase: SetMeditationActivityPlayingTimeUseCase,
    private val setMeditationActivityAsCompletedUseCase: SetMeditationActivityAsCompletedUseCase,
    private val meditationAnalyticsSender: MeditationAnalyticsSender,
    private val meditationTimeManager: MeditationTimeManager,
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(MeditationViewState.init())
    /**
     * Default capacity means send suspends until the UI receives, and each event reaches only one
     * collector.
     */
    private val _event = Channel<MeditationEvent>()
    val viewState = _viewState.asStateFlow()
    val event = _event.receiveAsFlow()

    init {
        viewModelScope.launch {
            val activity = getMeditationActivityUseCase(activityId)
            // A missing activity leaves data null, so analytics names become "" and navigation
            // later picks the rate screen.
            _viewState.update { it.copy(data = activity?.let(::mapToActivityUi)) }
            meditationAnalyticsSender.sendMeditationOpenEvent(analyticsMeditationName)
        }
        collectTimeEvents()
        startAnalytics()
    }

    private val analyticsMeditationName get() = _viewState.value.data?.title ?: ""

    fun saveCurrentActivityProgress(playingTime: Long?) {
        // A null playing time saves nothing.
        playingTime ?: return
        // Launched outside viewModelScope so the save is not cancelled when the ViewModel is cleared
        CoroutineScope(SupervisorJob()).launch {
            saveMeditationActivityPlayingTimeUseCase(activityId, playingTime)
        }
    }

    fun updateProgressAndShowEndScreen() {
        viewModelScope.launch {
            // Runs before the completed flag is set; if no started event was sent, the timer is
            // stopped and a skipped event replaces it.
            sendSkipAnalyticsIfNeeded()
            _viewState.update { it.copy(isMeditationCompleted = true) }
            setMeditationActivityAsCompletedUseCase(activityId)
            // Decided from wasCompleted as loaded at init, which the completion call above does
            // not change in view state.
            emitEvent(navigationEvent)
        }
    }

    private suspend fun emitEvent(value: MeditationEvent) {
        _event.send(value)
    }

    /**
     * First completion (wasCompleted false) shows ShowRateScreen(activityId); replaying an already
     * completed one just navigates back.
     */
    private val navigationEvent: MeditationEvent
        get() = if (_viewState.value.data?.wasCompleted == true) {
            MeditationEvent.NavigateBack
        } else {
            MeditationEvent.ShowRateScreen(activityId)
        }

    private fun startAnalytics() {
        viewModelScope.launch {
            meditationTimeManager.start()
        }
    }

    private fun collectTimeEvents() {
        viewModelScope.launch {
            meditationTimeManager.flow.collect {
                // Sent once per emission of the manager's flow; no de-duplication happens here.
                meditationAnalyticsSender.sendMeditationStartedEvent(analyticsMeditationName)
            }
        }
    }

    private fun sendSkipAnalyticsIfNeeded() {
        // The manager's flag is the only record of whether the started event went out.
        if (!meditationTimeManager.meditationStartedEventWasSent) {
            meditationTimeManager.stop()
            meditationAnalyticsSender.sendMeditationSkippedEvent(analyticsMeditationName)
        }
    }

    fun sendCloseAnalyticsEvent() {
        meditationAnalyticsSender.sendMeditationClosedEvent(analyticsMeditationName)
    }

}
