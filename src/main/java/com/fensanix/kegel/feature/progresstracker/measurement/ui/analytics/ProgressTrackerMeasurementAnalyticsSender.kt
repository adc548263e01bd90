/*
 * Declares the single analytics hook the measurement screen reports through.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.analytics

interface ProgressTrackerMeasurementAnalyticsSender {

    fun sendScreenShownEvent()
}
