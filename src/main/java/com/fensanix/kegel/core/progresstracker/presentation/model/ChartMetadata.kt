/*
 * Holds the formatted date range and the top result in seconds for a chart.
 */
package com.fensanix.kegel.core.progresstracker.presentation.model

data class ChartMetadata (
    val formattedRange: String,
    val topResultSec: Int

)
