/*
 * Serves questions from the repository's questionnaire, filtered by survey type. Every lookup
 * below refetches through getAllQuestions, so ids, positions and totals follow the filtered list
 * for that type.
 */
package com.fensanix.kegel.feature.intimateage.survey.domain.usecase

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestion
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyType
import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.feature.intimateage.survey.domain.model.IntimateAgeQuestionContext

class IntimateAgeSurveyQuestionsUseCase(
    private val repository: IntimateAgeSurveyRepository,
) {

    suspend fun getAllQuestions(type: IntimateAgeSurveyType): List<IntimateAgeSurveyQuestion> {

        val allQuestions =
            repository.getQuestionnaire()
                .questions

        return when (type) {
            IntimateAgeSurveyType.Initial -> allQuestions

            // Repeat and Recount drop Age questions, so their positions and totals differ from
            // Initial.
            IntimateAgeSurveyType.Repeat,
            IntimateAgeSurveyType.Recount -> allQuestions.filter { it !is IntimateAgeSurveyQuestion.Age }
        }
    }

    suspend fun getNextQuestion(
        type: IntimateAgeSurveyType,
        currentQuestionId: Int
    ): IntimateAgeSurveyQuestion? {
        val all = getAllQuestions(type)
        // When the current question is not in the list, the first question is returned.
        return all.takeLastWhile { it.id != currentQuestionId }.firstOrNull()
    }

    suspend fun getQuestion(
        type: IntimateAgeSurveyType,
        questionId: Int
    ): IntimateAgeSurveyQuestion {
        val all = getAllQuestions(type)

        // Throws NoSuchElementException when no question of this type has the id.
        return all.first { it.id == questionId }
    }

    suspend fun getVersion(): Int {
        return repository.getQuestionnaire().version
    }

    suspend inline fun <reified T : IntimateAgeSurveyQuestion> getNextQuestionContext(
        type: IntimateAgeSurveyType,
        currentQuestionId: Int
    ): IntimateAgeQuestionContext<T> {
        val questions = getAllQuestions(type)

        val questionsToRender =
            if (questions.isNotEmpty()) {
                // Scans backward from the end, so the last matching id wins. For ids [1,2,3] and
                // current 2, previous() returns 3 then 2, leaving nextIndex() at 1, so take(2)
                // yields [1,2].
                val iterator = questions.listIterator(questions.size)
                var found = false

                while (iterator.hasPrevious()) {
                    if (iterator.previous().id == currentQuestionId) {
                        found = true
                        break
                    }
                }

                if (found) {
                    questions.take(iterator.nextIndex() + 1)
                } else {
                    emptyList()
                }

            } else {
                emptyList()
            }

        // last() throws when nothing matched; index is 1-based, giving 2 of 3 for those ids.
        val question = questionsToRender.last()
        val index = questionsToRender.size
        val total = questions.size

        // T is reified, so the cast is checked and throws ClassCastException for another subtype.
        return IntimateAgeQuestionContext(question as T, index, total)
    }

}
