/*
 * Decodes one meditation activity from JSON; every field is required, including the nested assets.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class MeditationActivityApi(
    val id: Int,
    val title: String,
    val duration: Int,
    val imageUrl: String,
    val assets: MeditationAssets,
    val type: String
)
