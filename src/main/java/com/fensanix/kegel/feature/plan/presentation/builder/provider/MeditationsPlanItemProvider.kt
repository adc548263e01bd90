/*
 * Yields the meditations card when the plan data marks meditation as available, and null otherwise
 * so the builder omits it from the list.
 */
package com.fensanix.kegel.feature.plan.presentation.builder.provider

import com.fensanix.kegel.feature.plan.presentation.builder.PlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem

internal class MeditationsPlanItemProvider : PlanItemProvider {

    override fun provide(data: PlanData): PlanItem? {
        val meditationsItem = PlanItem.Meditations
        return when {
            data.isMeditationAvailable.not() -> null
            else -> meditationsItem
        }
    }
}
