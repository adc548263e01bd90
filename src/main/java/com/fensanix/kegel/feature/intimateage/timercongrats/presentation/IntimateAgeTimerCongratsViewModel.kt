/*
 * Drives the countdown congratulations screen by mirroring a shared timer's events into a
 * four-field digit state and passing user actions outward. On creation it starts collecting the
 * timer's events in viewModelScope. Each tick becomes formatted days, hours, minutes and seconds,
 * and a finish resets the display to all zeros. The screen reads viewState, collects the one-shot
 * event flow for navigation, and calls onScreenShown and onFinishClicked.
 */
package com.fensanix.kegel.feature.intimateage.timercongrats.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.feature.intimateage.common.presentation.IntimateAgeTimerViewModel
import com.fensanix.kegel.feature.intimateage.common.presentation.converter.convertToTimerDigits
import com.fensanix.kegel.feature.intimateage.common.presentation.model.IntimateAgeTimerEvent
import com.fensanix.kegel.feature.intimateage.timercongrats.analytics.IntimateAgeTimerCongratsAnalyticsSender
import com.fensanix.kegel.feature.intimateage.timercongrats.presentation.model.IntimateAgeTimerCongratsEvent
import com.fensanix.kegel.feature.intimateage.timercongrats.presentation.model.IntimateAgeTimerCongratsViewState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IntimateAgeTimerCongratsViewModel(
    private val intimateAgeTimerViewModel: IntimateAgeTimerViewModel,
    private val analyticsSender: IntimateAgeTimerCongratsAnalyticsSender,
) : ViewModel() {

    private val _viewState = MutableStateFlow(IntimateAgeTimerCongratsViewState.Initial)
    /**
     * The channel is created without a buffer, so trySend hands Finish over only while a collector
     * is suspended waiting; otherwise the send does not go through. receiveAsFlow gives each event
     * to a single collector.
     */
    private val _event = Channel<IntimateAgeTimerCongratsEvent>()

    val viewState: StateFlow<IntimateAgeTimerCongratsViewState>
        get() = _viewState.asStateFlow()
    val event: Flow<IntimateAgeTimerCongratsEvent>
        get() = _event.receiveAsFlow()

    init {
        observeTimerEvents()
    }

    fun onScreenShown() {
        analyticsSender.sendCountdownShown()
    }

    fun onFinishClicked() {
        _event.trySend(IntimateAgeTimerCongratsEvent.Finish)
    }

    private fun observeTimerEvents() {
        viewModelScope.launch {
            // This collection runs until the ViewModel is cleared and viewModelScope is cancelled.
            intimateAgeTimerViewModel.events.collect { event ->
                _viewState.update { event.mapToViewState() }
            }
        }
    }

    private fun IntimateAgeTimerEvent.mapToViewState() = when (this) {
        is IntimateAgeTimerEvent.Tick -> IntimateAgeTimerCongratsViewState(
            days = convertToTimerDigits(days),
            hours = convertToTimerDigits(hours),
            minutes = convertToTimerDigits(minutes),
            seconds = convertToTimerDigits(seconds),
        )

        // A finished timer shows all zeros rather than the last tick's values.
        IntimateAgeTimerEvent.Finish -> IntimateAgeTimerCongratsViewState.Initial
    }
}
