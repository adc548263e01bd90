/*
 * Drives a screen that hosts a web page: at construction it checks once whether the page URL's
 * scheme and host match one of two fixed domains, and puts that result into the initial view
 * state. After onScreenShown, a one-second job moves the state from Initial to Loading. A
 * page-ready message from the web side cancels that job and sets Ready. Close requests from the
 * web page or the app both emit a CloseScreen event and report the close source to analytics.
 */
package com.fensanix.kegel.feature.settings.websubscription.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.settings.websubscription.analytics.WebSubscriptionAnalyticsSender
import com.fensanix.kegel.feature.settings.websubscription.presentation.model.Event
import com.fensanix.kegel.feature.settings.websubscription.presentation.model.ScreenState
import com.fensanix.kegel.feature.settings.websubscription.presentation.model.ViewState
import com.fensanix.kegel.feature.settings.websubscription.presentation.model.WebSubscriptionAction
import com.fensanix.kegel.feature.settings.websubscription.presentation.parser.parsePayload
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionCloseSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.URI

class WebSubscriptionViewModel(
    private val url: String,
    private val analyticsSender: WebSubscriptionAnalyticsSender,
) : BaseViewModel() {

    /**
     * The page URL's scheme and host are matched against these two domains.
     */
    private val trustedDomains = listOf(TRUSTED_PROD_DOMAIN, TRUSTED_DEV_DOMAIN)

    // The web page may only talk to the app when it is served from a trusted domain
    private val isDomainTrusted: Boolean = trustedDomains.any { isSameDomain(url, it) }

    private fun isSameDomain(target: String, trusted: String): Boolean {
        val targetUri = runCatching { URI(target) }.getOrNull() ?: return false
        val trustedUri = URI(trusted)
        return targetUri.scheme.equals(trustedUri.scheme, ignoreCase = true) &&
            targetUri.host.equals(trustedUri.host, ignoreCase = true)
    }

    /**
     * Declaration order matters here: isDomainTrusted is computed above, so its value is ready
     * when the initial state is built.
     */
    private val _viewState = MutableStateFlow(ViewState.createInitial(isDomainTrusted))
    val viewState: StateFlow<ViewState>
        get() = _viewState.asStateFlow()

    /**
     * receiveAsFlow hands each event to only one collector.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event>
        get() = _event.receiveAsFlow()

    /**
     * Set from the start of the delay until Ready arrives, so a repeated onScreenShown does not
     * launch a second timer.
     */
    private var loadingJob: Job? = null

    /**
     * Messages that parse to None are ignored. OnPageReady may arrive before or after the delay
     * ends.
     */
    fun handlePayload(value: String) {
        when (parsePayload(value)) {
            WebSubscriptionAction.None -> return
            WebSubscriptionAction.OnPageReady -> updateViewStateWithReady()
            WebSubscriptionAction.OnClose -> sendCloseScreenEvent(WebSubscriptionCloseSource.Web)
        }
    }

    fun onScreenShown() {
        // Only the first call while the state is Initial starts the timer and sends the shown
        // event. Later calls do nothing.
        if (_viewState.value.screenState !is ScreenState.Initial || loadingJob != null) return
        analyticsSender.sendScreenShownEvent()
        loadingJob = viewModelScope.launch {
            // If Ready arrives within these 1000 ms, the job is cancelled and Loading is never
            // shown.
            delay(timeMillis = LOADING_DELAY_MS)
            _viewState.update { state ->
                state.copy(screenState = ScreenState.Loading)
            }
        }
    }

    fun closeScreen() {
        sendCloseScreenEvent(WebSubscriptionCloseSource.App)
    }

    private fun updateViewStateWithReady() {
        // Cancelling the job stops a pending switch to Loading from overwriting Ready.
        loadingJob?.cancel()
        loadingJob = null
        _viewState.update { state ->
            state.copy(screenState = ScreenState.Ready)
        }
    }

    private fun sendCloseScreenEvent(source: WebSubscriptionCloseSource) {
        _event.trySend(Event.CloseScreen)
        analyticsSender.sendScreenClosedEvent(source)
    }
}

/**
 * Only the scheme and host of these values are compared.
 */
private const val TRUSTED_PROD_DOMAIN = "https://customer.webshop.example"
private const val TRUSTED_DEV_DOMAIN = "https://customer-dev.webshop.example"

private const val LOADING_DELAY_MS = 1000L
