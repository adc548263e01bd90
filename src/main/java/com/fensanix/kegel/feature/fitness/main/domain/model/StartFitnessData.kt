/*
 * Models start states: loading with a percent, ready to start, or no Wi-Fi.
 */
package com.fensanix.kegel.feature.fitness.main.domain.model

sealed class StartFitnessData {

    data class LoadingData(
        val percent: Int
    ) : StartFitnessData()

    object Start : StartFitnessData()

    object NoWiFi : StartFitnessData()

}
