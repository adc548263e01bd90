/*
 * Reports the measurement intro screen being displayed by sending a progress-shown event carrying
 * the entry source to the analytics logger via logAsync.
 */
package com.fensanix.kegel.feature.intimateage.measurement.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeMeasureProgressShownEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeMeasureSource

internal class IntimateAgeTakeMeasurementIntroAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : IntimateAgeTakeMeasurementIntroAnalyticsSender {
    /**
     * The source is forwarded as is, so each distinct entry point appears as its own value in the
     * event.
     */
    override fun sendScreenShown(source: IntimateAgeMeasureSource) {
        analyticsLogger.logAsync(
            IntimateAgeMeasureProgressShownEvent(
                source = source,
            ),
        )
    }
}
