/*
 * Reports that the FAQ screen was shown by logging a new MeditationsFaqShownEvent through the
 * injected AnalyticsLogger on each call, and keeps no state of its own.
 */
package com.fensanix.kegel.feature.meditations.faq.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.MeditationsFaqShownEvent

class MeditationsFaqAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : MeditationsFaqAnalyticsSender {
    override fun sendScreenShownEvent() {
        analyticsLogger.log(MeditationsFaqShownEvent())
    }
}
