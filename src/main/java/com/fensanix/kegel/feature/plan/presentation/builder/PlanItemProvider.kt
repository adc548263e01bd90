/*
 * Builds one plan card from the shared plan data, or returns null to leave it out.
 */
package com.fensanix.kegel.feature.plan.presentation.builder

import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem

interface PlanItemProvider {
    fun provide(data: PlanData): PlanItem?
}
