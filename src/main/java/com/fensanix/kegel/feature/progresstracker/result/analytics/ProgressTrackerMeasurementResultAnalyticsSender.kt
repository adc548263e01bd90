/*
 * Reports a saved measurement result and its duration in seconds.
 */
package com.fensanix.kegel.feature.progresstracker.result.analytics

interface ProgressTrackerMeasurementResultAnalyticsSender {
    fun onMeasurementResultSaved(durationSec: Int)
}
