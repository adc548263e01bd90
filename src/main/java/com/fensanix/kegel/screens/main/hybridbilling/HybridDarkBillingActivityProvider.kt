/*
 * Returns the fragment's host activity when invoked; requireActivity throws if the fragment is not
 * attached.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class HybridDarkBillingActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {

    override fun invoke() = fragment.requireActivity()

}
