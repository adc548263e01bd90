/*
 * Gson maps a subscription status JSON object onto these fields, and the start time, expiry time
 * and email may each be absent.
 */
package com.fensanix.kegel.api.model.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionInfoResponse(
    @field:SerializedName("active") val isActive: Boolean,
    @field:SerializedName("expired_at") val expiredAt: Double?,
    @field:SerializedName("started_at") val startedAt: Double?,
    @field:SerializedName("email") val userEmail: String?,
)
