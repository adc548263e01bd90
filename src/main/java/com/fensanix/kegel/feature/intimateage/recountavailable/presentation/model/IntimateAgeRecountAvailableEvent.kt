/*
 * Lists the one-off events the recount screen's view model sends.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.presentation.model

internal enum class IntimateAgeRecountAvailableEvent {
    Close,
    StartSurvey,
    Billing,
}
