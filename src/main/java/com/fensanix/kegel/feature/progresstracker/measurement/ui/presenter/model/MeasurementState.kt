/*
 * Two phases of a measurement: the hold is active, or the screen is resting.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model

enum class MeasurementState {
    InProgress,

    Rest
}
