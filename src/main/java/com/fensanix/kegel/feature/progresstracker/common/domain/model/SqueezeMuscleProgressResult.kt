/*
 * Measured squeeze duration in seconds, plus whether it was the first measurement.
 */
package com.fensanix.kegel.feature.progresstracker.common.domain.model

data class SqueezeMuscleProgressResult(
    val durationSeconds: Int,
    val isFirstMeasurement: Boolean,
)
