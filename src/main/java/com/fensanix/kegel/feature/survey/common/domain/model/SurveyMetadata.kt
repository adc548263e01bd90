/*
 * Survey metadata with its update time in milliseconds plus three nullable fields.
 */
package com.fensanix.kegel.feature.survey.common.domain.model

data class SurveyMetadata(
    val lastUpdatedAtMillis: Long,
    val campaignId: Int?,
    val url: String?,
    val archivePath: String?
)
