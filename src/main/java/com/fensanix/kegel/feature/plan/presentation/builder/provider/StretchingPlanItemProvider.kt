/*
 * Yields the stretching card when the plan data marks stretching as available, and null otherwise
 * so the builder omits it from the list.
 */
package com.fensanix.kegel.feature.plan.presentation.builder.provider

import com.fensanix.kegel.feature.plan.presentation.builder.PlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem

internal class StretchingPlanItemProvider : PlanItemProvider {

    override fun provide(data: PlanData): PlanItem? {
        val stretchingItem = PlanItem.Stretching
        return when {
            data.isStretchingAvailable.not() -> null
            else -> stretchingItem
        }
    }
}
