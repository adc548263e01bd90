/*
 * Drives the screen shown after a workout. On creation it loads the completed-workout count and
 * the program difficulty, asks whether a rating is due, sends a shown analytics event and sets the
 * view state. The UI then reports rating changes and a continue tap, and the tap becomes one
 * navigation event sent on a channel. number and difficulty are lateinit and are set only by
 * loadInitData, so the analytics calls rely on start having loaded them first.
 */
package com.fensanix.kegel.feature.fitness.rate.presentation

import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetFitnessWorkoutCompletesCountUseCase
import com.fensanix.kegel.feature.fitness.main.domain.usecase.SubscribeCurrentFitnessProgramUseCase
import com.fensanix.kegel.feature.fitness.rate.analytics.FitnessCompleteAnalyticsSender
import com.fensanix.kegel.feature.fitness.rate.domain.usecase.GetIsNeedWorkoutRateUseCase
import com.fensanix.kegel.feature.fitness.rate.presentation.model.FitnessRateUIState
import com.fensanix.kegel.framework.di.DispatcherProvider

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FitnessRateViewModel(
    private val getIsNeedWorkoutRateUseCase: GetIsNeedWorkoutRateUseCase,
    private val getFitnessWorkoutCompletesCountUseCase: GetFitnessWorkoutCompletesCountUseCase,
    private val subscribeCurrentFitnessProgramUseCase: SubscribeCurrentFitnessProgramUseCase,
    private val analyticsSender: FitnessCompleteAnalyticsSender,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(FitnessRateUIState.initial)
    val viewState: StateFlow<FitnessRateUIState> get() = _viewState.asStateFlow()

    private val _event = Channel<FitnessRateEvent>()
    val event: Flow<FitnessRateEvent> get() = _event.receiveAsFlow()

    /**
     * Set by loadInitData on the io dispatcher and read by both analytics methods; isRateVisible
     * becomes true only after they are assigned.
     */
    private lateinit var number: String
    private lateinit var difficulty: DifficultyLevel

    init {
        start()
    }

    fun handleRatingChanged(ratingValue: Float) {
        // Any rating of at least 1 enables continue, so 0 keeps the button disabled.
        _viewState.update { it.copy(isContinueButtonEnabled = ratingValue >= MIN_RATE_VALUE) }
    }

    fun continueWithRating(value: Float) {
        viewModelScope.launch {
            // Choice of event: with the prompt visible, a rating that truncates to 5 or more (e.g.
            // 5.0) gives RateDifficulty and 3.7 gives Comment(3); without the prompt it is GoBack
            // and no analytics is sent.
            val isNeedShowRate = viewState.value.isRateVisible
            val rating = value.toInt()
            if (isNeedShowRate) sendContinueEvent(value)
            _event.send(
                if (isNeedShowRate && rating >= MAX_RATE_VALUE) FitnessRateEvent.RateDifficulty
                else if (isNeedShowRate) FitnessRateEvent.Comment(rating)
                else FitnessRateEvent.GoBack,
            )
        }
    }

    private fun start() {
        viewModelScope.launch(dispatcherProvider.io) {
            loadInitData()
            val isNeedRate = getIsNeedWorkoutRateUseCase()
            sendScreenShownEvent(isNeedRate)
            // Continue starts enabled when no rating is asked, so the user can leave without
            // touching the rating.
            _viewState.update {
                it.copy(
                    isRateVisible = isNeedRate,
                    isContinueButtonEnabled = !isNeedRate,
                )
            }
        }
    }

    private suspend fun loadInitData() {
        number = getFitnessWorkoutCompletesCountUseCase().toString()
        // Takes only the first emitted program from the subscription and does not keep collecting
        // the flow.
        difficulty = subscribeCurrentFitnessProgramUseCase().first().difficultyLevel
    }

    private fun sendScreenShownEvent(isNeedRate: Boolean) {
        if (isNeedRate) analyticsSender.sendRateShownEvent(number, difficulty)
        else analyticsSender.sendCompleteShownEvent(number, difficulty)
    }

    private fun sendContinueEvent(rate: Float) {
        val rating = rate.toInt()
        analyticsSender.sendRateContinueEvent(rating, number, difficulty)
    }

    sealed class FitnessRateEvent {
        data class Comment(val rating: Int) : FitnessRateEvent()
        data object GoBack : FitnessRateEvent()
        data object RateDifficulty : FitnessRateEvent()
    }
}

private const val MAX_RATE_VALUE = 5

private const val MIN_RATE_VALUE = 1
