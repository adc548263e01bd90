/*
 * The three data-free user actions the survey consent screen can send.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.consent.presentation.model

enum class IntimateAgeSurveyConsentEvent {
    Agree,
    PrivacyPolicy,
    Close
}
