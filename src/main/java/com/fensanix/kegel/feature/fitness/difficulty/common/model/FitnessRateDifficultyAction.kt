/*
 * Two singleton outcomes, Increased and Decreased. Because the class is sealed, a when over it can
 * cover both without an else branch.
 */
package com.fensanix.kegel.feature.fitness.difficulty.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the difficulty rating did to the fitness program; Parcelable so it can travel in navigation
 * arguments.
 */
@Parcelize
sealed class FitnessRateDifficultyAction : Parcelable {

    @Parcelize
    data object Increased : FitnessRateDifficultyAction()

    @Parcelize
    data object Decreased : FitnessRateDifficultyAction()
}
