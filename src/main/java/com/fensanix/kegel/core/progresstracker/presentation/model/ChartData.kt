/*
 * Bundles bar values, axis labels, y-axis scaling and range metadata for one chart.
 */
package com.fensanix.kegel.core.progresstracker.presentation.model

data class ChartData(
    val barDataList: List<ChartBarData>,
    val labels: List<String>,
    val yAxisParams: YAxisParams,
    val metadata: ChartMetadata
)
