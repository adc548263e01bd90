/*
 * Y-axis scaling for a chart: maximum progress, axis ceiling and tick step.
 */
package com.fensanix.kegel.core.progresstracker.presentation.model

data class YAxisParams(
    val maxProgress: Float,
    val yAxisMax: Float,
    val yAxisGranularity: Float
)
