/*
 * Drives the meditations no-connection screen. It logs a shown event on creation, and on retry it
 * checks the connection and the category cache before starting a reload. A reload runs two
 * coroutines side by side: one refreshes data with image caching and posts close or error from the
 * result, and the other shows loading and polls the cache once per interval. Either path can post
 * the close event. The user id stays empty until a reload starts.
 */
package com.fensanix.kegel.feature.meditations.nowifi.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.domain.usecase.meditations.ManageMeditationsDataUseCase
import com.fensanix.kegel.feature.meditations.nowifi.analytics.MeditationsNoWiFiAnalyticsSender
import com.fensanix.kegel.feature.meditations.nowifi.domain.usecase.IsMeditationCategoriesCachedUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.fensanix.kegel.nowifi.presentation.BaseNoWiFiViewModel
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val TIMER_INTERVAL_MS = 1000L

/**
 * Number of polling ticks before loading is hidden: 15 ticks at 1000 ms gives about 15 seconds.
 */
private const val INITIAL_TIMER_VALUE_SEC = 15L

class MeditationsNoWiFiViewModel(
    networkUtil: NetworkUtil,
    private val manageMeditationsDataUseCase: ManageMeditationsDataUseCase,
    private val isMeditationCategoriesCachedUseCase: IsMeditationCategoriesCachedUseCase,
    private val userIdProvider: UserIdProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val meditationsNoWiFiAnalyticsSender: MeditationsNoWiFiAnalyticsSender,
) : BaseNoWiFiViewModel(networkUtil) {

    /**
     * Holds only the polling job, so a new reload can cancel it; the data-loading coroutine is not
     * tracked.
     */
    private var loadingDataJob: Job? = null

    private val _userId = MutableStateFlow("")
    val userId: StateFlow<String> = _userId.asStateFlow()

    init {
        sendShownScreenAnalytics()
    }

    override fun retry() {
        sendRetryClickAnalytics()
        viewModelScope.launch {
            // Each value checkInternet emits is handled on its own; return@collect skips only the
            // rest of that value, not later emissions.
            checkInternet().collect { hasInternet ->
                if (!hasInternet) {
                    _errorEvent.postValue(Unit)
                    return@collect
                }

                // If categories are already cached, the screen closes without starting polling or
                // a network load.
                if (isMeditationCategoriesCachedUseCase.invoke()) {
                    _closeScreenEvent.postValue(Unit)
                    return@collect
                }

                start()
            }
        }
    }

    /**
     * Order matters: the user id is set first, then loading and polling start, then the network
     * load, which runs concurrently with polling.
     */
    fun start() {
        initUserId()
        startTimerAndShowLoadState()
        loadData()
    }

    fun sendShownScreenAnalytics() {
        meditationsNoWiFiAnalyticsSender.sendShownEvent()
    }

    fun sendRetryClickAnalytics() {
        meditationsNoWiFiAnalyticsSender.sendOnRetryClickEvent()
    }

    private fun initUserId() {
        _userId.update {
            userIdProvider.getUserId()
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            // onOk closes the screen and onErr raises the error event; neither touches the loading
            // flag, which only the polling job clears.
            manageMeditationsDataUseCase.updateData(isNeedCacheImages = true)
                .onOk {
                    _closeScreenEvent.postValue(Unit)
                }
                .onErr {
                    _errorEvent.postValue(Unit)
                }
        }
    }

    private fun startTimerAndShowLoadState() {
        // Cancelling the earlier poll stops two timers from toggling the loading flag when retry
        // starts another reload.
        loadingDataJob?.cancel()
        _showLoadingEvent.value = true

        // Polling runs on the default dispatcher rather than the main one.
        loadingDataJob = viewModelScope.launch(dispatcherProvider.default) {
            var secondsLeft = INITIAL_TIMER_VALUE_SEC
            if (secondsLeft <= 0) {
                _showLoadingEvent.value = false
                return@launch
            }

            delay(TIMER_INTERVAL_MS)
            // The first cache check happens after one interval, not at once.
            var hasMeditationData = isMeditationCategoriesCachedUseCase.invoke()

            while (!hasMeditationData) {
                // If the cache stays empty: the first check is at 1 s with 15 left, then the
                // counter drops to 14..1 with a check at 2..15 s each. The 15th decrement reaches
                // 0 and hides loading at about 15 s without posting close.
                secondsLeft--

                if (secondsLeft <= 0) {
                    _showLoadingEvent.value = false
                    return@launch
                }

                delay(TIMER_INTERVAL_MS)
                hasMeditationData = isMeditationCategoriesCachedUseCase.invoke()
            }

            // Reached only once the cache holds categories.
            _closeScreenEvent.postValue(Unit)
            cancel()

            // Cancellation takes effect at the next suspension point, so the tick still completes
            secondsLeft--
            if (secondsLeft <= 0) {
                // This runs only if data turned up on the last tick (secondsLeft was 1); otherwise
                // the loading flag is left as it was.
                _showLoadingEvent.value = false
            }
        }
    }

}
