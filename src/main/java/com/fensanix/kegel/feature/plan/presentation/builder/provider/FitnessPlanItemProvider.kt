/*
 * Yields the fitness card when the plan data marks fitness as available, and null otherwise so the
 * builder leaves it out.
 */
package com.fensanix.kegel.feature.plan.presentation.builder.provider

import com.fensanix.kegel.feature.plan.presentation.builder.PlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem

internal class FitnessPlanItemProvider : PlanItemProvider {

    override fun provide(data: PlanData): PlanItem? {
        val fitnessItem = PlanItem.Fitness
        return when {
            data.isFitnessAvailable.not() -> null
            else -> fitnessItem
        }
    }
}
