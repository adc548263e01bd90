/*
 * Forwards each Boolean toggle value unchanged to the fragment's onToggleChanged handler.
 */
package com.fensanix.kegel.screens.main.hybridbilling

internal class ToggleListener(
    private val fragment: HybridDarkBillingFragment,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = fragment.onToggleChanged(p1)
}
