/*
 * Contract for reporting when an intimate age story screen is shown, is closed with its
 * watched-story count, or is completed.
 */
package com.fensanix.kegel.feature.intimateage.stories.analytics

import com.fensanix.kegel.framework.managers.analytics.IntimateAgeStorySource

interface IntimateAgeStoryAnalyticsSender {
    fun sendScreenShownEvent(source: IntimateAgeStorySource)
    fun sendScreenClosedEvent(source: IntimateAgeStorySource, watchedStoriesCount: Int)
    fun sendCompletedEvent(source: IntimateAgeStorySource)
}
