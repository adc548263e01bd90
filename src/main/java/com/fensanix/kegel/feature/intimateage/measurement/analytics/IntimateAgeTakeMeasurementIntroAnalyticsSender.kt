/*
 * Contract for reporting that the measurement intro screen was shown, tagged with its entry
 * source.
 */
package com.fensanix.kegel.feature.intimateage.measurement.analytics

import com.fensanix.kegel.framework.managers.analytics.IntimateAgeMeasureSource

interface IntimateAgeTakeMeasurementIntroAnalyticsSender {
    fun sendScreenShown(source: IntimateAgeMeasureSource)
}
