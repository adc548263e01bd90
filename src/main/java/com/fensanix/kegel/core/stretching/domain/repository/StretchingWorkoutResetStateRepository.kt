/*
 * Declares one suspending operation that resets stretching workout state.
 */
package com.fensanix.kegel.core.stretching.domain.repository

interface StretchingWorkoutResetStateRepository {
    suspend fun resetState()
}
