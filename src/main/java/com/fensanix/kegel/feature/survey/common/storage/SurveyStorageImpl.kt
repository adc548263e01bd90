/*
 * Keeps survey data in a key-value store. The campaign ID is stored as an integer, with -1 meaning
 * none. The metadata is stored as a JSON string, and a missing or empty value reads back as null.
 */
package com.fensanix.kegel.feature.survey.common.storage

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.feature.survey.common.data.model.SurveyMetadataDto
import kotlinx.serialization.builtins.nullable

private const val KEY_SURVEY_COMPLETED_CAMPAIGN_ID = "KEY_SURVEY_COMPLETED_CAMPAIGN_ID"

private const val KEY_SURVEY_METADATA = "KEY_SURVEY_METADATA"

internal class SurveyStorageImpl(
    private val storeApi: KeyValueStoreApi,
    private val jsonHolder: JsonHolder
) : SurveyStorage {

    /**
     * -1 is the default and the "none" marker, so a campaign ID of -1 could not be told apart from
     * no ID and reads as null.
     */
    override suspend fun getCompletedCampaignId(): Int? =
        storeApi.getInt(KEY_SURVEY_COMPLETED_CAMPAIGN_ID, -1)
            .takeIf { it != -1 }

    override suspend fun setCompletedCampaignId(value: Int) =
        storeApi.putInt(KEY_SURVEY_COMPLETED_CAMPAIGN_ID, value)

    /**
     * Resets by writing the -1 marker rather than removing the key, so getCompletedCampaignId then
     * returns null.
     */
    override suspend fun resetCompletedCampaignId() =
        storeApi.putInt(KEY_SURVEY_COMPLETED_CAMPAIGN_ID, -1)

    /**
     * Decodes with a nullable serializer, so stored JSON null also gives null, while malformed
     * JSON throws from decodeFromString.
     */
    override suspend fun getSurveyMetadata(): SurveyMetadataDto? =
        storeApi.getString(KEY_SURVEY_METADATA, "")
            .takeIf { it.isNotEmpty() }
            ?.let { jsonHolder.json.decodeFromString(SurveyMetadataDto.serializer().nullable, it) }

    override suspend fun setSurveyMetadata(value: SurveyMetadataDto) =
        storeApi.putString(KEY_SURVEY_METADATA, jsonHolder.json.encodeToString(SurveyMetadataDto.serializer(), value))
}
