/*
 * Wraps the insight entries in a single immutable list.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

import kotlinx.collections.immutable.ImmutableList

data class IntimateAgeMainInsightsData(
    val items: ImmutableList<InsightItemData>,
)
