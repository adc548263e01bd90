/*
 * Holds everything the main screen renders: the chart's progress state, the measurement list state
 * and a flag passed to the chart alongside the progress. The fragment renders each emitted
 * instance whole. It splits the instance into measurement handling and progress handling. The
 * initial value shows no chart data and an empty measurement list.
 */
package com.fensanix.kegel.feature.progresstracker.main.presentation.model

import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerMeasurementState
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerProgressState

data class ProgressTrackerMainViewState(

    val progressState: ProgressTrackerProgressState,
    val measurementState: ProgressTrackerMeasurementState,
    val hasAnyProgress: Boolean

) {

    companion object {
        val initial = ProgressTrackerMainViewState(
            progressState = ProgressTrackerProgressState.Initial,
            measurementState = ProgressTrackerMeasurementState.Empty,
            hasAnyProgress = false
        )
    }

}
