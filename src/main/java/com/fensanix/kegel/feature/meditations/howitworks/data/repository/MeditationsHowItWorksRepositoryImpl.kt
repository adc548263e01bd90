/*
 * Domain repository that forwards every call straight to the storage, adding no caching or
 * mapping. The enabled flag's default value and its persistence therefore come entirely from the
 * storage implementation.
 */
package com.fensanix.kegel.feature.meditations.howitworks.data.repository

import com.fensanix.kegel.feature.meditations.howitworks.data.storage.MeditationsHowItWorksStorage
import com.fensanix.kegel.feature.meditations.howitworks.domain.MeditationsHowItWorksRepository

import kotlinx.coroutines.flow.Flow

class MeditationsHowItWorksRepositoryImpl(
    private val howItWorksStorage: MeditationsHowItWorksStorage,
) : MeditationsHowItWorksRepository {

    /**
     * Returns the storage flow without any transformation.
     */
    override fun isHowItWorksEnabledFlow(): Flow<Boolean> =
        howItWorksStorage.isHowItWorksEnabledFlow()

    override suspend fun setHowItWorksAsDisabled() {
        howItWorksStorage.setHowItWorksAsDisabled()
    }

    override suspend fun setHowItWorksAsEnabled() {
        howItWorksStorage.setHowItWorksAsEnabled()
    }
}
