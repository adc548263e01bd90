/*
 * Pairs a course progress record with a user id under the JSON keys user_id and details.
 */
package com.fensanix.kegel.api.model

import com.google.gson.annotations.SerializedName

data class ServerCourseUserProgressApiRequest(
    @SerializedName("user_id") val userId: String,
    @SerializedName("details") val details: ServerCourseUserProgressApi
)
