/*
 * Lists the one-off events the survey answer view model emits; Continue is the only one.
 */
package com.fensanix.kegel.feature.intimateage.surveyanswer.presentation.model

internal sealed class IntimateAgeSurveyAnswerEvent {
    data object Continue : IntimateAgeSurveyAnswerEvent()
}
