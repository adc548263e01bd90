/*
 * Serializable request body that sends a user id under the key "user_id" together with a nested
 * progress-details object.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeditationProgressRequest(
    @SerialName("user_id")
    val userId: String,

    val details: MeditationProgressDetailsRequest
)
