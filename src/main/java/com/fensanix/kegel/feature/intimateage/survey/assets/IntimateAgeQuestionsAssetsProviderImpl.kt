/*
 * Reads the survey questionnaire from a JSON file in the app's assets and decodes it with the
 * shared Json instance. The work runs on the IO dispatcher, so the blocking file read stays off
 * the caller's thread. The stream is closed after decoding, whether decoding succeeds or fails.
 * Each call reads and decodes the file again, because nothing is cached.
 */
package com.fensanix.kegel.feature.intimateage.survey.assets

import android.content.res.AssetManager

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.feature.intimateage.survey.data.model.IntimateAgeQuestionsDto
import com.fensanix.kegel.framework.di.DispatcherProvider

import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.decodeFromStream

/**
 * Path relative to the assets root; AssetManager.open throws IOException if the file is missing.
 */
private const val INTIMACY_AGE_QUESTIONS_FILE_NAME = "intimateage/IntimacyAgeQuestions.json"

@OptIn(ExperimentalSerializationApi::class)
class IntimateAgeQuestionsAssetsProviderImpl(
    private val jsonHolder: JsonHolder,
    private val assetManager: AssetManager,
    private val dispatcherProvider: DispatcherProvider,
) : IntimateAgeQuestionsAssetsProvider {

    override suspend fun getQuestionnaire(): IntimateAgeQuestionsDto =
        withContext(dispatcherProvider.io) {
            assetManager.open(INTIMACY_AGE_QUESTIONS_FILE_NAME).use { inputStream ->
                with(jsonHolder.json) {
                    decodeFromStream(
                        deserializer = IntimateAgeQuestionsDto.serializer(),
                        stream = inputStream,
                    )
                }
            }
        }
}
