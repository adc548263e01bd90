/*
 * Forwards each analyzing call to AnalyticsLogger.logAsync as one matching event.
 */
package com.fensanix.kegel.feature.intimateage.analyz.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeAnalyzingErrorEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeAnalyzingShownEvent

internal class IntimateAgeAnalyzingAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : IntimateAgeAnalyzingAnalyticsSender {

    override fun sendAnalyzingShown() {
        analyticsLogger.logAsync(IntimateAgeAnalyzingShownEvent)
    }

    override fun sendAnalyzingError(error: String) {
        // The error text goes into the event unchanged.
        analyticsLogger.logAsync(IntimateAgeAnalyzingErrorEvent(error))
    }

}
