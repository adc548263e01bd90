/*
 * Sends the stored survey answers for the current user and reports whether any answers are still
 * held locally.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.survey

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.github.michaelbull.result.Result

class CompleteIntimateAgeSurveyUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val intimateAgeSurveyRepository: IntimateAgeSurveyRepository,
) {

    suspend fun completeSurveyIfPossible(): Result<Unit, Failure> {
        // A missing user id becomes an empty string, so the send is still attempted and any
        // failure comes back in the Result.
        val userId = getUserIdUseCase().orEmpty()

        return intimateAgeSurveyRepository.sendSurveyData(userId)
    }

    suspend fun hasPendingSurvey(): Boolean {
        // Pending means at least one stored answer exists.
        return intimateAgeSurveyRepository.getAllQuestionAnswers().isNotEmpty()
    }
}
