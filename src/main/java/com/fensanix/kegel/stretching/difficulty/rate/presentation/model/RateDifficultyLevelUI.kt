/*
 * Ties each difficulty rating to an Android view id, so a selected view's id converts back to a
 * rating.
 */
package com.fensanix.kegel.stretching.difficulty.rate.presentation.model

import com.fensanix.kegel.R

enum class RateDifficultyLevelUI(val id: Int) {
    Easy(R.id.rateDifficultyEasy),
    Fine(R.id.rateDifficultyFine),
    Hard(R.id.rateDifficultyHard);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has that id.
         */
        fun fromId(value: Int) = entries.first { it.id == value }
    }
}
