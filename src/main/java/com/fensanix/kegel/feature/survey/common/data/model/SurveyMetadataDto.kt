/*
 * Holds survey metadata as a serializable record; when decoding, any absent field takes its
 * default, zero or null.
 */
package com.fensanix.kegel.feature.survey.common.data.model

import kotlinx.serialization.Serializable

private const val INITIAL_UPDATE_TIME_MS = 0L

@Serializable
data class SurveyMetadataDto(
    val lastUpdatedAtMillis: Long = INITIAL_UPDATE_TIME_MS,
    val campaignId: Int? = null,
    val url: String? = null,
    val archivePath: String? = null
)
