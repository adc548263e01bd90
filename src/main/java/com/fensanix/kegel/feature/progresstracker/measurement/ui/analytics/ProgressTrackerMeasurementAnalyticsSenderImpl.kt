/*
 * Reports that the measurement screen was shown by logging a new
 * ProgressTrackerMeasurementShownEvent through the injected AnalyticsLogger.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.ProgressTrackerMeasurementShownEvent

internal class ProgressTrackerMeasurementAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : ProgressTrackerMeasurementAnalyticsSender {

    override fun sendScreenShownEvent() {
        // A fresh event object is built on every call, so each call logs one event.
        analyticsLogger.log(ProgressTrackerMeasurementShownEvent())
    }
}
