/*
 * Reports analytics for one story screen session. It sends a shown event first, then collects the
 * info-video event stream and maps close and end-of-video events to analytics calls. Next-video
 * events only update the highest index seen, and that index is sent as the watched count when the
 * screen closes. The index lives on the instance, so it carries over between calls to invoke on
 * the same object.
 */
package com.fensanix.kegel.feature.intimateage.stories.domain.usecase

import com.fensanix.kegel.core.info.domain.InfoVideoBusinessEventSubscriber
import com.fensanix.kegel.core.info.domain.model.AllVideoContentAvailableBusinessEvent
import com.fensanix.kegel.core.info.domain.model.CloseScreenDomainBusinessEvent
import com.fensanix.kegel.core.info.domain.model.EndVideoDomainBusinessEvent
import com.fensanix.kegel.core.info.domain.model.NextVideoDomainBusinessEvent
import com.fensanix.kegel.feature.intimateage.stories.analytics.IntimateAgeStoryAnalyticsSender
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeStorySource

class SubscribeIntimateAgeStoryInfoEventUseCase(
    private val infoVideoBusinessEventSubscriber: InfoVideoBusinessEventSubscriber,
    private val intimateAgeStoryAnalyticsSender: IntimateAgeStoryAnalyticsSender,
) {

    /**
     * Highest index seen in next-video events; it starts at 0 and never decreases, so indices 1,
     * 3, 2 leave it at 3.
     */
    private var maxWatchedVideoIndex = 0

    suspend operator fun invoke(
        source: IntimateAgeStorySource,
    ) {
        // Sent before collecting because collect does not return while the event stream stays
        // active.
        intimateAgeStoryAnalyticsSender.sendScreenShownEvent(
            source = source,
        )
        infoVideoBusinessEventSubscriber.event.collect { event ->
            when (event) {
                AllVideoContentAvailableBusinessEvent -> {
                    // Nothing to report for this event
                }
                is CloseScreenDomainBusinessEvent -> {
                    // Reports the current maximum index, which is 0 if no next-video event has
                    // arrived yet; repeated close events each report the same value.
                    intimateAgeStoryAnalyticsSender.sendScreenClosedEvent(
                        source = source,
                        watchedStoriesCount = maxWatchedVideoIndex,
                    )
                }
                is EndVideoDomainBusinessEvent -> {
                    intimateAgeStoryAnalyticsSender.sendCompletedEvent(
                        source = source,
                    )
                }
                is NextVideoDomainBusinessEvent -> handleNextVideoEvent(event)
            }
        }
    }

    private fun handleNextVideoEvent(
        event: NextVideoDomainBusinessEvent,
    ) {
        // Only raises the value, so going back to an earlier story does not lower the count: with
        // a maximum of 3, an event with index 2 leaves it at 3.
        if (maxWatchedVideoIndex < event.index) {
            maxWatchedVideoIndex = event.index
        }
    }
}
