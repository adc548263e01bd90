/*
 * Decodes the assets object nested in each meditation activity.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key audio fills audioUrl.
 */
@Serializable
data class MeditationAssets(
    @SerialName("audio")
    val audioUrl: String
)
