/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import androidx.fragment.app.Fragment

class HybridDarkBillingFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment

}
