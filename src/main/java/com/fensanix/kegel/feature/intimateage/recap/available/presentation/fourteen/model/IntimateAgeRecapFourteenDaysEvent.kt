/*
 * Lists the three navigation events the fourteen-day screen's view model emits.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.presentation.fourteen.model

enum class IntimateAgeRecapFourteenDaysEvent {
    Close,
    OpenRecap,
    Billing,
}
