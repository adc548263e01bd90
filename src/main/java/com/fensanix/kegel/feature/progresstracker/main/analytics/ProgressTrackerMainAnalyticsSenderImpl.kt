/*
 * Implements the screen-shown report by building a new ProgressTrackerMainShownEvent and passing
 * it to the injected AnalyticsLogger. It keeps no state of its own, so each call hands exactly one
 * new event to the logger.
 */
package com.fensanix.kegel.feature.progresstracker.main.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.ProgressTrackerMainShownEvent

class ProgressTrackerMainAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : ProgressTrackerMainAnalyticsSender {

    override fun sendScreenShownEvent() {
        analyticsLogger.log(
            ProgressTrackerMainShownEvent()
        )
    }

}
