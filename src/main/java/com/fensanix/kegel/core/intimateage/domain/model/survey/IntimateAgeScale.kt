/*
 * Describes a numeric answer range with a label for each end.
 */
package com.fensanix.kegel.core.intimateage.domain.model.survey

data class IntimateAgeScale(
    val min: Int,
    val max: Int,
    val minLabel: String,
    val maxLabel: String,
)
