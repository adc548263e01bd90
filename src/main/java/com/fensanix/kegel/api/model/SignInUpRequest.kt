/*
 * Request body with email and user id, where userId is serialized under the key user_id.
 */
package com.fensanix.kegel.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInUpRequest(
    val email: String,
    @SerialName("user_id")
    val userId: String,
)
