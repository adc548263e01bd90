/*
 * Holds the sign-in failed screen's state and its one-off events. On creation it loads the user id
 * into the view state. The screen calls sendScreenShownAnalytics to report the failure name and
 * reason it was built with. It calls contactSupport to fetch the id again and emit an OpenMail
 * event through a channel exposed as a flow.
 */
package com.fensanix.kegel.feature.signin.failed.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.signin.failed.analytics.SignInFailedAnalyticsSender
import com.fensanix.kegel.feature.signin.failed.presentation.model.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SignInFailedViewModel(
    private val failureName: String,
    private val failureReason: String,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val analyticsSender: SignInFailedAnalyticsSender,
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(ViewState.initial)
    val viewState: StateFlow<ViewState>
        get() = _viewState.asStateFlow()

    /**
     * A rendezvous channel: send suspends until a collector receives, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val _intentEvent = Channel<IntentEvent>()
    val intentEvent: Flow<IntentEvent>
        get() = _intentEvent.receiveAsFlow()

    init {
        loadUserId()
    }

    private fun loadUserId() {
        viewModelScope.launch {
            _viewState.update { it.copy(userId = getUserIdUseCase()) }
        }
    }

    fun sendScreenShownAnalytics() {
        analyticsSender.signInFailedShown(
            failureName = failureName,
            failureReason = failureReason,
        )
    }

    fun contactSupport() {
        viewModelScope.launch {
            // The id is read again here rather than taken from viewState, so the event does not
            // depend on loadUserId having finished.
            val userId = getUserIdUseCase()

            _intentEvent.send(IntentEvent.OpenMail(userId = userId))
        }
    }

    sealed class IntentEvent {
        data class OpenMail(val userId: String) : IntentEvent()
    }
}
