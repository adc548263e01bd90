/*
 * Turns the how-it-works story screen's three callbacks (shown, closed and completed) into
 * analytics events, each built from the given source and passed straight to the injected
 * AnalyticsLogger.
 */
package com.fensanix.kegel.stretching.whatisstetching.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingHowItWorksClosedEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingHowItWorksCompletedEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingHowItWorksShownEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingStorySource
import com.fensanix.kegel.stretching.common.analytics.sender.StretchingStoryAnalyticsSender

class StretchingHowItWorksAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : StretchingStoryAnalyticsSender {

    override fun sendScreenShownEvent(source: StretchingStorySource) {
        analyticsLogger.log(StretchingHowItWorksShownEvent(source))
    }

    override fun sendScreenClosedEvent(
        source: StretchingStorySource,
        watchedStoriesCount: Int,
    ) {
        // The closed event names its count field watchedVideoCount, so the interface's
        // watchedStoriesCount is passed under that name.
        analyticsLogger.log(
            StretchingHowItWorksClosedEvent(
                source = source,
                watchedVideoCount = watchedStoriesCount,
            ),
        )
    }

    override fun sendCompletedEvent(source: StretchingStorySource) {
        analyticsLogger.log(StretchingHowItWorksCompletedEvent(source))
    }
}
