/*
 * Closed set of measurement outcomes, each carrying its source and an integer result.
 */
package com.fensanix.kegel.feature.progresstracker.common.domain.model

sealed class ProgressTrackerBusinessEvent {
    /**
     * Readable without first checking which outcome the event is.
     */
    abstract val source: ProgressTrackerMeasurementSource

    data class MeasurementFinished(
        override val source: ProgressTrackerMeasurementSource,
        val measurementResult: Int
    ) : ProgressTrackerBusinessEvent()
    data class MeasurementFailed(
        override val source: ProgressTrackerMeasurementSource,
        val measurementResult: Int
    ) : ProgressTrackerBusinessEvent()
}
