/*
 * Turns a measurement outcome into a ProgressTrackerBusinessEvent and hands it to the broker, so
 * callers report results without building events themselves. Each method suspends until
 * publishEvent returns.
 */
package com.fensanix.kegel.feature.progresstracker.common.domain.publisher

import com.fensanix.kegel.feature.progresstracker.common.domain.model.ProgressTrackerBusinessEvent
import com.fensanix.kegel.feature.progresstracker.common.domain.model.ProgressTrackerMeasurementSource
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerBusinessEventBroker

/**
 * Publishes progress tracker measurement events through the [ProgressTrackerBusinessEventBroker].
 */
class ProgressTrackerBusinessEventPublisher(
    private val broker: ProgressTrackerBusinessEventBroker
) {

    /**
     * Passes source and the integer result through unchanged; no range check happens here.
     */
    suspend fun onMeasurementFinished(source: ProgressTrackerMeasurementSource, measurementResult: Int) {
        broker.publishEvent(
            event = ProgressTrackerBusinessEvent.MeasurementFinished(
                source = source,
                measurementResult = measurementResult
            )
        )
    }

    /**
     * Same shape as onMeasurementFinished, but subscribers tell failure apart by event type, not
     * by the result value.
     */
    suspend fun onMeasurementFailed(source: ProgressTrackerMeasurementSource, measurementResult: Int) {
        broker.publishEvent(
            event = ProgressTrackerBusinessEvent.MeasurementFailed(
                source = source,
                measurementResult = measurementResult
            )
        )
    }
}
