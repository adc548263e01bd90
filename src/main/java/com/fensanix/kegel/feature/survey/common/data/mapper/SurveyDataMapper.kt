/*
 * Converts between survey data-layer types and domain models by copying fields one to one. The
 * check response becomes a Survey, and metadata is copied both ways between SurveyMetadataDto and
 * SurveyMetadata.
 */
package com.fensanix.kegel.feature.survey.common.data.mapper

import com.fensanix.kegel.feature.survey.common.data.api.response.SurveyCheckResponse
import com.fensanix.kegel.feature.survey.common.data.model.SurveyMetadataDto
import com.fensanix.kegel.feature.survey.common.domain.model.Survey
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyMetadata

/**
 * Reads only url and campaignId from the response.
 */
fun mapSurveyCheckResponseToDomain(response: SurveyCheckResponse): Survey {
    return Survey(
        url = response.url,
        campaignId = response.campaignId,
    )
}

/**
 * Copies all four fields unchanged, with no validation or defaults.
 */
fun mapSurveyMetadataToDomain(data: SurveyMetadataDto): SurveyMetadata {
    return SurveyMetadata(
        lastUpdatedAtMillis = data.lastUpdatedAtMillis,
        campaignId = data.campaignId,
        url = data.url,
        archivePath = data.archivePath,
    )
}

/**
 * This is the inverse of mapSurveyMetadataToDomain, so a round trip through both functions keeps
 * all four field values.
 */
fun mapSurveyMetadataToData(domain: SurveyMetadata): SurveyMetadataDto {
    return SurveyMetadataDto(
        lastUpdatedAtMillis = domain.lastUpdatedAtMillis,
        campaignId = domain.campaignId,
        url = domain.url,
        archivePath = domain.archivePath,
    )
}
