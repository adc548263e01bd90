/*
 * Implements the sender by wrapping the given source in an IntimateAgeRecountAvailableShownEvent
 * and passing it to the injected AnalyticsLogger.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.analytics.sender

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecountAvailableAnalyticsSource
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecountAvailableShownEvent

class IntimateAgeRecountAvailableAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : IntimateAgeRecountAvailableAnalyticsSender {

    override fun sendRecountAvailableShown(source: IntimateAgeRecountAvailableAnalyticsSource) {
        // Any value logAsync returns is discarded, so callers get no result or failure signal from
        // this method.
        analyticsLogger.logAsync(IntimateAgeRecountAvailableShownEvent(source))
    }
}
