/*
 * Domain-side contract for fetching the one Exercise that the measurement screen shows.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.domain.repository

import com.fensanix.kegel.model.Exercise

interface ProgressTrackerMeasurementRepository {

    fun getProgressTrackerMeasurementExercise(): Exercise
}
