/*
 * Immutable UI state holding the completed-workout count, starting at zero.
 */
package com.fensanix.kegel.feature.fitness.cheat.model

data class FitnessCheatViewState(
    val completeCounts: Int,
) {
    companion object {
        val initial: FitnessCheatViewState = FitnessCheatViewState(0)
    }
}
