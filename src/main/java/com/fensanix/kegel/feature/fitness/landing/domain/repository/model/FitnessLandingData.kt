/*
 * Wraps the ordered list of landing items that the repository returns.
 */
package com.fensanix.kegel.feature.fitness.landing.domain.repository.model

data class FitnessLandingData(
    val dataList: List<FitnessLandingItem>
)
