/*
 * Runs a web subscription sync for a restore-purchases screen and turns its result into screen
 * state and one-off UI events. Each call to updateWebSubscription starts a sync and, after a
 * minimum wait, routes the result. Success or NotFoundFailure moves to Finish, sends a success
 * analytics call and emits ShowEverythingIsUpToDate. Network failures show the no-connection
 * screen; other failures send a connection-error analytics call and show the error screen. The
 * current ScreenState decides the wait length, which loading view is shown and whether back closes
 * the screen.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NetworkFailure
import com.fensanix.kegel.common.result.NetworkTimeout
import com.fensanix.kegel.common.result.NetworkUnavailableFailure
import com.fensanix.kegel.common.result.NotFoundFailure
import com.fensanix.kegel.common.result.ParsingFailure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.common.result.UnknownFailure
import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.settings.restorepurchases.analytics.RestorePurchasesAnalyticsSender
import com.fensanix.kegel.feature.settings.restorepurchases.analytics.mapper.mapToSingInFailedAnalyticsReason
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.model.ErrorState
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.model.Event
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.model.ScreenState
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.model.ViewState
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState
import com.github.michaelbull.result.fold
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Minimum time before a first sync result is shown.
 */
private const val SYNC_SUBS_DEFAULT_DELAY_MS = 500L

/**
 * Added for retries, so a retry waits at least 500 + 2500 = 3000 ms.
 */
private const val SYNC_SUBS_ADDITIONAL_DELAY_MS = 2500L

internal class RestorePurchasesViewModel(
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val restorePurchasesAnalyticsSender: RestorePurchasesAnalyticsSender,
    private val emailUseCase: GetProfileEmailUseCase,
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(ViewState.initial)
    val viewState: StateFlow<ViewState>
        get() = _viewState.asStateFlow()

    /**
     * Created without a capacity, so it is a rendezvous channel: a send suspends until a collector
     * takes the event, and with several collectors each event reaches only one.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event>
        get() = _event.receiveAsFlow()

    init {
        // The sync starts as soon as the ViewModel is created, taking the branch for
        // ViewState.initial's screen state.
        updateWebSubscription()
    }

    fun updateWebSubscription() {
        // Each call launches a new sync coroutine; nothing here cancels or waits for one already
        // running.
        with(viewState.value) {
            when (screenState) {
                ScreenState.Main -> {
                    updateViewStateWithMain()
                    syncSubscription(false)
                }

                ScreenState.NoWiFi -> {
                    // A retry from the no-connection screen keeps that screen with its loader on.
                    updateViewStateWithNoWiFi(true)
                    syncSubscription(true)
                }

                ScreenState.Error -> {
                    // launch only schedules the coroutine, so the error screen's loader is
                    // switched on before any result arrives.
                    syncSubscription(true)
                    updateViewStateWithError(true)
                }

                // Once finished, further calls do nothing.
                ScreenState.Finish -> Unit
            }
        }
    }

    fun contactSupport() {
        viewModelScope.launch {
            // The event carries the user id returned by GetUserIdUseCase.
            sendEvent(Event.OpenEmail(getUserIdUseCase()))
        }
    }

    private fun syncSubscription(withDelay: Boolean) {
        viewModelScope.launch {
            // async runs the sync alongside the delay, so the result appears after whichever takes
            // longer, e.g. a 1200 ms sync on a first load shows at 1200 ms, not 1700 ms.
            val subscriptionUpdateResult = async { syncWithWebSubscriptionUseCase() }
            // The sync runs while the screen waits at least this long before showing the result
            delay(
                if (withDelay) SYNC_SUBS_DEFAULT_DELAY_MS + SYNC_SUBS_ADDITIONAL_DELAY_MS else SYNC_SUBS_DEFAULT_DELAY_MS
            )
            // fold runs the first lambda on Ok and the second on Err.
            subscriptionUpdateResult.await().fold(
                { handleSuccess() },
                { error -> handleError(error) },
            )
        }
    }

    private suspend fun handleSuccess() {
        finishFlow()
    }

    private suspend fun handleError(failure: Failure) {
        // NotFoundFailure is handled like success and finishes the flow.
        when (failure) {
            is NotFoundFailure -> finishFlow()
            is NetworkFailure, is NetworkUnavailableFailure -> updateViewStateWithNoWiFi(false)
            is NetworkTimeout,
            is ParsingFailure,
            is UnknownFailure,
            is ResponseFailure,
            -> {
                // The email falls back to an empty string when the use case returns null.
                restorePurchasesAnalyticsSender.sendConnectionErrorShown(
                    email = emailUseCase() ?: "",
                    reason = failure.mapToSingInFailedAnalyticsReason(),
                )
                // Loader off, so the error screen is ready for another retry.
                updateViewStateWithError(false)
            }
        }
    }

    /**
     * Back is ignored on the Main and Finish screens; from NoWiFi or Error it asks the UI to
     * close.
     */
    fun onBackPressed() {
        with(viewState.value) {
            when (screenState) {
                ScreenState.Main -> Unit
                ScreenState.NoWiFi,
                ScreenState.Error,
                -> {
                    viewModelScope.launch { sendEvent(Event.CloseScreen) }
                }

                ScreenState.Finish -> Unit
            }
        }
    }

    private fun updateViewStateWithMain() {
        _viewState.update { currentState ->
            currentState.copy(
                screenState = ScreenState.Main,
                isMainStateLoading = true,
            )
        }
    }

    /**
     * isLoading is true while a retry is running and false once a network failure is shown; the
     * user id is read again on each update.
     */
    private fun updateViewStateWithNoWiFi(isLoading: Boolean) {
        _viewState.update { currentState ->
            currentState.copy(
                screenState = ScreenState.NoWiFi,
                isMainStateLoading = false,
                noWiFiViewState = NoWiFiViewState(
                    isLoading = isLoading,
                    userId = getUserIdUseCase(),
                ),
            )
        }
    }

    private fun updateViewStateWithError(isLoading: Boolean) {
        _viewState.update { currentState ->
            currentState.copy(
                screenState = ScreenState.Error,
                isMainStateLoading = false,
                errorState = ErrorState(
                    isLoading = isLoading,
                    userId = getUserIdUseCase(),
                ),
            )
        }
    }

    /**
     * State moves to Finish before the analytics call, and sendEvent then suspends until the UI
     * collects the event.
     */
    private suspend fun finishFlow() {
        _viewState.update { currentState ->
            currentState.copy(
                screenState = ScreenState.Finish,
                isMainStateLoading = false,
            )
        }
        restorePurchasesAnalyticsSender.sendRestorePurchaseSuccessPopUp()
        sendEvent(Event.ShowEverythingIsUpToDate)
    }

    private suspend fun sendEvent(event: Event) = _event.send(event)
}
