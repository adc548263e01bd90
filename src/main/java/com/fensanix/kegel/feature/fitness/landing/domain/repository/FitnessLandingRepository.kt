/*
 * Domain-side contract that returns the landing content synchronously as a plain non-null value.
 */
package com.fensanix.kegel.feature.fitness.landing.domain.repository

import com.fensanix.kegel.feature.fitness.landing.domain.repository.model.FitnessLandingData

interface FitnessLandingRepository {

    fun getLandingData(): FitnessLandingData
}
