/*
 * Shown flag for the recount state, set by markShown and undone by reset.
 */
package com.fensanix.kegel.core.intimateage.domain.repository.recount

interface IntimateAgeRecountStateStatusRepository {
    suspend fun isShown(): Boolean
    suspend fun markShown()
    suspend fun reset()
}
