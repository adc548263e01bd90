/*
 * One-shot navigation requests that the fragment turns into router calls.
 */
package com.fensanix.kegel.feature.progresstracker.main.presentation.model

enum class ProgressTrackerMainEvent {

    OpenBilling,
    OpenBeforeYouStart,
    OpenAreYouReady,
    OpenStartMeasurement

}
