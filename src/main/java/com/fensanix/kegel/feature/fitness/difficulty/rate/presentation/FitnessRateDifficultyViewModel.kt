/*
 * Handles the user's rating of how hard a fitness workout felt. Each rating is first reported to
 * analytics. An Easy rating asks the use case to raise the difficulty and Hard to lower it, while
 * Fine goes straight back to the main fitness screen. For Easy and Hard, the use case's result
 * picks the navigation event, which carries the direction. Screen state lives in a state flow,
 * while one-off navigation events pass through a channel exposed as a flow.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.presentation

import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.fitness.difficulty.common.model.FitnessRateDifficultyAction
import com.fensanix.kegel.feature.fitness.difficulty.rate.analitycs.mapper.mapToAnalytics
import com.fensanix.kegel.feature.fitness.difficulty.rate.analitycs.sender.FitnessRateDifficultyAnalyticsSender
import com.fensanix.kegel.feature.fitness.difficulty.rate.domain.model.FitnessDifficultyLevelChangeResult
import com.fensanix.kegel.feature.fitness.difficulty.rate.domain.usecase.ChangeCurrentFitnessDifficultyLevelUseCase
import com.fensanix.kegel.feature.fitness.difficulty.rate.presentation.model.FitnessRateDifficultyLevelUI
import com.fensanix.kegel.feature.fitness.difficulty.rate.presentation.model.FitnessRateDifficultyViewState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FitnessRateDifficultyViewModel(
    private val changeCurrentDifficultyLevelUseCase: ChangeCurrentFitnessDifficultyLevelUseCase,
    private val analyticsSender: FitnessRateDifficultyAnalyticsSender
) : BaseViewModel(){

    private val _viewState = MutableStateFlow(FitnessRateDifficultyViewState.initial)
    val viewState: StateFlow<FitnessRateDifficultyViewState>
        get() = _viewState.asStateFlow()

    /**
     * Created with default capacity, so this is a rendezvous channel: unlike the state flow, an
     * event is held for one receiver and never replayed to later collectors.
     */
    private val _event: Channel<NavigationEvent> = Channel()
    val event: Flow<NavigationEvent>
        get() = _event.receiveAsFlow()

    fun updateSubmitState() {
        // Passes true as the first constructor parameter of the view state and keeps every other
        // field as it is.
        _viewState.update { currentState ->
            currentState.copy(true)
        }
    }

    /**
     * Returns the launched Job; all the work runs in viewModelScope and stops if the view model is
     * cleared.
     */
    fun continueWithDifficultyLevel(level: FitnessRateDifficultyLevelUI) =
        viewModelScope.launch {
            // Runs before the level switch, so every rating is reported, including Fine, which
            // changes nothing.
            sendDifficultyRatingAnalytics(level)
            when (level) {
                FitnessRateDifficultyLevelUI.Easy -> {
                    val result = changeCurrentDifficultyLevelUseCase.increase()
                    handleResult(result, FitnessRateDifficultyAction.Increased)
                }

                FitnessRateDifficultyLevelUI.Fine -> {
                    emitEvent(NavigationEvent.MainFitness)
                }

                FitnessRateDifficultyLevelUI.Hard -> {
                    val result = changeCurrentDifficultyLevelUseCase.decrease()
                    handleResult(result, FitnessRateDifficultyAction.Decreased)
                }
            }
        }

    private suspend fun handleResult(
        result: FitnessDifficultyLevelChangeResult,
        rateDifficultyAction: FitnessRateDifficultyAction
    ) {
        // For example, an Easy rating with a Changed result sends MessageDifficulty(Increased),
        // while a NotChanged result sends CommentDifficulty(Increased).
        when (result) {
            FitnessDifficultyLevelChangeResult.Changed -> emitEvent(
                NavigationEvent.MessageDifficulty(
                    rateDifficultyAction
                )
            )

            FitnessDifficultyLevelChangeResult.NotChanged -> emitEvent(
                NavigationEvent.CommentDifficulty(
                    rateDifficultyAction
                )
            )
        }
    }

    private suspend fun emitEvent(value: NavigationEvent) {
        // Suspends the calling coroutine until a collector takes the event, because the channel
        // has no buffer.
        _event.send(value)
    }

    sealed class NavigationEvent {
        data class MessageDifficulty(val action: FitnessRateDifficultyAction) : NavigationEvent()
        data class CommentDifficulty(val action: FitnessRateDifficultyAction) : NavigationEvent()
        data object MainFitness : NavigationEvent()
    }

    private fun sendDifficultyRatingAnalytics(level: FitnessRateDifficultyLevelUI){
        // Maps the UI level to its analytics form before sending.
        analyticsSender.sentDifficultyRatingEvent(level.mapToAnalytics())
    }

}
