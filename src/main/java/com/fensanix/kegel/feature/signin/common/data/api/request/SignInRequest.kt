/*
 * Sign-in request body, whose userId is serialized under the key user_id.
 */
package com.fensanix.kegel.feature.signin.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInRequest(
    val email: String,
    @SerialName("user_id") val userId: String
)
