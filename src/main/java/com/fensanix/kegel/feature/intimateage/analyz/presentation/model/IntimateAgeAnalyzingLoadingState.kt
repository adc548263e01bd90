/*
 * Describes one frame of the analyzing screen: the text resource, initial and target progress,
 * animation duration, close button visibility and waiting dots.
 */
package com.fensanix.kegel.feature.intimateage.analyz.presentation.model

import androidx.annotation.StringRes
import com.fensanix.kegel.R

data class IntimateAgeAnalyzingLoadingState(
    @StringRes val currentTextRes: Int,
    val initialProgress: Float,
    val progress: Float,
    val isCloseButtonVisible: Boolean,
    val waitingDotsState: WaitingDotsState = WaitingDotsState.None,
    val progressAnimDurationMs: Long,
) {
    companion object {
        /**
         * Starting state with the first sync title, zero progress and duration, a hidden close
         * button and no dots.
         */
        val initial = IntimateAgeAnalyzingLoadingState(
            currentTextRes = R.string.ia_sync_title1,
            initialProgress = 0f,
            progress = 0f,
            isCloseButtonVisible = false,
            waitingDotsState = WaitingDotsState.None,
            progressAnimDurationMs = 0L,
        )
    }
}
