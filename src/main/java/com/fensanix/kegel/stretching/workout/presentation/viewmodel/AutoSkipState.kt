/*
 * Lists the steps of the auto-skip tutorial flow, from Init through skip counting and approval;
 * NeedSecondSkip keeps the index where the first skip happened.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

sealed class AutoSkipState {

    data object Init : AutoSkipState()
    data object Skipped : AutoSkipState()
    data object NotSkipped : AutoSkipState()
    data object NeedApproval : AutoSkipState()
    data object ApprovalHasBeenRequested : AutoSkipState()
    data object ShowOneTutorial : AutoSkipState()
    data class NeedSecondSkip(val firsSkippedIndex: Int) : AutoSkipState()

    companion object {
        /**
         * Maps the show-tutorial flag, so true gives NotSkipped and false gives Skipped.
         */
        fun Boolean.toAutoSkipState(): AutoSkipState =
            if (this) NotSkipped else Skipped
    }
}
