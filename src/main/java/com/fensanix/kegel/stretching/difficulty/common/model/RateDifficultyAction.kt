/*
 * A Parcelable sealed pair of outcomes saying whether training difficulty was raised or lowered,
 * so it can travel in bundles.
 */
package com.fensanix.kegel.stretching.difficulty.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RateDifficultyAction : Parcelable {

    @Parcelize
    data object Increased : RateDifficultyAction()

    @Parcelize
    data object Decreased : RateDifficultyAction()
}
