/*
 * Carries an email, a user id and a nullable token, encoded by kotlinx.serialization under user_id
 * and google_idToken.
 */
package com.fensanix.kegel.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInUpWithTokenRequest(
    val email: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("google_idToken")
    val token: String?
)
