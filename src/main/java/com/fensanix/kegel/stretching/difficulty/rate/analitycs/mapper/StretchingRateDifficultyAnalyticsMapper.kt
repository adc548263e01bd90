/*
 * Converts each difficulty answer picked in the UI into the analytics rating of the same name.
 */
package com.fensanix.kegel.stretching.difficulty.rate.analitycs.mapper

import com.fensanix.kegel.framework.managers.analytics.StretchingDifficultyRating
import com.fensanix.kegel.stretching.difficulty.rate.presentation.model.RateDifficultyLevelUI

/**
 * The when has no else branch, so a new UI level will not compile until it is mapped here.
 */
fun RateDifficultyLevelUI.mapToAnalytics() = when (this) {
    RateDifficultyLevelUI.Easy -> StretchingDifficultyRating.Easy
    RateDifficultyLevelUI.Fine -> StretchingDifficultyRating.Fine
    RateDifficultyLevelUI.Hard -> StretchingDifficultyRating.Hard
}
