/*
 * Sends both events through the analytics logger. The shown event is tagged with the meditation
 * source and the missing-meditation-data reason.
 */
package com.fensanix.kegel.feature.meditations.nowifi.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi

class MeditationsNoWiFiAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : MeditationsNoWiFiAnalyticsSender {

    override fun sendShownEvent() {
        analyticsLogger.log(
            AnalyticsData.NoWifiShown(
                source = NoWiFi.Source.Meditation,
                errorReason = NoWiFi.ErrorReason.NoMeditationData
            )
        )
    }

    override fun sendOnRetryClickEvent() {
        // The retry event carries no source or reason, unlike the shown event.
        analyticsLogger.log(AnalyticsData.NoWiFiRetryClicked)
    }
}
