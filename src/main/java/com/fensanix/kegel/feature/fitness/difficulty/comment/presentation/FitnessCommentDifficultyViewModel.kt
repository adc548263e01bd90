/*
 * Keeps the difficulty-comment form state and turns a submit into an analytics report plus a
 * one-shot navigation event. Each text change goes through updateSubmitState, so sendComment reads
 * the latest comment from viewState. Navigation travels through a channel rather than the state,
 * so Continue is consumed once and not replayed.
 */
package com.fensanix.kegel.feature.fitness.difficulty.comment.presentation

import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.feature.fitness.difficulty.comment.analytics.FitnessCommentDifficultyAnalyticsSender
import com.fensanix.kegel.feature.fitness.difficulty.comment.presentation.model.FitnessCommentDifficultyUIState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FitnessCommentDifficultyViewModel internal constructor(
    private val analyticsSender: FitnessCommentDifficultyAnalyticsSender,
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(FitnessCommentDifficultyUIState.initial)
    val viewState: StateFlow<FitnessCommentDifficultyUIState>
        get() = _viewState.asStateFlow()

    private val _event = Channel<FitnessCommentDifficultyNavEvent>()
    val event: Flow<FitnessCommentDifficultyNavEvent>
        get() = _event.receiveAsFlow()

    fun sendComment() {
        viewModelScope.launch {
            analyticsSender.sendCommentEvent(comment = viewState.value.comment)
            // Sent only after the analytics call returns; with the default rendezvous channel this
            // suspends until the UI collects it.
            _event.send(FitnessCommentDifficultyNavEvent.Continue)
        }
    }

    fun updateSubmitState(text: CharSequence?) {
        // Any non-empty text enables submit, even spaces: "ok" gives length 2, so submit is
        // enabled; a null text stores an empty comment.
        val isButtonEnabled = (text?.length.orZero() > 0)
        _viewState.update { state ->
            state.copy(
                isSubmitButtonEnabled = isButtonEnabled,
                comment = text?.toString().orEmpty()
            )
        }
    }

    sealed class FitnessCommentDifficultyNavEvent {

        data object Continue : FitnessCommentDifficultyNavEvent()
    }
}
