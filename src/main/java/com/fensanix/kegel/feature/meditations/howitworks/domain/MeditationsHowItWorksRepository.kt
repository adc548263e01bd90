/*
 * Contract for observing whether how-it-works is enabled and for enabling or disabling it.
 */
package com.fensanix.kegel.feature.meditations.howitworks.domain

import kotlinx.coroutines.flow.Flow

interface MeditationsHowItWorksRepository {

    fun isHowItWorksEnabledFlow(): Flow<Boolean>

    suspend fun setHowItWorksAsEnabled()

    suspend fun setHowItWorksAsDisabled()
}
