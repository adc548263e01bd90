/*
 * Maps the navigation source to an analytics source at construction, and init starts two
 * coroutines in viewModelScope: one reports the story-info event with that source, the other
 * collects video business events. Once a next-video event shows the user is in the second half of
 * the videos, the disable use case is invoked.
 */
package com.fensanix.kegel.stretching.whatisstetching.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.info.domain.InfoVideoBusinessEventSubscriber
import com.fensanix.kegel.core.info.domain.model.NextVideoDomainBusinessEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingHowItWorksSource
import com.fensanix.kegel.stretching.common.analytics.mapper.mapToAnalyticsSource
import com.fensanix.kegel.stretching.common.domain.usecase.DisableHowItWorksUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource
import kotlinx.coroutines.launch

internal class WhatIsStretchingViewModel(
    navigationSource: StretchingHowItWorksNavigationSource,
    private val subscribeToEventUseCase: InfoVideoBusinessEventSubscriber,
    private val disableHowItWorksUseCase: DisableHowItWorksUseCase,
    private val subscribeStoryInfoEventUseCase: SubscribeStoryInfoEventUseCase
) : ViewModel() {


    /**
     * Computed once at construction, so every analytics report from this instance uses the same
     * source.
     */
    private val analyticsSource: StretchingHowItWorksSource = navigationSource.mapToAnalyticsSource()

    /**
     * Each call launches a fresh analytics report and a fresh collector; both are cancelled when
     * viewModelScope is cleared.
     */
    fun init() {
        initAnalytics()
        viewModelScope.launch {
            subscribeToEventUseCase.event.collect {
                // Only next-video events matter here; any other event type is ignored.
                when (it) {
                    is NextVideoDomainBusinessEvent -> {
                        // Mark as viewed once the user has reached the second half of the videos
                        if (it.index > 0 && (it.numberOfVideos / it.index) < 2) {
                            // Integer division: with 4 videos, index 2 gives 4/2 = 2 and does not
                            // fire, index 3 gives 4/3 = 1 and fires; index 0 is excluded so
                            // nothing divides by zero. It fires again for each later qualifying
                            // event.
                            setAsViewed()
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun initAnalytics() {
        viewModelScope.launch {
            subscribeStoryInfoEventUseCase.invoke(analyticsSource)
        }
    }

    private suspend fun setAsViewed() {
        disableHowItWorksUseCase.invoke()
    }
}
