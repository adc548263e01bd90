/*
 * Declares suspending storage for the ID of the completed survey campaign and for the saved survey
 * metadata.
 */
package com.fensanix.kegel.feature.survey.common.storage

import com.fensanix.kegel.feature.survey.common.data.model.SurveyMetadataDto

interface SurveyStorage {
    suspend fun getCompletedCampaignId(): Int?
    suspend fun setCompletedCampaignId(value: Int)
    suspend fun resetCompletedCampaignId()
    suspend fun getSurveyMetadata(): SurveyMetadataDto?
    suspend fun setSurveyMetadata(value: SurveyMetadataDto)
}
