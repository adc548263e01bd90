/*
 * Closed set of six events: because the class is sealed, a when over it can cover every case
 * without an else branch, and only TakeMeasurement carries a value.
 */
package com.fensanix.kegel.feature.intimateage.measurement.presentation.model

import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg

sealed class IntimateAgeTakeMeasurementIntroEvent {

    data object ShowDontWantToFindOut : IntimateAgeTakeMeasurementIntroEvent()

    data object ReturnToEntryScreen : IntimateAgeTakeMeasurementIntroEvent()

    /**
     * Two instances are equal when their measure values are equal.
     */
    data class TakeMeasurement(val measure: ProgressTrackerSourceArg.IntimateAgeMeasure) : IntimateAgeTakeMeasurementIntroEvent()

    data object Close : IntimateAgeTakeMeasurementIntroEvent()

    data object Billing : IntimateAgeTakeMeasurementIntroEvent()

    data object ReturnBeforeMeasurementIntro : IntimateAgeTakeMeasurementIntroEvent()
}
