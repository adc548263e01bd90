/*
 * Summary of measurements: Empty when there is nothing to show, otherwise the best result in
 * seconds and the text for the last measurement.
 */
package com.fensanix.kegel.core.progresstracker.presentation.model

import com.fensanix.kegel.common.text.NativeText

sealed class ProgressTrackerMeasurementState {
    data object Empty : ProgressTrackerMeasurementState()
    data class Data(val bestResultSec: Int, val lastMeasurement: NativeText) :
        ProgressTrackerMeasurementState()
}
