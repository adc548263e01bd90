/*
 * Wraps the fragment's onRetry call as a no-argument action value.
 */
package com.fensanix.kegel.screens.main.hybridbilling

internal class RetryAction(
    private val fragment: HybridDarkBillingFragment,
) : () -> Unit {
    override fun invoke() = fragment.onRetry()
}
