/*
 * Backs the sign-up congrats screen. It loads the profile email into a state flow for the UI and
 * forwards the screen-shown analytics call. The email becomes visible only when the lookup returns
 * non-null. Otherwise the initial state stays.
 */
package com.fensanix.kegel.feature.signup.congrats.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.feature.signup.congrats.analytics.SignUpCongratsAnalyticsSender
import com.fensanix.kegel.feature.signup.congrats.presentation.model.EmailState
import com.fensanix.kegel.feature.signup.congrats.presentation.model.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignUpCongratsViewModel(
    private val getUserEmailUseCase: GetProfileEmailUseCase,
    private val signUpCongratsAnalyticsSender: SignUpCongratsAnalyticsSender
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(ViewState.initial)
    /**
     * This is a read-only view of _viewState, so only this class can change the state.
     */
    val viewState: StateFlow<ViewState> get() = _viewState.asStateFlow()

    init {
       // Loading starts at construction, before any UI collects. Because StateFlow keeps the
       // latest value, a collector that starts later still receives the email.
       loadUserEmail()
    }

    private fun loadUserEmail() {
        viewModelScope.launch {
            val email = getUserEmailUseCase()
            if (email != null) {
                _viewState.update { it.copy(EmailState.Visible(email)) }
            }
        }
    }

    /**
     * The analytics event is not sent from init. It is sent only when the screen calls this
     * method.
     */
    fun sendScreenShownEvent() {
        signUpCongratsAnalyticsSender.signUpSuccessShown()
    }
}
