/*
 * Decodes JSON with one required key, data, read as MeditationsData.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class MeditationCategoriesResponse(
    val data: MeditationsData
)
