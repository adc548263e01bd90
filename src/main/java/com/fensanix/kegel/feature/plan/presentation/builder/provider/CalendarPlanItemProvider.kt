/*
 * Always yields the calendar card, which the mapper builds from the current day in the plan data,
 * so the calendar never drops out of the list.
 */
package com.fensanix.kegel.feature.plan.presentation.builder.provider

import com.fensanix.kegel.feature.plan.presentation.builder.PlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.mapper.PlanCalendarMapper
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem

internal class CalendarPlanItemProvider(private val mapper: PlanCalendarMapper) : PlanItemProvider {

    override fun provide(data: PlanData): PlanItem {
        val model = mapper.map(data.currentDay)
        return PlanItem.Calendar(model)
    }
}
