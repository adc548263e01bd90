/*
 * Decodes an age trend response: a list of IntimateAgeUserAgeMonthResultDto entries plus a summary
 * string.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeTrendDto(
    val trends: List<IntimateAgeUserAgeMonthResultDto>,
    val summary: String,
)
