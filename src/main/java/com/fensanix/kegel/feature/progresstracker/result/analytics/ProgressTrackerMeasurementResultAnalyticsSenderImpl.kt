/*
 * Forwards the saved-result report to AnalyticsLogger as a
 * ProgressTrackerMeasurementResultSavedEvent. Logging is launched in the injected appScope rather
 * than the caller's scope, so onMeasurementResultSaved returns at once without waiting for the log
 * call.
 */
package com.fensanix.kegel.feature.progresstracker.result.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.ProgressTrackerMeasurementResultSavedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProgressTrackerMeasurementResultAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val appScope: CoroutineScope
) : ProgressTrackerMeasurementResultAnalyticsSender {

    override fun onMeasurementResultSaved(durationSec: Int) {
        appScope.launch {
            analyticsLogger.log(ProgressTrackerMeasurementResultSavedEvent(durationSec))
        }
    }
}
