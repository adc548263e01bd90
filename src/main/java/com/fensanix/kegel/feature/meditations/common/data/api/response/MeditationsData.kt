/*
 * Serializable payload holding meditation categories and activities; both lists are required.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeditationsData(
    @SerialName("categorys")
    val categories: List<MeditationCategoryApi>,
    val activities: List<MeditationActivityApi>,
)
