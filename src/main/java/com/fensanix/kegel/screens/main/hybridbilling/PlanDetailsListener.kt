/*
 * Forwards the given BillingData to the fragment's onPlanDetails handler as a single-argument
 * function value.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import com.fensanix.kegel.screens.main.billing.model.BillingData

internal class PlanDetailsListener(
    private val fragment: HybridDarkBillingFragment,
) : (BillingData) -> Unit {
    override fun invoke(p1: BillingData) = fragment.onPlanDetails(p1)
}
