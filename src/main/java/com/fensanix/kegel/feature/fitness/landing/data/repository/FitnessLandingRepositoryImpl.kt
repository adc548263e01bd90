/*
 * Supplies the landing content by wrapping the item list held in FitnessLandingDataSource and
 * keeps no state of its own.
 */
package com.fensanix.kegel.feature.fitness.landing.data.repository

import com.fensanix.kegel.feature.fitness.landing.domain.repository.FitnessLandingRepository
import com.fensanix.kegel.feature.fitness.landing.domain.repository.model.FitnessLandingData
import com.fensanix.kegel.feature.fitness.landing.source.FitnessLandingDataSource

internal class FitnessLandingRepositoryImpl : FitnessLandingRepository {

    /**
     * Each call builds a new FitnessLandingData, but its list and item order come straight from
     * FitnessLandingDataSource.dataList.
     */
    override fun getLandingData(): FitnessLandingData {
        return FitnessLandingData(
            dataList = FitnessLandingDataSource.dataList
        )
    }
}
