/*
 * Muscle contraction counts: a total, plus separate counts for quick, holds, gradual and reverse.
 */
package com.fensanix.kegel.core.intimateage.domain.model.recap

data class IntimateAgeMusclesContractInfo(
    val total: Int,
    val quick: Int,
    val holds: Int,
    val gradual: Int,
    val reverse: Int,
)
