package com.fensanix.kegel.feature.fitness.common.assets

import com.fensanix.kegel.feature.fitness.common.data.model.FitnessData

/**
 * Provider that contains logic to decode fitness data from assets.
 */
interface FitnessAssetsProvider {

    /**
     * Retrieve fitness data with default localization (EN).
     */
    suspend fun getDefaultLocaleFitnessData(): FitnessData

    /**
     * Retrieve fitness data with current app localization.
     */
    suspend fun getFitnessData(): FitnessData
}
