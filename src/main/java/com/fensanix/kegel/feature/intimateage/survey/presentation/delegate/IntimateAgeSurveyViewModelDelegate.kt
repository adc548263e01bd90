package com.fensanix.kegel.feature.intimateage.survey.presentation.delegate

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyType
import com.fensanix.kegel.feature.intimateage.survey.presentation.IntimateAgeSurveyEvent

import kotlinx.coroutines.flow.Flow

/**
 * Survey flow steps: opening a question, its button label, submitting an answer, back and close;
 * events arrive through event.
 */
internal interface IntimateAgeSurveyViewModelDelegate {
    val event: Flow<IntimateAgeSurveyEvent>

    val surveyType: IntimateAgeSurveyType

    suspend fun handleScreenOpened(questionId: Int)

    suspend fun getButtonTextId(questionId: Int): Int

    suspend fun handleSubmit(answer: IntimateAgeSurveyQuestionWithAnswer)

    fun onBackClicked()

    fun onCloseClicked()
}
