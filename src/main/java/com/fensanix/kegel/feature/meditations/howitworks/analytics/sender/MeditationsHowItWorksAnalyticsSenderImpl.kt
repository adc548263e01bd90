/*
 * Implements the sender by wrapping each call's arguments in a matching event object and passing
 * it to the injected logger, producing exactly one logged event per call with no filtering,
 * batching or deduplication.
 */
package com.fensanix.kegel.feature.meditations.howitworks.analytics.sender

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.MeditationsHowItWorksClosedEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationsHowItWorksCompletedEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationsHowItWorksShownEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationsHowItWorksSource

class MeditationsHowItWorksAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : MeditationsHowItWorksAnalyticsSender {

    override fun sendScreenShownEvent(source: MeditationsHowItWorksSource) {
        analyticsLogger.log(MeditationsHowItWorksShownEvent(source = source))
    }

    /**
     * The watched count is not validated here, so zero or negative values reach the logger exactly
     * as given.
     */
    override fun sendScreenClosedEvent(
        source: MeditationsHowItWorksSource,
        watchedStoriesCount: Int,
    ) {
        analyticsLogger.log(
            MeditationsHowItWorksClosedEvent(
                source = source,
                watchedStoriesCount = watchedStoriesCount,
            )
        )
    }

    /**
     * Nothing here stops the completed and closed events from being sent for the same visit; that
     * ordering is up to the caller.
     */
    override fun sendCompletedEvent(source: MeditationsHowItWorksSource) {
        analyticsLogger.log(MeditationsHowItWorksCompletedEvent(source = source))
    }
}
