/*
 * Stores survey answers and the current question position. It then marks the survey completed at a
 * given time and sends the data for a user.
 */
package com.fensanix.kegel.core.intimateage.domain.repository.survey

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeQuestionnaire
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.github.michaelbull.result.Result
import java.time.OffsetDateTime

interface IntimateAgeSurveyRepository {
    suspend fun getQuestionnaire(): IntimateAgeQuestionnaire
    suspend fun getAllQuestionAnswers(): List<IntimateAgeSurveyQuestionWithAnswer>
    /**
     * Looks up one stored answer by question id, and a null result means that id has no answer.
     */
    suspend fun getQuestionAnswer(questionId: Int): IntimateAgeSurveyQuestionWithAnswer?
    suspend fun setQuestionAnswer(question: IntimateAgeSurveyQuestionWithAnswer)
    suspend fun clearQuestionAnswer()
    /**
     * The current question id is nullable and is set and cleared by the two calls below.
     */
    suspend fun getSurveyCurrentQuestionId(): Int?
    suspend fun setSurveyCurrentQuestionId(questionId: Int)
    suspend fun clearSurveyCurrentQuestionId()
    suspend fun markSurveyCompleted(completedAt: OffsetDateTime)
    /**
     * This is the only call here that returns a Result, so errors arrive as a Failure.
     */
    suspend fun sendSurveyData(userId: String): Result<Unit, Failure>
}
