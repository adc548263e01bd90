/*
 * Serializable recap data holding a total contraction count plus quick, hold, gradual and reverse
 * counts.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.recap

import kotlinx.serialization.Serializable

/**
 * No defaults, so all five fields must be present when decoding.
 */
@Serializable
data class IntimateAgeMusclesContractInfoDto(
    val total: Int,
    val quick: Int,
    val holds: Int,
    val gradual: Int,
    val reverse: Int
)
