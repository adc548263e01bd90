/*
 * Drives a meditation rating screen. On creation it loads the meditation's activity by id, puts
 * its title and image into the state, then reports a screen-shown analytics event. Rating changes
 * only toggle the continue button. Continuing sends a continue analytics event, then emits a
 * one-shot navigation event. The meditation name is read from the current state, so both steps
 * depend on loading having finished first.
 */
package com.fensanix.kegel.feature.meditations.rate.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.meditations.common.domain.usecase.GetMeditationActivityUseCase
import com.fensanix.kegel.feature.meditations.rate.analytics.MeditationRateAnalyticsSender
import com.fensanix.kegel.feature.meditations.rate.presentation.model.MeditationRateEvent
import com.fensanix.kegel.feature.meditations.rate.presentation.model.MeditationRateUIState
import com.fensanix.kegel.feature.meditations.rate.presentation.model.RateState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MeditationRateViewModel(
    private val meditationId: Int,
    private val getMeditationActivityUseCase: GetMeditationActivityUseCase,
    private val meditationRateAnalyticsSender: MeditationRateAnalyticsSender
) : BaseViewModel() {
    private val _viewState = MutableStateFlow(MeditationRateUIState.initial)
    val viewState: StateFlow<MeditationRateUIState>
        get() = _viewState.asStateFlow()

    /**
     * Default rendezvous channel: send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _event = Channel<MeditationRateEvent>()
    val event: Flow<MeditationRateEvent>
        get() = _event.receiveAsFlow()

    init {
        start()
    }

    fun handleRatingChanged(ratingValue: Float) {
        // E.g. 0.5 disables the button and 1.0 enables it.
        _viewState.update { state ->
            state.copy(isContinueButtonEnabled = ratingValue >= MIN_RATE_VALUE)
        }
    }

    fun continueWithRating(value: Float) {
        // Guard needed because meditationName throws while the state is still NotInitialized.
        if (_viewState.value.rateState !is RateState.Initialized) return
        viewModelScope.launch {
            // toInt truncates, so 4.9 becomes 4 and leads to Comment, not GoBack.
            val ratingValue = value.toInt()
            sendContinueEvent(ratingValue)
            computeNavigationEvent(ratingValue)
        }
    }

    private fun start() {
        viewModelScope.launch {
            // A null activity leaves the state NotInitialized with no shown event, so continuing
            // then does nothing.
            val activity = getMeditationActivityUseCase(meditationId) ?: return@launch
            _viewState.update { state ->
                state.copy(
                    rateState = RateState.Initialized(activity.title, activity.imageUrl)
                )
            }

            sendScreenShownEvent()
        }
    }

    private suspend fun computeNavigationEvent(rating: Int) {
        // Only 5 or more goes back; e.g. 3 emits Comment(3, name).
        val event = if (rating >= MAX_RATE_VALUE) {
            MeditationRateEvent.GoBack
        } else {
            MeditationRateEvent.Comment(rating, meditationName)
        }
        _event.send(event)
    }

    /**
     * Read fresh from the current state on each access, so it throws if called before loading.
     */
    private val meditationName: String
        get() = _viewState.value.rateState.meditationName

    private fun sendScreenShownEvent() {
        meditationRateAnalyticsSender.sendRateShownEvent(meditationName)
    }

    private fun sendContinueEvent(rating: Int) {
        meditationRateAnalyticsSender.sendRateContinueEvent(rating, meditationName)
    }
}

private const val MIN_RATE_VALUE = 1

private const val MAX_RATE_VALUE = 5
