/*
 * Returns the measurement exercise by reading the injected KegelData property on each call, with
 * no caching here.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.source

import com.fensanix.kegel.framework.managers.exercise.KegelData
import com.fensanix.kegel.model.Exercise

class ProgressTrackerMeasurementDataSource(
    private val data: KegelData,
) {
    fun getProgressTrackerMeasurementExercise(): Exercise {
        return data.progressTrackerMeasurementExercise
    }
}
