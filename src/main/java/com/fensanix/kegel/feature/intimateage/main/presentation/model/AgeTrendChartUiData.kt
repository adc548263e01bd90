/*
 * Pairs the chart's columns with its integer scale labels, both held in immutable lists.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

import kotlinx.collections.immutable.ImmutableList

data class AgeTrendChartUiData(
    val columns: ImmutableList<AgeTrendChartColumn>,
    val scaleLabels: ImmutableList<Int>,
)
