/*
 * Models the tutorial control's state: three untitled markers, and three titled variants that each
 * carry a string resource id, which defaults to a fixed label but can be overridden.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

import com.fensanix.kegel.R

sealed interface TutorialState {

    data object NoChanges : TutorialState
    data object Init : TutorialState
    data object Invisible : TutorialState

    /**
     * Lets callers read titleId from Skip, Rest or Show without matching each case.
     */
    sealed interface TutorialStateTitled : TutorialState {
        val titleId: Int
    }

    data class Skip(override val titleId: Int = R.string.skip_tutorial) : TutorialStateTitled
    data class Rest(override val titleId: Int = R.string.rest_plus) : TutorialStateTitled
    data class Show(override val titleId: Int = R.string.show_tutorial) : TutorialStateTitled
}
