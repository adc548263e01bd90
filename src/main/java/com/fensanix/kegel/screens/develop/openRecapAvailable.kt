/*
 * Opens the recap-available screen, passing true only when the recap type is SecondWeek.
 */
package com.fensanix.kegel.screens.develop

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType

internal fun DevelopFragment.openRecapAvailable(first: IntimateAgeRecapType) {
    openRecapAvailableScreen(first == IntimateAgeRecapType.SecondWeek)
}
