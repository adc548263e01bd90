/*
 * Forwards a Unit-valued dismissal signal to the fragment's onDismissed handler.
 */
package com.fensanix.kegel.screens.main.hybridbilling

internal class DismissAction(
    private val fragment: HybridDarkBillingFragment,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) = fragment.onDismissed(p1)
}
