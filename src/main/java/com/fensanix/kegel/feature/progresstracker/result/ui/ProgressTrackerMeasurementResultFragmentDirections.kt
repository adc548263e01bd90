/*
 * Supplies the single navigation action out of the measurement result screen. It opens the
 * overwrite dialog through ActionOnlyNavDirections, which passes no arguments.
 */
package com.fensanix.kegel.feature.progresstracker.result.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class ProgressTrackerMeasurementResultFragmentDirections private constructor() {

    companion object {

        fun actionProgressTrackerMeasurementResultFragmentToProgressTrackerMeasurementResultOverwriteDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_progressTrackerMeasurementResultFragment_to_progressTrackerMeasurementResultOverwriteDialog)
    }
}
