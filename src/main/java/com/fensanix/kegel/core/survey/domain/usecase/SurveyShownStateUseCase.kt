/*
 * Wraps the shown-flag repository, with one method to read the flag and one each to set it true or
 * false.
 */
package com.fensanix.kegel.core.survey.domain.usecase

import com.fensanix.kegel.core.survey.domain.repository.SurveyShownRepository

class SurveyShownStateUseCase(
    private val surveyShownRepository: SurveyShownRepository,
) {

    suspend fun isSurveyShown(): Boolean = surveyShownRepository.isSurveyShown()

    suspend fun markSurveyAsShown() = surveyShownRepository.setSurveyShown(true)

    suspend fun markSurveyAsNotShown() = surveyShownRepository.setSurveyShown(false)
}
