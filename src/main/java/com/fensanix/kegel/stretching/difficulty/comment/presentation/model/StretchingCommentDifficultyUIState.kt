/*
 * Holds whether the submit button on the difficulty comment screen is enabled, starting from a
 * disabled state.
 */
package com.fensanix.kegel.stretching.difficulty.comment.presentation.model

data class StretchingCommentDifficultyUIState(
    val isSubmitButtonEnabled: Boolean,
) {
    companion object {
        /**
         * Builds a new disabled state on every access.
         */
        val initial: StretchingCommentDifficultyUIState
            get() {
                return StretchingCommentDifficultyUIState(
                    isSubmitButtonEnabled = false
                )
            }
    }
}
