/*
 * Sign-in response payload that reads user_id and web_user_id into camel-case properties and keeps
 * status as a raw integer for the mapper.
 */
package com.fensanix.kegel.feature.signin.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInResponse(
    val status: Int,
    @SerialName("user_id") val userId: String,
    @SerialName("web_user_id") val webUserId: String,
    val email: String
)
