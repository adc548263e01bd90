/*
 * Defines the analytics events for a story screen (shown, completed and closed), each tagged with
 * the source that opened the screen.
 */
package com.fensanix.kegel.stretching.common.analytics.sender

import com.fensanix.kegel.framework.managers.analytics.StretchingStorySource

interface StretchingStoryAnalyticsSender {

    fun sendScreenShownEvent(source: StretchingStorySource)

    fun sendCompletedEvent(source: StretchingStorySource)

    fun sendScreenClosedEvent(
        source: StretchingStorySource,
        watchedStoriesCount: Int
    )
}
