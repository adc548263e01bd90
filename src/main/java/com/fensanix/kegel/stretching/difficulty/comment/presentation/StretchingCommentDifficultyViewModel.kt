/*
 * Keeps the submit-button state for the comment screen and handles sending. Text changes update a
 * state flow. sendComment logs the comment through the analytics sender and then emits a one-off
 * Continue event on a channel, which the fragment turns into navigation.
 */
package com.fensanix.kegel.stretching.difficulty.comment.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.stretching.difficulty.comment.analytics.StretchingCommentDifficultyAnalyticsSender
import com.fensanix.kegel.stretching.difficulty.comment.presentation.model.StretchingCommentDifficultyUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StretchingCommentDifficultyViewModel(
    private val stretchingCommentDifficultyAnalyticsSender: StretchingCommentDifficultyAnalyticsSender,
) : BaseViewModel() {

    private val _viewState: MutableStateFlow<StretchingCommentDifficultyUIState> =
        MutableStateFlow(StretchingCommentDifficultyUIState.initial)
    val viewState: StateFlow<StretchingCommentDifficultyUIState>
        get() = _viewState.asStateFlow()

    /**
     * The rendezvous channel suspends send until the fragment collects, so each event is received
     * once.
     */
    private val _event: Channel<StretchingCommentDifficultyNavEvent> = Channel()
    val event: Flow<StretchingCommentDifficultyNavEvent>
        get() = _event.receiveAsFlow()

    fun sendComment(comment: String) {
        viewModelScope.launch {
            // Logging runs before the event is sent, so the comment is recorded before navigation
            // starts.
            stretchingCommentDifficultyAnalyticsSender.sendCommentEvent(comment)
            _event.send(StretchingCommentDifficultyNavEvent.Continue)
        }
    }

    // Submitting is only enabled once some text has been entered
    fun updateSubmitState(text: CharSequence?) {
        _viewState.update {
            // For example, "ok" has length 2 and enables submit, while empty or null text disables
            // it.
            it.copy(isSubmitButtonEnabled = text?.length.orZero() > 0)
        }
    }

    sealed class StretchingCommentDifficultyNavEvent {
        data object Continue : StretchingCommentDifficultyNavEvent()
    }
}
