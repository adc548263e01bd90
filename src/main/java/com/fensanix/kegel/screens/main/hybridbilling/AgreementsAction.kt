/*
 * Binds a fragment and an agreements type into a no-argument action that opens those agreements
 * through the fragment when invoked.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import com.fensanix.kegel.screens.profile.settings.AgreementsFragment

internal class AgreementsAction(
    private val fragment: HybridDarkBillingFragment,
    private val type: AgreementsFragment.Companion.Type,
) : () -> Unit {
    override fun invoke() = fragment.openAgreements(type)
}
