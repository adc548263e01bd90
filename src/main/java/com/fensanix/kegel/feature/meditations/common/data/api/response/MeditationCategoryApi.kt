/*
 * Decodes a meditation category from JSON: its id, its name, and the activity ids read from the
 * "activities" key.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeditationCategoryApi(
    val id: Int,
    val name: String,
    @SerialName("activities") val activityIds: List<Int>
)
