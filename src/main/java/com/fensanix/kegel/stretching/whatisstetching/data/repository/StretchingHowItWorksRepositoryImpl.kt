/*
 * Exposes the how-it-works enabled flag to the domain layer by delegating each read and write to
 * StretchingHowItWorksStorage, with no logic of its own.
 */
package com.fensanix.kegel.stretching.whatisstetching.data.repository

import com.fensanix.kegel.stretching.whatisstetching.data.storage.StretchingHowItWorksStorage
import com.fensanix.kegel.stretching.whatisstetching.domain.StretchingHowItWorksRepository

import kotlinx.coroutines.flow.Flow

class StretchingHowItWorksRepositoryImpl(
    private val stretchingHowItWorksStorage: StretchingHowItWorksStorage,
) : StretchingHowItWorksRepository {

    /**
     * Returns the storage flow itself, adding no default, mapping or caching here.
     */
    override fun isHowItWorksEnabledFlow(): Flow<Boolean> {
        return stretchingHowItWorksStorage.isHowItWorksEnabledFlow()
    }

    override suspend fun setHowItWorksAsEnabled() {
        stretchingHowItWorksStorage.setHowItWorksAsEnabled()
    }

    override suspend fun setHowItWorksAsDisabled() {
        stretchingHowItWorksStorage.setHowItWorksAsDisabled()
    }
}
