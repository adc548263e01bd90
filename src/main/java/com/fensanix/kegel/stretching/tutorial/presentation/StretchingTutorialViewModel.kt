/*
 * Drives the stretching tutorial screen. On construction it starts two coroutines: one collects
 * info-video business events, and one runs the story analytics subscription with a source derived
 * from the opening screen. On a video-end event, the tutorial is marked watched only when it was
 * opened from the main screen, and a FINISH navigation event goes through a channel that the UI
 * reads as a flow. All work runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.fensanix.kegel.stretching.tutorial.presentation

import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.info.domain.InfoVideoBusinessEventSubscriber
import com.fensanix.kegel.core.info.domain.model.EndVideoDomainBusinessEvent
import com.fensanix.kegel.stretching.common.analytics.mapper.mapToAnalyticsSource
import com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase
import com.fensanix.kegel.stretching.tutorial.domain.usecase.SetStretchingTutorialAsWatchedUseCase
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialNavEvent

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class StretchingTutorialViewModel(
    private val fromScreen: StretchingTutorialFromScreenArgument,
    private val subscribeToEventUseCase: InfoVideoBusinessEventSubscriber,
    private val setStretchingAsWatchedUseCase: SetStretchingTutorialAsWatchedUseCase,
    private val subscribeStoryInfoEventUseCase: SubscribeStoryInfoEventUseCase,
) : BaseViewModel() {

    private val analyticsSource = fromScreen.mapToAnalyticsSource()

    /**
     * A Channel() with no capacity is a rendezvous channel, so send suspends until the UI
     * collects. receiveAsFlow hands each event to a single collector, so FINISH is not replayed.
     */
    private val _navigationEvent = Channel<StretchingTutorialNavEvent>()
    val navigationEvent: Flow<StretchingTutorialNavEvent>
        get() = _navigationEvent.receiveAsFlow()

    init {
        init()
        initAnalytics()
    }

    fun init() {
        viewModelScope.launch {
            subscribeToEventUseCase.event.collect { businessEvent ->
                when (businessEvent) {
                    is EndVideoDomainBusinessEvent -> {
                        // Saving and finishing are launched as separate coroutines, so navigation
                        // does not wait for the write.
                        setAsViewedIfNeeded()
                        finishTutorial()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun initAnalytics() {
        viewModelScope.launch {
            subscribeStoryInfoEventUseCase.invoke(analyticsSource)
        }
    }

    private fun setAsViewedIfNeeded() {
        viewModelScope.launch {
            if (fromScreen == StretchingTutorialFromScreenArgument.MAIN) {
                setStretchingAsWatchedUseCase.invoke()
            }
        }
    }

    private fun finishTutorial() {
        viewModelScope.launch {
            _navigationEvent.send(StretchingTutorialNavEvent.FINISH)
        }
    }
}
