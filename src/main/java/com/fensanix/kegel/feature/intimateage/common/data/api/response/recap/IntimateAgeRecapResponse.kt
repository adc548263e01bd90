/*
 * Pairs a recap's kind with its content when a recap response is deserialized.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.recap

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeRecapResponse(
    val type: IntimateAgeRecapTypeDto,
    val content: IntimateAgeRecapContentDto,
)
