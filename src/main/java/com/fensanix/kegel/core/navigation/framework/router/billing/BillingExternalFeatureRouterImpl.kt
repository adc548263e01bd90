/*
 * Sends each billing screen variant on to the agreements graph, with one method per variant, so
 * the caller picks the method that matches the billing screen it came from. Every method passes
 * the agreement type unchanged into that screen's generated direction. Each then navigates through
 * the shared wrapper with the default navOptions. No state is kept beyond the wrapper.
 */
package com.fensanix.kegel.core.navigation.framework.router.billing

import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.feature.checklist.giftbilling.ui.GiftBillingFragmentDirections
import com.fensanix.kegel.feature.checklist.giftschemabilling.ui.GiftSchemaBillingFragmentDirections
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.main.billing.common.navigation.router.external.BillingExternalFeatureRouter
import com.fensanix.kegel.screens.main.billing.darkBilling.ui.DarkBillingFragmentDirections
import com.fensanix.kegel.screens.main.billing.hybridbilling.ui.HybridDarkBillingFragmentDirections
import com.fensanix.kegel.screens.main.billing.standardbilling.ui.BillingFragmentDirections

class BillingExternalFeatureRouterImpl(private val wrapper: NavigationWrapper) :
    BillingExternalFeatureRouter {

    /**
     * Uses the standard billing screen's own action into the agreements graph. The methods below
     * differ only in which billing screen's directions class supplies the action.
     */
    override fun openAgreementsBilling(agreementType: AgreementsTypeArg) {
        wrapper.navigateSafety(
            BillingFragmentDirections
                .actionBillingFragmentToAgreementsGraph(
                    agreementType = agreementType
                ),
            navOptions = navOptions
        )
    }

    override fun openAgreementsDarkBilling(agreementType: AgreementsTypeArg) {
        wrapper.navigateSafety(
            DarkBillingFragmentDirections
                .actionDarkBillingFragmentToAgreementsGraph(
                    agreementType = agreementType
                ),
            navOptions = navOptions
        )
    }

    override fun openAgreementsHybridDarkBilling(agreementType: AgreementsTypeArg) {
        wrapper.navigateSafety(
            HybridDarkBillingFragmentDirections
                .actionHybridDarkBillingFragmentToAgreementsGraph(
                    agreementType = agreementType
                ),
            navOptions = navOptions
        )
    }

    /**
     * Despite the seven-days name, the action is taken from the gift billing screen's directions.
     */
    override fun openAgreementsSevenDaysBilling(agreementType: AgreementsTypeArg) {
        wrapper.navigateSafety(
            GiftBillingFragmentDirections
                .actionGiftBillingFragmentToAgreementsGraph(
                    agreementType = agreementType
                ),
            navOptions = navOptions
        )
    }

    override fun openAgreementsGiftBillingSchema(agreementType: AgreementsTypeArg) {
        wrapper.navigateSafety(
            GiftSchemaBillingFragmentDirections
                .actionGiftSchemaBillingFragmentToAgreementsGraph(
                    agreementType = agreementType
                ),
            navOptions = navOptions
        )
    }

}
