/*
 * Tells callers whether a difficulty step actually switched the current program.
 */
package com.fensanix.kegel.stretching.difficulty.rate.domain.model

sealed class DifficultyLevelChangeResult {
    data object Changed : DifficultyLevelChangeResult()
    data object NotChanged : DifficultyLevelChangeResult()
}
