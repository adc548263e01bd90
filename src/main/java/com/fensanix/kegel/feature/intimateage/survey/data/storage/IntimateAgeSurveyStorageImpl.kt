/*
 * Implements the survey storage on a key-value store: the current question id is kept as an int
 * under one key, and the answer state as a JSON string under another, encoded and decoded with the
 * shared Json instance. Clearing writes a sentinel value (-1 for the id, an empty string for the
 * state), and the getters turn that sentinel back into null.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.storage

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.feature.intimateage.survey.data.model.IntimateAgeSurveyAnswerStateDto

private const val KEY_SURVEY_CURRENT_QUESTION_ID = "KEY_SURVEY_CURRENT_QUESTION_ID"

// Stored when no question id is saved
private const val DEFAULT_SURVEY_CURRENT_QUESTION_ID = -1
private const val KEY_SURVEY_ANSWER_STATE = "KEY_SURVEY_ANSWER_STATE"

internal class IntimateAgeSurveyStorageImpl(
    private val storeApi: KeyValueStoreApi,
    private val jsonHolder: JsonHolder,
) : IntimateAgeSurveyStorage {

    override suspend fun getSurveyCurrentQuestionId(): Int? {
        val id = storeApi.getInt(KEY_SURVEY_CURRENT_QUESTION_ID, DEFAULT_SURVEY_CURRENT_QUESTION_ID)
        // Because -1 means nothing is saved, saving -1 as a question id reads back as null.
        return id.takeIf { it != DEFAULT_SURVEY_CURRENT_QUESTION_ID }
    }

    override suspend fun setSurveyCurrentQuestionId(questionId: Int) {
        storeApi.putInt(KEY_SURVEY_CURRENT_QUESTION_ID, questionId)
    }

    override suspend fun clearSurveyCurrentQuestionId() {
        storeApi.putInt(KEY_SURVEY_CURRENT_QUESTION_ID, DEFAULT_SURVEY_CURRENT_QUESTION_ID)
    }

    override suspend fun getAnswerState(): IntimateAgeSurveyAnswerStateDto? {
        // An empty string means no saved state; any other stored string must decode as the DTO, or
        // decodeFromString throws.
        return storeApi.getString(KEY_SURVEY_ANSWER_STATE, "")
            .takeIf { it.isNotEmpty() }
            ?.let { jsonHolder.json.decodeFromString<IntimateAgeSurveyAnswerStateDto>(it) }
    }

    override suspend fun setAnswerState(state: IntimateAgeSurveyAnswerStateDto) {
        val json = jsonHolder.json.encodeToString<IntimateAgeSurveyAnswerStateDto>(state)
        storeApi.putString(KEY_SURVEY_ANSWER_STATE, json)
    }

    override suspend fun clearAnswerState() {
        storeApi.putString(KEY_SURVEY_ANSWER_STATE, "")
    }
}
