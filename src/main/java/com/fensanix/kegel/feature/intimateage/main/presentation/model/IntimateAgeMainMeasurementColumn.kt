/*
 * Pairs a whole-second value with a float fraction used for drawing its bar.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

data class IntimateAgeMainMeasurementColumn(
    val seconds: Int,
    val barFraction: Float,
)
