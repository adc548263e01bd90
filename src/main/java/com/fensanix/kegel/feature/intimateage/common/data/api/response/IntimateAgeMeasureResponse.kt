/*
 * Decodes one measurement record from JSON, with key user_id mapped to userId; all three fields
 * lack defaults, so each is required.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeMeasureResponse(
    val id: String,
    @SerialName("user_id") val userId: String,
    val measure: Int,
)
