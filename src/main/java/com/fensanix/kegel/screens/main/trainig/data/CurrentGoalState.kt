/*
 * Holds goal display state; by default it uses the reverse clamp image and name, zero progress,
 * and no achievement or animation.
 */
package com.fensanix.kegel.screens.main.trainig.data

import com.fensanix.kegel.R

data class CurrentGoalState(
    val isFrontClamp: Boolean = false,
    val isAchieved: Boolean = false,
    val exerciseImageId: Int = R.drawable.reverse_clamp,
    val exerciseNameId: Int = R.string.reverseClamp,
    val isNeedAnimateProgress: Boolean = false,
    val currentProgress: Int = 0,
    val maxProgress: Int = 0,
    val oldProgress: Int = 0,
)
