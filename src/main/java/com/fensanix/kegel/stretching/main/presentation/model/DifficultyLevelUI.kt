/*
 * Ties each of the three difficulty levels to a string resource id, so the label is resolved when
 * displayed.
 */
package com.fensanix.kegel.stretching.main.presentation.model

import androidx.annotation.StringRes
import com.fensanix.kegel.R

enum class DifficultyLevelUI(@StringRes val resourceId: Int) {
    BEGINNER(R.string.diff_level_beginner),
    INTERMEDIATE(R.string.diff_level_intermediate),
    ADVANCED(R.string.diff_level_advanced)
}
