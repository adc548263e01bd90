/*
 * Models an age trend chart column as one of three variants that share a vertical fraction and a
 * label, so drawing code can branch on the column kind.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

sealed class AgeTrendChartColumn {
    abstract val yFraction: Float
    abstract val label: String

    data class Real(
        override val yFraction: Float,
        override val label: String,
        val isCurrent: Boolean,
    ) : AgeTrendChartColumn()

    data class Predict(
        override val yFraction: Float,
        override val label: String,
    ) : AgeTrendChartColumn()

    data class LeadingAnchor(
        override val yFraction: Float,
        override val label: String,
    ) : AgeTrendChartColumn()

    /**
     * True only for a Real column flagged current; Predict and LeadingAnchor columns always give
     * false.
     */
    val isCurrentColumn: Boolean get() = this is Real && isCurrent
}
