/*
 * Turns an agreement type into the fixed title and body text resources its screen shows, so the
 * screen state holds resource references rather than resolved strings.
 */
package com.fensanix.kegel.screens.profile.settings.agreements.presentation.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.screens.profile.settings.agreements.presentation.model.AgreementsScreenState

/**
 * Each branch pairs a title resource with the body resource of the same document; for example,
 * TermsOfUse maps to terms_and_condition and terms_and_condition_text.
 */
fun mapAgreementsTypeToScreenState(agreementsType: AgreementsTypeArg): AgreementsScreenState = when (agreementsType) {
    AgreementsTypeArg.PrivacyPolicy -> {
        AgreementsScreenState(
            title = NativeText.Resource(
                R.string.privacy_policy
            ),
            body = NativeText.Resource(
                R.string.privacy_policy_text
            )
        )
    }

    AgreementsTypeArg.BillingTerms -> {
        AgreementsScreenState(
            title = NativeText.Resource(
                R.string.billing_terms
            ),
            body = NativeText.Resource(
                R.string.billing_terms_text
            )
        )
    }

    AgreementsTypeArg.TermsOfUse -> {
        AgreementsScreenState(
            title = NativeText.Resource(
                R.string.terms_and_condition
            ),
            body = NativeText.Resource(
                R.string.terms_and_condition_text
            )
        )
    }
}
