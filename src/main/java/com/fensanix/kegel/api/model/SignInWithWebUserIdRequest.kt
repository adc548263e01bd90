/*
 * Request body carrying a user id and a subscription user id, both required and sent as snake_case
 * keys.
 */
package com.fensanix.kegel.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInWithWebUserIdRequest(
    @SerialName("user_id") val userId: String,
    @SerialName("subscription_user_id") val subscriptionUserId: String
)
