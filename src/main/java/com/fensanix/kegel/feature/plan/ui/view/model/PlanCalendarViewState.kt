/*
 * Bundles a display date string with the ordered calendar days to render.
 */
package com.fensanix.kegel.feature.plan.ui.view.model

import kotlinx.collections.immutable.ImmutableList

data class PlanCalendarViewState(
    val formattedDate: String,
    val dayList: ImmutableList<PlanCalendarDay>
)
