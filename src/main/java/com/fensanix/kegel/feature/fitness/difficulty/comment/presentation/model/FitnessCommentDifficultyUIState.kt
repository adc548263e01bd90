/*
 * Immutable form state; initial starts with submit disabled and an empty comment.
 */
package com.fensanix.kegel.feature.fitness.difficulty.comment.presentation.model

data class FitnessCommentDifficultyUIState(
    val isSubmitButtonEnabled: Boolean,
    val comment: String
) {

    companion object {

        /**
         * The getter builds a new instance on every access.
         */
        val initial: FitnessCommentDifficultyUIState
            get() = FitnessCommentDifficultyUIState(
                isSubmitButtonEnabled = false,
                comment = ""
            )
    }
}
