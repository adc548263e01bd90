/*
 * Holds a nullable email and user id, with Gson mapping userId from the key user_id.
 */
package com.fensanix.kegel.api.model

import com.google.gson.annotations.SerializedName

data class WebSubscriptionResponse(
    @SerializedName("email") val email: String?,
    @SerializedName("user_id") val userId: String?,
)
