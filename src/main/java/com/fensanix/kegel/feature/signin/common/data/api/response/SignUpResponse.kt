/*
 * Decodes a status code and the user_id field into userId using kotlinx.serialization.
 */
package com.fensanix.kegel.feature.signin.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpResponse(
    val status: Int,
    @SerialName("user_id") val userId: String
)
