/*
 * Pairs a daily progress record with a user id under user_id and details.
 */
package com.fensanix.kegel.api.model

import com.google.gson.annotations.SerializedName

data class ServerUserProgressRequest(
    @SerializedName("user_id") val userId: String,
    @SerializedName("details") val details: ServerUserProgress
)
