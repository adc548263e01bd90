/*
 * Reports story-screen analytics by first sending a screen-shown event and then turning each video
 * business event into a sender call. End events send a completed event. Close events send a closed
 * event with the highest next-video index seen. Next-video events only update that index, and the
 * available-content event is ignored. The index is an instance field that is never reset, so a
 * second invoke on the same instance starts from the earlier maximum.
 */
package com.fensanix.kegel.stretching.common.domain.usecase

import com.fensanix.kegel.core.info.domain.InfoVideoBusinessEventSubscriber
import com.fensanix.kegel.core.info.domain.model.AllVideoContentAvailableBusinessEvent
import com.fensanix.kegel.core.info.domain.model.CloseScreenDomainBusinessEvent
import com.fensanix.kegel.core.info.domain.model.EndVideoDomainBusinessEvent
import com.fensanix.kegel.core.info.domain.model.NextVideoDomainBusinessEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingStorySource
import com.fensanix.kegel.stretching.common.analytics.sender.StretchingStoryAnalyticsSender

class SubscribeStoryInfoEventUseCase(
    private val infoVideoBusinessEventSubscriber: InfoVideoBusinessEventSubscriber,
    private val stretchingStoryAnalyticsSender: StretchingStoryAnalyticsSender
) {
    /**
     * Highest index seen in next-video events; starts at 0 and never decreases.
     */
    private var maxWatchedVideoIndex = 0

    suspend fun invoke(analyticsSource: StretchingStorySource) {
        stretchingStoryAnalyticsSender.sendScreenShownEvent(source = analyticsSource)
        // collect suspends until the event flow completes, so invoke stays suspended while events
        // keep arriving.
        infoVideoBusinessEventSubscriber.event.collect {
            when (it) {
                // This event produces no analytics.
                AllVideoContentAvailableBusinessEvent -> {}
                is EndVideoDomainBusinessEvent -> stretchingStoryAnalyticsSender.sendCompletedEvent(
                    source = analyticsSource
                )

                is NextVideoDomainBusinessEvent -> handleNextVideoEvent(event = it)
                is CloseScreenDomainBusinessEvent -> stretchingStoryAnalyticsSender.sendScreenClosedEvent(
                    source = analyticsSource,
                    watchedStoriesCount = maxWatchedVideoIndex
                )
            }
        }
    }

    private fun handleNextVideoEvent(event: NextVideoDomainBusinessEvent) {
        // Out-of-order events cannot lower the value: indices 1, 3, 2 leave it at 3, which the
        // close event then reports.
        if (maxWatchedVideoIndex < event.index)
            maxWatchedVideoIndex = event.index
    }
}
