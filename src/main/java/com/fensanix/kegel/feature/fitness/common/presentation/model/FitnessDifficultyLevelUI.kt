/*
 * Difficulty levels for display, each tied to the string resource that names it.
 */
package com.fensanix.kegel.feature.fitness.common.presentation.model

import androidx.annotation.StringRes
import com.fensanix.kegel.R

enum class FitnessDifficultyLevelUI(@StringRes val resourceId: Int) {
    BEGINNER(R.string.diff_level_beginner),
    INTERMEDIATE(R.string.diff_level_intermediate),
    ADVANCED(R.string.diff_level_advanced)
}
