/*
 * Serializable request body that names, under the user_id key, the user whose progress is reset.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeResetProgressRequest(
    @SerialName("user_id")
    val userId: String,
)
