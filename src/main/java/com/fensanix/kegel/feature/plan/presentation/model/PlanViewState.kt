/*
 * Holds the plan screen's list of items; Initial starts it empty.
 */
package com.fensanix.kegel.feature.plan.presentation.model

data class PlanViewState(
    val items: List<PlanItem>
) {
    companion object {
        val Initial: PlanViewState = PlanViewState(items = emptyList())
    }
}
