/*
 * Declares suspend storage for a survey's current question id and its answer state, each readable
 * as a nullable value, writable and clearable on its own.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.storage

import com.fensanix.kegel.feature.intimateage.survey.data.model.IntimateAgeSurveyAnswerStateDto

interface IntimateAgeSurveyStorage {

    suspend fun getSurveyCurrentQuestionId(): Int?

    suspend fun setSurveyCurrentQuestionId(questionId: Int)

    suspend fun clearSurveyCurrentQuestionId()

    suspend fun getAnswerState(): IntimateAgeSurveyAnswerStateDto?

    suspend fun setAnswerState(state: IntimateAgeSurveyAnswerStateDto)

    suspend fun clearAnswerState()
}
