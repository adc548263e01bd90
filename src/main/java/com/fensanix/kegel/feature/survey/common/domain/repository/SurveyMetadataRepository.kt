/*
 * Reads and replaces the whole survey metadata value; there is no call for a partial update.
 */
package com.fensanix.kegel.feature.survey.common.domain.repository

import com.fensanix.kegel.feature.survey.common.domain.model.SurveyMetadata

interface SurveyMetadataRepository {

    suspend fun getSurveyMetadata(): SurveyMetadata

    suspend fun updateSurveyMetadata(value: SurveyMetadata)
}
