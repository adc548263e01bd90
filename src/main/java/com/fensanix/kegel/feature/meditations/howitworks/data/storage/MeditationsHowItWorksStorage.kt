/*
 * Abstracts persistence of a single boolean enabled flag that is observed as a flow and written
 * through two setters.
 */
package com.fensanix.kegel.feature.meditations.howitworks.data.storage

import kotlinx.coroutines.flow.Flow

interface MeditationsHowItWorksStorage {
    fun isHowItWorksEnabledFlow(): Flow<Boolean>
    suspend fun setHowItWorksAsDisabled()
    suspend fun setHowItWorksAsEnabled()
}
