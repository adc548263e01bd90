/*
 * Serializable request that pairs two ids, sent under the snake_case JSON keys user_id and
 * subscription_user_id.
 */
package com.fensanix.kegel.api.model.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncSubscriptionRequest(
    @SerialName("user_id") val userId: String,
    @SerialName("subscription_user_id") val subscriptionUserId: String
)
