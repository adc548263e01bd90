/*
 * Defines the six difficulty levels in order, each paired with a drawable, and exposes a 1-based
 * number that the screen uses to index levels and to save the chosen level.
 */
package com.fensanix.kegel.screens.profile.changedifficulty

import androidx.annotation.DrawableRes
import com.fensanix.kegel.R

enum class Levels(@DrawableRes val image: Int) {
    LEVEL_1(R.drawable.lvl_1),
    LEVEL_2(R.drawable.lvl_2),
    LEVEL_3(R.drawable.lvl_3),
    LEVEL_4(R.drawable.lvl_4),
    LEVEL_5(R.drawable.lvl_5),
    LEVEL_6(R.drawable.lvl_6);

    companion object {
        /**
         * Declaration order is kept, so the item at index i has value i + 1.
         */
        val all get() = listOf(LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6)
    }

    // 1-based level number
    val value
        get() = ordinal + 1
}
