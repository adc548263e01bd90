/*
 * Supplies the measurement Exercise to the domain layer by delegating directly to the injected
 * ProgressTrackerMeasurementDataSource.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.data.repository

import com.fensanix.kegel.feature.progresstracker.measurement.ui.domain.repository.ProgressTrackerMeasurementRepository
import com.fensanix.kegel.feature.progresstracker.measurement.ui.source.ProgressTrackerMeasurementDataSource
import com.fensanix.kegel.model.Exercise

class ProgressTrackerMeasurementRepositoryImpl(
    private val progressTrackerMeasurementDataSource: ProgressTrackerMeasurementDataSource
) : ProgressTrackerMeasurementRepository {

    /**
     * This adds no caching or mapping. Each call queries the data source again, and any exception
     * it throws reaches the caller unchanged.
     */
    override fun getProgressTrackerMeasurementExercise(): Exercise {
       return progressTrackerMeasurementDataSource.getProgressTrackerMeasurementExercise()
    }
}
