/*
 * Asks the recap repository to clear its recaps, as a developer action.
 */
package com.fensanix.kegel.screens.develop

/**
 * Suspends until the repository call finishes.
 */
internal suspend fun DevelopFragment.clearRecaps() {
    intimateAgeRecapRepository.clearRecaps()
}
