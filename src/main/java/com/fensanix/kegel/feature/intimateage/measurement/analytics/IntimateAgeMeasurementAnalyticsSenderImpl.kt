/*
 * Reports measurement outcomes by wrapping the seconds value in a saved or failed event and
 * handing it to the injected analytics logger through logAsync.
 */
package com.fensanix.kegel.feature.intimateage.measurement.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeMeasureFailedEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeMeasureSavedEvent

internal class IntimateAgeMeasurementAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : IntimateAgeMeasurementAnalyticsSender {
    /**
     * The seconds value is passed through unchanged, with no range check here.
     */
    override fun sendMeasureSaved(sec: Int) {
        analyticsLogger.logAsync(
            IntimateAgeMeasureSavedEvent(
                sec = sec,
            ),
        )
    }

    override fun sendMeasureFailed(sec: Int) {
        analyticsLogger.logAsync(
            IntimateAgeMeasureFailedEvent(
                sec = sec,
            ),
        )
    }
}
