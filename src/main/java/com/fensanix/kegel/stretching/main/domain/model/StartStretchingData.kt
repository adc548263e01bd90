/*
 * Three start states: loading with a percent, NoWiFi, or Start.
 */
package com.fensanix.kegel.stretching.main.domain.model

sealed class StartStretchingData {
    data class LoadingData(val percent: Int) : StartStretchingData()
    object NoWiFi : StartStretchingData()
    object Start : StartStretchingData()
}
