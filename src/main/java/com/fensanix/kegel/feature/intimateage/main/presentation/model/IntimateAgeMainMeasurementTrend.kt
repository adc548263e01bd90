/*
 * Three-way direction of a measurement change: up, down or unchanged.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

enum class IntimateAgeMainMeasurementTrend {
    Increased,
    Decreased,
    Stable,
}
