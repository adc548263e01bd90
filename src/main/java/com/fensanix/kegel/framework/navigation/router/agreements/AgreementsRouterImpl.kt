/*
 * Maps each origin of an Agreements destination to the generated action that leads from that
 * screen into the agreements graph. Each case picks the action of the fragment the call comes
 * from, and turns the destination's int back into an AgreementsTypeArg by indexing its entries.
 * All navigation goes through the injected NavigationWrapper, and the class keeps no state of its
 * own.
 */
package com.fensanix.kegel.framework.navigation.router.agreements

import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.feature.checklist.giftbilling.ui.GiftBillingFragmentDirections
import com.fensanix.kegel.feature.checklist.giftschemabilling.ui.GiftSchemaBillingFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.main.billing.darkBilling.ui.DarkBillingFragmentDirections
import com.fensanix.kegel.screens.main.billing.hybridbilling.ui.HybridDarkBillingFragmentDirections
import com.fensanix.kegel.screens.main.billing.standardbilling.ui.BillingFragmentDirections
import com.fensanix.kegel.screens.profile.settings.SettingsFragmentDirections

class AgreementsRouterImpl(
    private val wrapper: NavigationWrapper,
) : AgreementsRouter {

    /**
     * Each case names the action declared for one source fragment, so the destination subtype must
     * match the screen that makes the call.
     */
    override fun navigate(destination: Destination.Agreements) {
        // Every branch forwards only agreementType (an AgreementsTypeArg ordinal) and uses the same
        // shared navOptions. A new origin needs its own case and its own Directions action.
        when (destination) {
            is Destination.Agreements.FromSettings -> {
                // AgreementsTypeArg.entries[...] maps the ordinal back to the enum. For example,
                // agreementType 1 gives the second entry. A value below 0, or at least
                // entries.size, throws IndexOutOfBoundsException before any navigation is
                // attempted.
                wrapper.navigateSafety(
                    SettingsFragmentDirections.actionSettingsFragmentToAgreementsGraph(AgreementsTypeArg.entries[destination.agreementType]),
                    navOptions
                )
            }

            is Destination.Agreements.FromBilling -> {
                wrapper.navigateSafety(
                    BillingFragmentDirections.actionBillingFragmentToAgreementsGraph(AgreementsTypeArg.entries[destination.agreementType]),
                    navOptions
                )
            }

            is Destination.Agreements.FromDarkBilling -> {
                wrapper.navigateSafety(
                    DarkBillingFragmentDirections.actionDarkBillingFragmentToAgreementsGraph(AgreementsTypeArg.entries[destination.agreementType]),
                    navOptions
                )
            }

            is Destination.Agreements.FromHybridDarkBilling -> {
                wrapper.navigateSafety(
                    HybridDarkBillingFragmentDirections.actionHybridDarkBillingFragmentToAgreementsGraph(AgreementsTypeArg.entries[destination.agreementType]),
                    navOptions
                )
            }

            is Destination.Agreements.FromSevenDaysBilling -> {
                // FromSevenDaysBilling is served by the GiftBilling fragment's action, so the
                // origin name and the fragment name differ here.
                wrapper.navigateSafety(
                    GiftBillingFragmentDirections.actionGiftBillingFragmentToAgreementsGraph(AgreementsTypeArg.entries[destination.agreementType]),
                    navOptions
                )
            }

            is Destination.Agreements.FromGiftBillingSchema -> {
                // The schema variant has a Directions class separate from GiftBilling's, so the
                // two gift origins cannot share a case.
                wrapper.navigateSafety(
                    GiftSchemaBillingFragmentDirections.actionGiftSchemaBillingFragmentToAgreementsGraph(AgreementsTypeArg.entries[destination.agreementType]),
                    navOptions
                )
            }
        }
    }
}
