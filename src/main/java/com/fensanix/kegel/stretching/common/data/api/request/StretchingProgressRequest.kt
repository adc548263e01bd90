/*
 * Serializes a user id, sent under the key user_id, together with stretching progress details as
 * one request body.
 */
package com.fensanix.kegel.stretching.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StretchingProgressRequest(
    @SerialName("user_id")
    val userId: String,
    val details: StretchingProgressDetailsRequest
)
