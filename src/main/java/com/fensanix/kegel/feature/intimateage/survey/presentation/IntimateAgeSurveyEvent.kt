/*
 * A closed set of survey presentation events: going back, submitting, consent, three kinds of
 * return, finishing and closing.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation

sealed class IntimateAgeSurveyEvent {
    /**
     * Each event carries no data, so one shared instance per kind is enough.
     */
    data object Back: IntimateAgeSurveyEvent()
    data object Submit: IntimateAgeSurveyEvent()
    data object ShowConsent: IntimateAgeSurveyEvent()
    data object ReturnBeforeCongrats: IntimateAgeSurveyEvent()
    data object ReturnBeforeRecount: IntimateAgeSurveyEvent()
    data object ReturnToEntryScreen: IntimateAgeSurveyEvent()
    data object FinishSurvey: IntimateAgeSurveyEvent()
    data object Close: IntimateAgeSurveyEvent()
}
