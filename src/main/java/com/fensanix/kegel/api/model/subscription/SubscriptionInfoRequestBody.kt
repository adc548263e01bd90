/*
 * Gson request body that sends the user ID under key user_id.
 */
package com.fensanix.kegel.api.model.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionInfoRequestBody(
    @SerializedName("user_id")
    val userId: String
)
