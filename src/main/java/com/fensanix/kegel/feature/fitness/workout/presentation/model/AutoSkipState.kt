/*
 * Sealed set of auto-skip states, where only NeedSecondSkip carries data, its firsSkippedIndex.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

sealed class AutoSkipState {
    data object NotSkipped : AutoSkipState()
    data object Skipped : AutoSkipState()
    data object Init : AutoSkipState()
    data object NeedApproval : AutoSkipState()
    data object ApprovalHasBeenRequested : AutoSkipState()
    data object ShowOneTutorial : AutoSkipState()
    data class NeedSecondSkip(val firsSkippedIndex: Int) : AutoSkipState()

    companion object {
        /**
         * true yields NotSkipped and false yields Skipped; no other state comes from here.
         */
        fun Boolean.toAutoSkipState(): AutoSkipState {
            return if (this) NotSkipped
            else Skipped
        }
    }
}
