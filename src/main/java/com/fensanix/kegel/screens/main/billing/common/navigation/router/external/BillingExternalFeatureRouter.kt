package com.fensanix.kegel.screens.main.billing.common.navigation.router.external

import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg

/**
 * Navigation that leaves the billing feature for agreements. There is one method per billing
 * screen variant, so each screen opens agreements from its own origin.
 */
interface BillingExternalFeatureRouter {

    /**
     * Open agreements screen from billing
     * @param agreementType type of agreements
     */
    fun openAgreementsBilling(agreementType: AgreementsTypeArg)

    /**
     * Open agreements screen from dark billing
     * @param agreementType type of agreements
     */
    fun openAgreementsDarkBilling(agreementType: AgreementsTypeArg)

    /**
     * Open agreements screen from gift billing schema
     * @param agreementType type of agreements
     */
    fun openAgreementsGiftBillingSchema(agreementType: AgreementsTypeArg)

    /**
     * Open agreements screen from hybrid dark billing
     * @param agreementType type of agreements
     */
    fun openAgreementsHybridDarkBilling(agreementType: AgreementsTypeArg)

    /**
     * Open agreements screen from seven days billing
     * @param agreementType type of agreements
     */
    fun openAgreementsSevenDaysBilling(agreementType: AgreementsTypeArg)
}
