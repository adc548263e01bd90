/*
 * Picks which survey screens to show by combining a survey type's ordered questions with saved
 * progress, which holds a question id. It then turns each domain question into a screen model of
 * the same kind and id.
 */
package com.fensanix.kegel.feature.intimateage.survey.navigation.handler

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestion
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyType
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyProgressUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyQuestionsUseCase
import com.fensanix.kegel.feature.intimateage.survey.navigation.model.IntimateAgeSurveyScreen

internal class IntimateAgeSurveyNavigationHandler(
    private val surveyQuestionsUseCase: IntimateAgeSurveyQuestionsUseCase,
    private val surveyProgressUseCase: IntimateAgeSurveyProgressUseCase
) {

    /**
     * Example: with question ids 1, 2, 3, 4 and progress 3, the screens are 1, 2, 3. If no id
     * matches the progress, every question is dropped and the list is empty.
     */
    suspend fun getInitialScreenList(type: IntimateAgeSurveyType): List<IntimateAgeSurveyScreen> {
        val surveyProgress = surveyProgressUseCase.getSurveyProgress()
        val questions = surveyQuestionsUseCase.getAllQuestions(type = type)

        // With no saved progress, only the first question is shown, and first() throws if the
        // question list is empty.
        if (surveyProgress == null) {
            return listOf(
                questions.first().mapToSurveyScreen()
            )
        }

        // Screens up to and including the question matching the saved progress
        return questions
            .dropLastWhile { it.id != surveyProgress }
            .map { it.mapToSurveyScreen() }
    }

    /**
     * Returns null when the use case finds no next question, and the controller reads that as
     * nothing to navigate.
     */
    suspend fun getNextScreen(
        type: IntimateAgeSurveyType,
        currentQuestionId: Int
    ): IntimateAgeSurveyScreen? {
        return surveyQuestionsUseCase
            .getNextQuestion(
                type = type,
                currentQuestionId = currentQuestionId
            )?.mapToSurveyScreen()
    }

    private fun IntimateAgeSurveyQuestion.mapToSurveyScreen(): IntimateAgeSurveyScreen {
        return when (this) {
            is IntimateAgeSurveyQuestion.Age -> IntimateAgeSurveyScreen.Age(id = id)
            is IntimateAgeSurveyQuestion.Options -> IntimateAgeSurveyScreen.Options(id = id)
            is IntimateAgeSurveyQuestion.Scale -> IntimateAgeSurveyScreen.Scale(id = id)
        }
    }
}
