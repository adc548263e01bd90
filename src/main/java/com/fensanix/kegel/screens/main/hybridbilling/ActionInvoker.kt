/*
 * Hands any given action straight to HybridDarkBillingFragment.runAction, wrapped as a function
 * value.
 */
package com.fensanix.kegel.screens.main.hybridbilling

internal class ActionInvoker : (() -> Unit) -> Unit {
    override fun invoke(p1: () -> Unit) = HybridDarkBillingFragment.runAction(p1)
}
