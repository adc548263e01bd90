/*
 * Request body that sends the user id under the key user_id.
 */
package com.fensanix.kegel.feature.addons.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubInfoRequestBody(
    @SerialName("user_id") val userId: String
)
