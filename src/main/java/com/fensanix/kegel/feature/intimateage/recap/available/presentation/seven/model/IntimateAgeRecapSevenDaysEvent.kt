/*
 * Defines the three events the seven-day recap screen model can raise.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.presentation.seven.model

enum class IntimateAgeRecapSevenDaysEvent {
    Close,
    OpenRecap,
    Billing,
}
