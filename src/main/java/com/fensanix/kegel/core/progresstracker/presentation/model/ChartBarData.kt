package com.fensanix.kegel.core.progresstracker.presentation.model

/**
 * One bar of a progress chart: its x position and its height (a duration in seconds).
 */
data class ChartBarData(
    val x: Float,
    val y: Float
)
