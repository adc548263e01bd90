/*
 * Carries two non-null ids, which Gson serializes under the keys user_id and subscription_user_id.
 */
package com.fensanix.kegel.api.model

import com.google.gson.annotations.SerializedName

data class SyncSubscriptionRequest(
    @SerializedName("user_id") val userId: String,
    @SerializedName("subscription_user_id") val subscriptionUserId: String,
)
