/*
 * Reports the start of a recap story, with the recap's contents, and its completion, both tagged
 * with the analytics recap type.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.analytics

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapAnalyticsType

interface IntimateAgeRecapStoryAnalyticsSender {
    fun sendStartedEvent(type: IntimateAgeRecapAnalyticsType, recap: IntimateAgeRecap)
    fun sendCompletedEvent(type: IntimateAgeRecapAnalyticsType)
}
