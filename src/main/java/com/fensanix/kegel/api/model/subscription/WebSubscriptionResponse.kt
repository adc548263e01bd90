/*
 * Decodes web subscription status; the JSON key "active" fills isActive, and either field may be
 * null.
 */
package com.fensanix.kegel.api.model.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebSubscriptionResponse(
    val email: String?,
    @SerialName("active")
    val isActive: Boolean?
)
