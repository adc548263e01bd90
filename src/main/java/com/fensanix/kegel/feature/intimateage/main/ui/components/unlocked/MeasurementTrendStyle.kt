/*
 * Holds the title string resource id and color plus the brushes for painting the last and now bars
 * of one measurement trend.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal data class MeasurementTrendStyle(
    val titleRes: Int,
    val titleColor: Color,
    val lastBarBrush: Brush,
    val nowBarBrush: Brush,
)
