/*
 * Immutable consent screen state, holding only whether consent is checked.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.consent.presentation.model

data class IntimateAgeSurveyConsentViewState(
    val isChecked: Boolean
) {
    companion object {
        /**
         * Starting state, with consent unchecked.
         */
        val initial = IntimateAgeSurveyConsentViewState(isChecked = false)
    }
}
