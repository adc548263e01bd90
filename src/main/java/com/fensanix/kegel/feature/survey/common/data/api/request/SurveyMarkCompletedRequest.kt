/*
 * JSON request body that pairs a user id with a campaign id under the snake_case keys user_id and
 * campaign_id.
 */
package com.fensanix.kegel.feature.survey.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurveyMarkCompletedRequest(
    @SerialName("user_id") val userId: String,
    @SerialName("campaign_id") val campaignId: Int
)
