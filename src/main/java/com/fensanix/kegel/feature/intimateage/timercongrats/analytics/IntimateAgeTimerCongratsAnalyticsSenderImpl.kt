/*
 * Implements the sender by handing a fixed, argument-free countdown-shown event to the analytics
 * logger's asynchronous logging call.
 */
package com.fensanix.kegel.feature.intimateage.timercongrats.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeCountdownShownEvent

class IntimateAgeTimerCongratsAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : IntimateAgeTimerCongratsAnalyticsSender {

    override fun sendCountdownShown() {
        analyticsLogger.logAsync(IntimateAgeCountdownShownEvent)
    }
}
