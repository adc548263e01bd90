package com.fensanix.kegel.api.model

import com.google.gson.annotations.SerializedName

/**
 * Request body sent by SubscriptionApi.getSubscriptionState.
 */
data class UserIdBodyRequest(
    @SerializedName("user_id") val userId: String,
    @SerializedName("version") val version: Int,
)
