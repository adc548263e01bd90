/*
 * Ties each difficulty rating to an Android view id, so a selected view maps back to its rating.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.presentation.model

import com.fensanix.kegel.R

enum class FitnessRateDifficultyLevelUI(val id: Int) {
    Easy(R.id.rateDifficultyEasy),
    Fine(R.id.rateDifficultyFine),
    Hard(R.id.rateDifficultyHard);

    companion object {
        /**
         * Throws NoSuchElementException when no rating carries the given id.
         */
        fun fromId(value: Int) =
            values().first { it.id == value }
    }
}
