/*
 * Wipes local survey progress: first the current question pointer, then the saved answers.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.survey

import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository

/**
 * Очищает прогресс прохождения опроса в рамках Intimate Age Feature
 */
class ResetIntimateAgeSurveyProgressUseCase(
    private val intimateAgeSurveyRepository: IntimateAgeSurveyRepository,
) {

    suspend operator fun invoke() {
        // Clearing the question id as well as the answers keeps an old position from surviving
        // into a new run of the survey.
        intimateAgeSurveyRepository.clearSurveyCurrentQuestionId()
        intimateAgeSurveyRepository.clearQuestionAnswer()
    }
}
