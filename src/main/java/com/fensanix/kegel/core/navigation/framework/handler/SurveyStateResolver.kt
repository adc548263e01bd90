/*
 * Decides whether the survey should be offered by combining the shown-state check with the
 * survey-data validity check.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.survey.domain.usecase.IsSurveyDataValidUseCase
import com.fensanix.kegel.core.survey.domain.usecase.SurveyShownStateUseCase

class SurveyStateResolver(
    private val surveyShownStateUseCase: SurveyShownStateUseCase,
    private val isSurveyDataValidUseCase: IsSurveyDataValidUseCase,
) {
    suspend fun resolve(): Boolean {
        // A survey already shown returns false at once, so validity is not checked.
        if (surveyShownStateUseCase.isSurveyShown()) return false
        return isSurveyDataValidUseCase.invoke()
    }
}
