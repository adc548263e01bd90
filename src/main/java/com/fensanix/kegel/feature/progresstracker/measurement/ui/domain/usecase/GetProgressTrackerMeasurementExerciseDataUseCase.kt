/*
 * Gives the view model the measurement Exercise by calling the repository synchronously on the
 * caller's thread. It adds no logic, so results and exceptions pass through unchanged.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.domain.usecase

import com.fensanix.kegel.feature.progresstracker.measurement.ui.domain.repository.ProgressTrackerMeasurementRepository
import com.fensanix.kegel.model.Exercise

class GetProgressTrackerMeasurementExerciseDataUseCase(
    private val progressTrackerMeasurementRepository: ProgressTrackerMeasurementRepository
) {

    fun getProgressTrackerMeasurementExercise(): Exercise {
       return progressTrackerMeasurementRepository.getProgressTrackerMeasurementExercise()
    }
}
