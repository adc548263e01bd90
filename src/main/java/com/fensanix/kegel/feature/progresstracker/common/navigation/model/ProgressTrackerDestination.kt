/*
 * Lists the navigation targets of the progress tracker flow. Targets that open a screen take a
 * ProgressTrackerSourceArg, while the back targets and the overwrite screen are argument-free
 * objects.
 */
package com.fensanix.kegel.feature.progresstracker.common.navigation.model

import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg

sealed class ProgressTrackerDestination {

    data class StartMeasurementFromMainProgressTrackerScreen(val sourceArg: ProgressTrackerSourceArg) : ProgressTrackerDestination()

    data object BackToMainProgressTracker : ProgressTrackerDestination()

    data class AreYouReadyFromMainProgressTrackerScreen(val sourceArg: ProgressTrackerSourceArg) : ProgressTrackerDestination()

    /**
     * Starts measurement like StartMeasurementFromMainProgressTrackerScreen but from the ready
     * screen, so handlers can tell the two origins apart.
     */
    data class StartMeasurementFromReadyScreen(val sourceArg: ProgressTrackerSourceArg) : ProgressTrackerDestination()

    data object BackToAreYouReady : ProgressTrackerDestination()

    data class ProgressTrackerMeasurementResultScreen(val sourceArg: ProgressTrackerSourceArg) : ProgressTrackerDestination()

    data object ProgressTrackerOverwriteResultScreen : ProgressTrackerDestination()
}
