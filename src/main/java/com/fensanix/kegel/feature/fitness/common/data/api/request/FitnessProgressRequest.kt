/*
 * Serializable request body that sends the user id under the JSON key user_id, together with a
 * nested details object.
 */
package com.fensanix.kegel.feature.fitness.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FitnessProgressRequest(
    @SerialName("user_id") val userId: String,
    val details: FitnessProgressDetailsRequest
)
