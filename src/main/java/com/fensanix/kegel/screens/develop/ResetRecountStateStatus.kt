/*
 * Clears the stored recount status by calling reset on the fragment's repository.
 */
package com.fensanix.kegel.screens.develop

internal suspend fun DevelopFragment.resetRecountStateStatus() {
    intimateAgeRecountStateStatusRepository.reset()
}
