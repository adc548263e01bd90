/*
 * Reports the FAQ screen being shown by logging a new StretchingFaqShownEvent through the injected
 * AnalyticsLogger on every call.
 */
package com.fensanix.kegel.stretching.faq.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingFaqShownEvent

class StretchingFaqAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : StretchingFaqAnalyticsSender {
    override fun sendScreenShownEvent() {
        analyticsLogger.log(event = StretchingFaqShownEvent())
    }
}
