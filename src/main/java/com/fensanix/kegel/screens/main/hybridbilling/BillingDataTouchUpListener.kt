/*
 * Turns a motion event into a touch-up call on the fragment, carrying the billing data fixed at
 * construction, and returns the fragment's Boolean result unchanged.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import android.view.MotionEvent
import com.fensanix.kegel.screens.main.billing.model.BillingData

internal class BillingDataTouchUpListener(
    private val fragment: HybridDarkBillingFragment,
    private val data: BillingData,
) : (MotionEvent) -> Boolean {
    override fun invoke(p1: MotionEvent): Boolean = fragment.onBillingDataTouchUp(data, p1)
}
