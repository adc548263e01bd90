/*
 * Turns each story screen callback into an intro-story analytics event and hands it to the
 * logger's asynchronous path, so the caller does not wait on logging.
 */
package com.fensanix.kegel.feature.intimateage.stories.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeIntroStoryClosedEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeIntroStoryCompletedEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeIntroStoryShownEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeStorySource

class IntimateAgeStoryAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : IntimateAgeStoryAnalyticsSender {
    override fun sendScreenShownEvent(source: IntimateAgeStorySource) {
        analyticsLogger.logAsync(IntimateAgeIntroStoryShownEvent(source))
    }

    override fun sendScreenClosedEvent(source: IntimateAgeStorySource, watchedStoriesCount: Int) {
        // The watched count is forwarded as given, with no range check here.
        analyticsLogger.logAsync(IntimateAgeIntroStoryClosedEvent(source, watchedStoriesCount))
    }

    override fun sendCompletedEvent(source: IntimateAgeStorySource) {
        analyticsLogger.logAsync(IntimateAgeIntroStoryCompletedEvent(source))
    }
}
