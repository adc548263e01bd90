/*
 * Holds the decoded reply to every SignInApi call; status and user_id may each be null.
 */
package com.fensanix.kegel.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInResponse(
    val status: Int?,
    @SerialName("user_id")
    val userId: String?
)
