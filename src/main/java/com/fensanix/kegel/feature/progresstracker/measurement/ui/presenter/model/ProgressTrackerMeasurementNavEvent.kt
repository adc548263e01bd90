/*
 * Navigation requests from the measurement screen; the fragment maps each one to a router
 * destination, either the result screen or one of two back targets.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model

sealed class ProgressTrackerMeasurementNavEvent {
    data object ProgressMeasurementResult : ProgressTrackerMeasurementNavEvent()
    data object NavigateBackToAreYouReady : ProgressTrackerMeasurementNavEvent()
    data object NavigateBackToMain : ProgressTrackerMeasurementNavEvent()
}
