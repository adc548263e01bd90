/*
 * Five named events that the intro quiz presentation layer can raise.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.presentation.model

enum class IntimateAgeIntroQuizEvent {
    TakeSurvey,
    Billing,
    Close,
    ReturnToEntryScreen,
    ShowDontWantToFindOut
}
