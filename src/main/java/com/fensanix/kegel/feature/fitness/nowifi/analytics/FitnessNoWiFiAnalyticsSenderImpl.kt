/*
 * Forwards both no-connection screen events to the shared analytics logger, tagging the shown
 * event with a fitness source and a missing-fitness-data reason.
 */
package com.fensanix.kegel.feature.fitness.nowifi.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi

internal class FitnessNoWiFiAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : FitnessNoWiFiAnalyticsSender {
    override fun sendScreenShownEvent() {
        // The shown event always carries the same fixed source and reason, so callers pass
        // nothing.
        analyticsLogger.log(
            AnalyticsData.NoWifiShown(
                source = NoWiFi.Source.Fitness,
                errorReason = NoWiFi.ErrorReason.HasNoFitnessData,
            )
        )
    }

    override fun sendRetryClickedEvent() {
        // The retry event is a single object with no fitness-specific fields.
        analyticsLogger.log(AnalyticsData.NoWiFiRetryClicked)
    }
}
