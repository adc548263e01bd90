/*
 * Forwards the given BillingData to the fragment's onPlanPurchase handler as a single-argument
 * function value.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import com.fensanix.kegel.screens.main.billing.model.BillingData

internal class PlanPurchaseListener(
    private val fragment: HybridDarkBillingFragment,
) : (BillingData) -> Unit {
    override fun invoke(p1: BillingData) = fragment.onPlanPurchase(p1)
}
