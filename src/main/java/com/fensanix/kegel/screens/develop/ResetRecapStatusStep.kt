/*
 * Resets the recap status step through its repository, as a developer action.
 */
package com.fensanix.kegel.screens.develop

/**
 * Runs as a suspending call, so it needs a coroutine.
 */
internal suspend fun DevelopFragment.resetRecapStatusStep() {
    intimateAgeRecapStatusStepRepository.reset()
}
