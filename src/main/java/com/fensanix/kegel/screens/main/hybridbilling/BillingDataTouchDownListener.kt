/*
 * Turns a motion event into a touch-down call on the fragment, carrying the billing data fixed at
 * construction, and returns the fragment's Boolean result as is.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import android.view.MotionEvent
import com.fensanix.kegel.screens.main.billing.model.BillingData

internal class BillingDataTouchDownListener(
    private val fragment: HybridDarkBillingFragment,
    private val data: BillingData,
) : (MotionEvent) -> Boolean {
    override fun invoke(p1: MotionEvent): Boolean = fragment.onBillingDataTouchDown(data, p1)
}
