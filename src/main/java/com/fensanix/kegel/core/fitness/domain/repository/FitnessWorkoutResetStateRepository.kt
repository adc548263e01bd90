/*
 * Interface with a single suspend call that resets workout state.
 */
package com.fensanix.kegel.core.fitness.domain.repository

interface FitnessWorkoutResetStateRepository {
    suspend fun resetState()
}
