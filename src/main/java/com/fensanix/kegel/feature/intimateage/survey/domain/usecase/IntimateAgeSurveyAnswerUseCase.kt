/*
 * Wraps the survey repository: it saves and reads single-question answers by question id, and
 * marks the survey completed using the time from TimeProvider.
 */
package com.fensanix.kegel.feature.intimateage.survey.domain.usecase

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository

class IntimateAgeSurveyAnswerUseCase(
    private val repository: IntimateAgeSurveyRepository,
    private val timeProvider: TimeProvider,
) {

    suspend fun saveAnswer(answer: IntimateAgeSurveyQuestionWithAnswer) {
        repository.setQuestionAnswer(answer)
    }

    suspend fun getAnswerFor(questionId: Int): IntimateAgeSurveyQuestionWithAnswer? {
        return repository.getQuestionAnswer(questionId)
    }

    suspend fun markCompleted() {
        // The timestamp is read when this call runs, so it records the moment the finish use case
        // marks the survey completed.
        repository.markSurveyCompleted(timeProvider.nowWithOffset)
    }
}
