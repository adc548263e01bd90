package com.fensanix.kegel.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body sent by SubscriptionApi.getSubscriptionState.
 */
@Serializable
data class UserIdBodyRequest(
    @SerialName("user_id") val userId: String,
    @SerialName("version") val version: Int,
)
