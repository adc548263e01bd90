/*
 * Forwards each Boolean value unchanged to the fragment's onFlagChanged handler.
 */
package com.fensanix.kegel.screens.main.hybridbilling

internal class FlagChangeListener(
    private val fragment: HybridDarkBillingFragment,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = fragment.onFlagChanged(p1)
}
