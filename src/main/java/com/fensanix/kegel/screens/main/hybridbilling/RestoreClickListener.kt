/*
 * Forwards a view click to the fragment's restore handler, passing the clicked view along.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import android.view.View

internal class RestoreClickListener(
    private val fragment: HybridDarkBillingFragment,
) : (View) -> Unit {
    override fun invoke(p1: View) = fragment.onRestoreClick(p1)
}
