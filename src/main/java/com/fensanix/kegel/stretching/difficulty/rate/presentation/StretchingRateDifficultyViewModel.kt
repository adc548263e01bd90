/*
 * Drives a screen where the user rates how hard a stretching session felt. Each rating is reported
 * to analytics first. Easy then raises the difficulty level through the use case, Hard lowers it,
 * and Fine navigates straight to main stretching. The use case result decides which one-off
 * navigation event is sent through a channel. That channel is kept apart from the view state,
 * which only tracks whether submit is enabled.
 */
package com.fensanix.kegel.stretching.difficulty.rate.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.stretching.difficulty.common.model.RateDifficultyAction
import com.fensanix.kegel.stretching.difficulty.rate.analitycs.mapper.mapToAnalytics
import com.fensanix.kegel.stretching.difficulty.rate.analitycs.sender.StretchingRateDifficultyAnalyticsSender
import com.fensanix.kegel.stretching.difficulty.rate.domain.model.DifficultyLevelChangeResult
import com.fensanix.kegel.stretching.difficulty.rate.domain.usecase.ChangeCurrentDifficultyLevelUseCase
import com.fensanix.kegel.stretching.difficulty.rate.presentation.model.RateDifficultyLevelUI
import com.fensanix.kegel.stretching.difficulty.rate.presentation.model.StretchingRateDifficultyViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StretchingRateDifficultyViewModel(
    private val changeCurrentDifficultyLevelUseCase: ChangeCurrentDifficultyLevelUseCase,
    private val analyticsSender: StretchingRateDifficultyAnalyticsSender,
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(StretchingRateDifficultyViewState.initial)

    val viewState: StateFlow<StretchingRateDifficultyViewState>
        get() = _viewState.asStateFlow()

    /**
     * Built with default capacity, so it is a rendezvous channel: send suspends until the screen
     * collects, and receiveAsFlow hands each event to one collector only.
     */
    private val _event = Channel<NavigationEvent>()

    val event: Flow<NavigationEvent>
        get() = _event.receiveAsFlow()

    /**
     * Only ever sets the flag to true, so repeated calls leave the state unchanged.
     */
    fun updateSubmitState() {
        _viewState.update { state ->
            state.copy(
                isSubmitButtonEnabled = true
            )
        }
    }

    /**
     * Returns the launched Job. Analytics goes out before the branch, so every rating is reported,
     * Fine included, whether or not the level changes.
     */
    fun continueWithDifficultyLevel(
        level: RateDifficultyLevelUI
    ) = viewModelScope.launch {
        sendDifficultyRatingAnalytics(level)

        when (level) {
            RateDifficultyLevelUI.Easy -> {
                changeCurrentDifficultyLevelUseCase.increase()
                    .also { handleResult(it, RateDifficultyAction.Increased) }
            }

            RateDifficultyLevelUI.Fine -> emitEvent(NavigationEvent.MainStretching)
            RateDifficultyLevelUI.Hard -> {
                changeCurrentDifficultyLevelUseCase.decrease()
                    .also { handleResult(it, RateDifficultyAction.Decreased) }
            }
        }
    }

    /**
     * For example, Easy whose increase returns NotChanged emits CommentDifficulty(Increased), and
     * Hard whose decrease returns Changed emits MessageDifficulty(Decreased).
     */
    private suspend fun handleResult(
        result: DifficultyLevelChangeResult,
        rateDifficultyAction: RateDifficultyAction
    ) {
        when (result) {
            DifficultyLevelChangeResult.Changed -> emitEvent(
                NavigationEvent.MessageDifficulty(
                    rateDifficultyAction
                )
            )

            DifficultyLevelChangeResult.NotChanged -> emitEvent(
                NavigationEvent.CommentDifficulty(
                    rateDifficultyAction
                )
            )
        }
    }

    private suspend fun emitEvent(value: NavigationEvent) {
        _event.send(value)
    }

    private fun sendDifficultyRatingAnalytics(level: RateDifficultyLevelUI) {
        analyticsSender.sentDifficultyRatingEvent(level.mapToAnalytics())
    }

    /**
     * Only MainStretching carries no data; the other two carry the attempted direction of change.
     */
    sealed class NavigationEvent {
        data object MainStretching : NavigationEvent()
        data class CommentDifficulty(val action: RateDifficultyAction) : NavigationEvent()
        data class MessageDifficulty(val action: RateDifficultyAction) : NavigationEvent()
    }

}
