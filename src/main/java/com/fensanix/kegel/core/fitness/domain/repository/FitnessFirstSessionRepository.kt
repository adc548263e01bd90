/*
 * Interface with suspend calls to read, set and clear a first-session-completed flag.
 */
package com.fensanix.kegel.core.fitness.domain.repository

interface FitnessFirstSessionRepository {
    suspend fun isFirstSessionCompleted(): Boolean

    suspend fun saveFirstSessionAsCompleted()

    suspend fun resetIsFirstSessionCompleted()
}
