/*
 * Response with an optional url and campaign id; either one is null when its key is missing from
 * the JSON.
 */
package com.fensanix.kegel.feature.survey.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurveyCheckResponse(
    val url: String? = null,
    @SerialName("campaign_id") val campaignId: Int? = null
)
