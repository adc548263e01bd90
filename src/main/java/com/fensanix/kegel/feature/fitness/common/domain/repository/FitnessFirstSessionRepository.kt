/*
 * Suspending contract to read, mark and reset whether the first fitness session completed.
 */
package com.fensanix.kegel.feature.fitness.common.domain.repository

interface FitnessFirstSessionRepository {
    suspend fun isFirstSessionCompleted(): Boolean

    suspend fun saveFirstSessionAsCompleted()

    suspend fun resetIsFirstSessionCompleted()
}
