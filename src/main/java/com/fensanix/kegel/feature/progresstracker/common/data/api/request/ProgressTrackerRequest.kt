/*
 * Serializable request body that pairs a user id with a nested details object, sent under the JSON
 * keys user_id and details.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgressTrackerRequest(
    @SerialName("user_id")
    val userId: String,
    @SerialName("details")
    val details: ProgressTrackerDetailsRequest,
)
