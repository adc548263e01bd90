/*
 * Serializable counts of muscle contractions: a total plus quick, holds, gradual and reverse
 * counts.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeMusclesContractInfoData(
    val total: Int,
    val quick: Int,
    val holds: Int,
    val gradual: Int,
    val reverse: Int,
)
