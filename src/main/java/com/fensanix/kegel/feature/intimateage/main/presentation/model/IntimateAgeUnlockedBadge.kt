/*
 * Badge variants for a result row: Delta carries a value in years, while NoChange and None carry
 * nothing.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

sealed class IntimateAgeUnlockedBadge {
    data class Delta(val years: Float) : IntimateAgeUnlockedBadge()
    data object NoChange : IntimateAgeUnlockedBadge()
    data object None : IntimateAgeUnlockedBadge()
}
