/*
 * Implements StretchingStoryAnalyticsSender for the stretching tutorial by wrapping each call's
 * arguments in a tutorial-specific event and passing it to the injected AnalyticsLogger. It keeps
 * no state, so calls may come in any order.
 */
package com.fensanix.kegel.stretching.tutorial.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingStorySource
import com.fensanix.kegel.framework.managers.analytics.StretchingTutorialClosedEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingTutorialCompletedEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingTutorialShownEvent
import com.fensanix.kegel.stretching.common.analytics.sender.StretchingStoryAnalyticsSender

class StretchingTutorialAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : StretchingStoryAnalyticsSender {

    override fun sendScreenShownEvent(source: StretchingStorySource) {
        analyticsLogger.log(StretchingTutorialShownEvent(source))
    }

    /**
     * Forwards watchedStoriesCount as given, with no range check, so the caller must supply the
     * count it wants recorded.
     */
    override fun sendScreenClosedEvent(
        source: StretchingStorySource,
        watchedStoriesCount: Int
    ) {
        analyticsLogger.log(StretchingTutorialClosedEvent(source, watchedStoriesCount))
    }

    override fun sendCompletedEvent(source: StretchingStorySource) {
        analyticsLogger.log(StretchingTutorialCompletedEvent(source))
    }

}
