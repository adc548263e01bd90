/*
 * Keeps the intimate-age survey's questionnaire, current question id and answer state, each held
 * in an in-memory item store. The current id and the answer state are also written through to
 * persistent storage. Every answer operation reads the answer state through loadState, changes a
 * copy, and writes it back with saveState. sendSurveyData turns the saved answers and completion
 * time into a quiz request for the network data source. It clears the answer state only when that
 * post succeeds.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeQuestionnaire
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeQuizRequest
import com.fensanix.kegel.feature.intimateage.common.data.datasource.IntimateAgeNetworkDataSource
import com.fensanix.kegel.feature.intimateage.common.data.mapper.mapIntimateAgeQuizAnswerToRequest
import com.fensanix.kegel.feature.intimateage.survey.assets.IntimateAgeQuestionsAssetsProvider
import com.fensanix.kegel.feature.intimateage.survey.data.mapper.mapIntimateAgeQuestionToDomain
import com.fensanix.kegel.feature.intimateage.survey.data.mapper.mapIntimateAgeSurveyAnswerToDomain
import com.fensanix.kegel.feature.intimateage.survey.data.mapper.mapIntimateAgeSurveyAnswerToDto
import com.fensanix.kegel.feature.intimateage.survey.data.model.IntimateAgeSurveyAnswerStateDto
import com.fensanix.kegel.feature.intimateage.survey.data.storage.IntimateAgeSurveyStorage
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onSuccess
import java.time.OffsetDateTime

class IntimateAgeSurveyRepositoryImpl(
    private val assetsProvider: IntimateAgeQuestionsAssetsProvider,
    private val storage: IntimateAgeSurveyStorage,
    private val dataSource: IntimateAgeNetworkDataSource,
    private val questionnaireItemStore: ItemStore<IntimateAgeQuestionnaire>,
    private val currentQuestionIdItemStore: ItemStore<Int>,
    private val answerStateItemStore: ItemStore<IntimateAgeSurveyAnswerStateDto>,
) : IntimateAgeSurveyRepository {

    /**
     * The lambda builds the questionnaire from the asset DTO, keeping its version and mapping each
     * question to the domain model in the same order.
     */
    override suspend fun getQuestionnaire(): IntimateAgeQuestionnaire = questionnaireItemStore.getOrLoad {
        val dto = assetsProvider.getQuestionnaire()
        IntimateAgeQuestionnaire(dto.version, dto.questions.map { mapIntimateAgeQuestionToDomain(it) })
    }

    /**
     * The in-memory id wins. Otherwise a stored id is copied into memory so later reads skip
     * storage. The result is null when neither place holds an id.
     */
    override suspend fun getSurveyCurrentQuestionId(): Int? =
        currentQuestionIdItemStore.item ?: storage.getSurveyCurrentQuestionId()
            ?.also { currentQuestionIdItemStore.setItem(it) }

    /**
     * Memory and storage are both updated, so the read above gives the same id whichever place it
     * comes from.
     */
    override suspend fun setSurveyCurrentQuestionId(questionId: Int) {
        currentQuestionIdItemStore.upsert(questionId)
        storage.setSurveyCurrentQuestionId(questionId)
    }

    override suspend fun clearSurveyCurrentQuestionId() {
        currentQuestionIdItemStore.reset()
        storage.clearSurveyCurrentQuestionId()
    }

    override suspend fun getAllQuestionAnswers(): List<IntimateAgeSurveyQuestionWithAnswer> =
        loadState().answers.map { mapIntimateAgeSurveyAnswerToDomain(it) }

    /**
     * The answer list is keyed by questionId. With saved answers for ids 1 and 2, an answer for id
     * 2 replaces the entry at index 1, and an answer for id 3 is appended at the end.
     */
    override suspend fun setQuestionAnswer(question: IntimateAgeSurveyQuestionWithAnswer) {
        val currentState = loadState()
        val updated = currentState.answers.toMutableList()
        val index = updated.indexOfFirst { it.questionId == question.questionId }
        val mapped = mapIntimateAgeSurveyAnswerToDto(question)

        if (index >= 0) updated[index] = mapped else updated.add(mapped)

        saveState(currentState.copy(answers = updated))
    }

    override suspend fun getQuestionAnswer(questionId: Int): IntimateAgeSurveyQuestionWithAnswer? =
        getAllQuestionAnswers().firstOrNull { it.questionId == questionId }


    /**
     * Resets the whole answer state, which holds every answer and the completion time, in memory
     * and in storage.
     */
    override suspend fun clearQuestionAnswer() {
        answerStateItemStore.reset()
        storage.clearAnswerState()
    }

    override suspend fun markSurveyCompleted(completedAt: OffsetDateTime) {
        val state = loadState()
        saveState(state.copy(completedAt = completedAt))
    }

    /**
     * Returns success without posting when no answers are saved or the survey was never marked
     * completed. The saved state is cleared only after a successful post, so after a failure it
     * stays for a later call.
     */
    override suspend fun sendSurveyData(userId: String): Result<Unit, Failure> {
        val state = loadState()
        val answers = state.answers.map { mapIntimateAgeSurveyAnswerToDomain(it) }
        if (answers.isEmpty()) {
            return Ok(Unit)
        }

        val completedAt = state.completedAt ?: return Ok(Unit)
        // The age comes from the first Age answer and is null when no such answer exists.
        val age = answers
            .filterIsInstance<IntimateAgeSurveyQuestionWithAnswer.Age>()
            .firstOrNull()
            ?.age

        val request = IntimateAgeQuizRequest(
            userId = userId,
            age = age,
            answers = mapIntimateAgeQuizAnswerToRequest(answers),
            date = completedAt,
        )

        return dataSource.postQuiz(request).onSuccess {
            clearQuestionAnswer()
        }
    }

    /**
     * Falls back to a default-constructed state when storage has none.
     */
    private suspend fun loadState(): IntimateAgeSurveyAnswerStateDto {
        return answerStateItemStore.getOrLoad {
            storage.getAnswerState() ?: IntimateAgeSurveyAnswerStateDto()
        }
    }

    /**
     * Memory is written before storage, the same order the current-id setter uses.
     */
    private suspend fun saveState(state: IntimateAgeSurveyAnswerStateDto) {
        answerStateItemStore.upsert(state)
        storage.setAnswerState(state)
    }
}
