/*
 * Contract for reporting a saved or failed measurement along with its seconds value.
 */
package com.fensanix.kegel.feature.intimateage.measurement.analytics

interface IntimateAgeMeasurementAnalyticsSender {
    fun sendMeasureSaved(sec: Int)
    fun sendMeasureFailed(sec: Int)
}
