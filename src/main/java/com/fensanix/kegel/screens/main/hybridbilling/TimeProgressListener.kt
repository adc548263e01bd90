/*
 * Forwards each time-progress text update unchanged to the fragment's onTimeProgressChanged
 * handler as a function value.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import com.fensanix.kegel.views.TimeProgressTextData

internal class TimeProgressListener(
    private val fragment: HybridDarkBillingFragment,
) : (TimeProgressTextData) -> Unit {
    override fun invoke(p1: TimeProgressTextData) = fragment.onTimeProgressChanged(p1)
}
