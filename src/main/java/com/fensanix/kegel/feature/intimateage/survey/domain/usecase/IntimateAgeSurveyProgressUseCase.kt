/*
 * Thin pass-through to the repository for the id of the question the survey was left on, letting
 * it be read, saved or cleared.
 */
package com.fensanix.kegel.feature.intimateage.survey.domain.usecase

import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository

class IntimateAgeSurveyProgressUseCase(
    private val repository: IntimateAgeSurveyRepository,
) {

    suspend fun getSurveyProgress(): Int? {
        return repository.getSurveyCurrentQuestionId()
    }

    suspend fun saveSurveyProgress(questionId: Int) {
        repository.setSurveyCurrentQuestionId(questionId)
    }

    suspend fun clearSurveyProgress() {
        repository.clearSurveyCurrentQuestionId()
    }

}
