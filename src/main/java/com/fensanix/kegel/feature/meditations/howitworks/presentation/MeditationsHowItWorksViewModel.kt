/*
 * Drives the how-it-works video screen: init sends a screen-shown analytics event, then collects
 * the video event stream in two separate coroutines in viewModelScope. One collector disables
 * how-it-works once a next-video event goes past half the videos. The other keeps the highest
 * reached video index in the store and sends completed and closed analytics, with the closed event
 * carrying that stored index. Nothing runs until init is called, and calling it twice starts
 * duplicate collectors.
 */
package com.fensanix.kegel.feature.meditations.howitworks.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.info.domain.InfoVideoBusinessEventSubscriber
import com.fensanix.kegel.core.info.domain.model.AllVideoContentAvailableBusinessEvent
import com.fensanix.kegel.core.info.domain.model.CloseScreenDomainBusinessEvent
import com.fensanix.kegel.core.info.domain.model.EndVideoDomainBusinessEvent
import com.fensanix.kegel.core.info.domain.model.NextVideoDomainBusinessEvent
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsDisableHowItWorksUseCase
import com.fensanix.kegel.feature.meditations.howitworks.analytics.mapper.mapToAnalyticsSource
import com.fensanix.kegel.feature.meditations.howitworks.analytics.sender.MeditationsHowItWorksAnalyticsSender
import com.fensanix.kegel.feature.meditations.howitworks.domain.MaxWatchVideoIndexUseCase
import com.fensanix.kegel.feature.meditations.howitworks.presentation.model.MeditationsHowItWorksNavigationSource
import kotlinx.coroutines.launch

internal class MeditationsHowItWorksViewModel(
    navigationSource: MeditationsHowItWorksNavigationSource,
    private val infoVideoBusinessEventSubscriber: InfoVideoBusinessEventSubscriber,
    private val disableHowItWorksUseCase: MeditationsDisableHowItWorksUseCase,
    private val maxWatchVideoIndexUseCase: MaxWatchVideoIndexUseCase,
    private val meditationsHowItWorksAnalyticsSender: MeditationsHowItWorksAnalyticsSender
) : BaseViewModel() {

    private val analyticsSource = navigationSource.mapToAnalyticsSource()
    /**
     * Read from the store on every access, so it reflects the latest saved maximum.
     */
    private val maxWatchedVideoIndex: Int
        get() = maxWatchVideoIndexUseCase.value.orZero()

    fun init() {
        initAnalytics()
        subscribeVideoBusinessEvent()
    }

    private fun subscribeVideoBusinessEvent() {
        viewModelScope.launch {
            infoVideoBusinessEventSubscriber.event.collect { event ->
                if (event is NextVideoDomainBusinessEvent) {
                    // With integer division this holds when index exceeds half the count: for 5
                    // videos, index 2 gives 5 / 2 = 2 (no), index 3 gives 5 / 3 = 1 (yes); the
                    // index > 0 check also avoids dividing by zero.
                    val wereMoreThanHalfOfVideosShown =
                        event.index > 0 && event.numberOfVideos / event.index < 2
                    if (wereMoreThanHalfOfVideosShown) {
                        // Invoked again on every later next-video event that also passes the
                        // check.
                        disableHowItWorksUseCase.invoke()
                    }
                }
            }
        }
    }

    private fun initAnalytics() {
        viewModelScope.launch {
            meditationsHowItWorksAnalyticsSender.sendScreenShownEvent(analyticsSource)
            infoVideoBusinessEventSubscriber.event.collect { event ->
                when (event) {
                    is NextVideoDomainBusinessEvent -> handleNextVideoEvent(event)
                    is EndVideoDomainBusinessEvent -> {
                        meditationsHowItWorksAnalyticsSender.sendCompletedEvent(analyticsSource)
                    }

                    CloseScreenDomainBusinessEvent -> {
                        // Uses the maximum stored at the moment of closing, not the current video
                        // index.
                        meditationsHowItWorksAnalyticsSender.sendScreenClosedEvent(
                            source = analyticsSource,
                            watchedStoriesCount = maxWatchedVideoIndex
                        )
                    }

                    // No analytics for this event.
                    AllVideoContentAvailableBusinessEvent -> Unit
                }
            }
        }
    }

    private suspend fun handleNextVideoEvent(event: NextVideoDomainBusinessEvent) {
        // Only raises the stored value, so moving back to an earlier video keeps the higher index.
        if (maxWatchedVideoIndex < event.index) {
            maxWatchVideoIndexUseCase.set(event.index)
        }
    }
}
