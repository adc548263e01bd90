/*
 * Drives the screen shown after a stretching workout, deciding whether to ask for a rating and
 * where to go on continue. On creation, start loads the completed-workout count and program
 * difficulty on the IO dispatcher, then asks GetIsNeedWorkoutRateUseCase whether to rate. It then
 * logs the matching shown event and publishes the rate visibility and button state in viewState.
 * The UI reports rating changes to handleRatingChanged and the final value to continueWithRating.
 * That method sends one navigation event through a channel and logs the continue event when the
 * rating was visible.
 */
package com.fensanix.kegel.stretching.rate.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetStretchingWorkoutCompletesCountUseCase
import com.fensanix.kegel.stretching.rate.analytics.StretchingRateAnalyticsSender
import com.fensanix.kegel.stretching.rate.domain.usecase.GetCurrentProgramDifficultyUseCase
import com.fensanix.kegel.stretching.rate.domain.usecase.GetIsNeedWorkoutRateUseCase
import com.fensanix.kegel.stretching.rate.presentation.model.StretchingRateUIState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val MIN_RATE_VALUE = 1
private const val MAX_RATE_VALUE = 5

class StretchingRateViewModel(
    private val getIsNeedWorkoutRateUseCase: GetIsNeedWorkoutRateUseCase,
    private val stretchingRateAnalyticsSender: StretchingRateAnalyticsSender,
    private val getStretchingWorkoutCompletesCountUseCase: GetStretchingWorkoutCompletesCountUseCase,
    private val getCurrentProgramDifficultyUseCase: GetCurrentProgramDifficultyUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {
    /**
     * Set by loadInitData and read by both analytics helpers; reading them before start assigns
     * them throws, since they are lateinit.
     */
    private lateinit var difficulty: DifficultyLevel
    private lateinit var number: String

    private val _viewState = MutableStateFlow(StretchingRateUIState.initial)
    val viewState: StateFlow<StretchingRateUIState>
        get() = _viewState.asStateFlow()

    /**
     * Channel hands each navigation event to one collector once, instead of replaying the latest
     * value the way the state flow does.
     */
    private val _event = Channel<StretchingRateEvent>()
    val event: Flow<StretchingRateEvent>
        get() = _event.receiveAsFlow()

    init {
        start()
    }

    fun handleRatingChanged(ratingValue: Float) {
        _viewState.update {
            // Any rating of at least 1 enables Continue, while 0.5 leaves it disabled.
            it.copy(isContinueButtonEnabled = ratingValue >= MIN_RATE_VALUE)
        }
    }

    fun continueWithRating(value: Float) {
        viewModelScope.launch {
            val isRateVisible = _viewState.value.isRateVisible
            val nextEvent = if (isRateVisible) {
                // The float rating is truncated, so 4.5 becomes 4 and leads to Comment(4); only 5
                // leads to RateDifficulty.
                if (value.toInt() >= MAX_RATE_VALUE) {
                    StretchingRateEvent.RateDifficulty
                } else {
                    StretchingRateEvent.Comment(value.toInt())
                }
            } else {
                StretchingRateEvent.GoBack
            }
            // Navigation is sent before analytics; with the default rendezvous channel, send
            // suspends until a collector takes the event.
            _event.send(nextEvent)
            if (isRateVisible) {
                sendContinueEvent(value)
            }
        }
    }

    private fun start() {
        viewModelScope.launch(dispatcherProvider.io) {
            loadInitData()

            val isNeedWorkoutRate = getIsNeedWorkoutRateUseCase()

            sendScreenShownEvent(isNeedWorkoutRate)

            _viewState.update {
                // When a rating is needed, Continue starts disabled until a rating of 1 or more
                // arrives; otherwise it is enabled at once.
                it.copy(isRateVisible = isNeedWorkoutRate, isContinueButtonEnabled = !isNeedWorkoutRate)
            }
        }
    }

    private suspend fun loadInitData() {
        number = getStretchingWorkoutCompletesCountUseCase().toString()
        // An unmatched program index gives null, which falls back to INTERMEDIATE.
        difficulty = getCurrentProgramDifficultyUseCase.invoke() ?: DifficultyLevel.INTERMEDIATE
    }

    private fun sendScreenShownEvent(isNeedWorkoutRate: Boolean) {
        if (isNeedWorkoutRate) {
            stretchingRateAnalyticsSender.sendRateShownEvent(
                stretchingNumber = number,
                difficulty = difficulty
            )
        } else {
            stretchingRateAnalyticsSender.sendCompleteShownEvent(
                stretchingNumber = number,
                difficulty = difficulty
            )
        }
    }

    private fun sendContinueEvent(rate: Float) {
        stretchingRateAnalyticsSender.sendRateContinueEvent(
            rate = rate.toInt(),
            stretchingNumber = number,
            difficulty = difficulty
        )
    }

    sealed class StretchingRateEvent {
        data object GoBack : StretchingRateEvent()
        data object RateDifficulty : StretchingRateEvent()
        data class Comment(val rating: Int) : StretchingRateEvent()
    }
}
