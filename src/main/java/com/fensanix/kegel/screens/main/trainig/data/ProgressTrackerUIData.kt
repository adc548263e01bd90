/*
 * Bundles the progress tracker's measurement state and progress state with a flag telling whether
 * any measurement exists, for use as one value.
 */
package com.fensanix.kegel.screens.main.trainig.data

import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerMeasurementState
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerProgressState

data class ProgressTrackerUIData(
    val progressTrackerMeasurementState: ProgressTrackerMeasurementState,
    val progressTrackerProgressState: ProgressTrackerProgressState,
    /**
     * Есть ли вообще какой-нибудь замер
     */
    val hasAnyMeasurementProgress: Boolean
)
