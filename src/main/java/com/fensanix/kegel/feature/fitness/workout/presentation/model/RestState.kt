/*
 * Models the rest screen between exercises as sealed states, some holding seconds or the next
 * exercise name and image URL, with toSameState rebuilding a state around a new seconds value.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

sealed class RestState {
    data object AnimateForwardFromRest : RestState()
    data class AnimateForwardToRest(val seconds: Int) : RestState()
    data object AnimateRewindFromRest : RestState()
    data class Preload(
        val nextExerciseName: String,
        val exerciseImageUrl: String,
    ) : RestState()

    data class Visible(
        val seconds: Int,
        val nextExerciseName: String? = null,
        val exerciseImageUrl: String? = null,
    ) : RestState()

    data class Invisible(
        val nextExerciseName: String? = null,
        val exerciseImageUrl: String? = null,
    ) : RestState()
    data object NoChanges : RestState()
    data object StayVisible : RestState()

    /**
     * Only Visible and AnimateForwardToRest take the given seconds, e.g. Visible(5, name) with 3
     * gives Visible(3, name); Invisible comes back with no name or URL, and other states return
     * unchanged.
     */
    fun toSameState(seconds: Int): RestState {
        return when (this) {
            is Invisible -> Invisible()
            is AnimateForwardFromRest,
            is AnimateRewindFromRest,
            is Preload,
            is StayVisible,
            is NoChanges,
                -> this

            is Visible -> copy(
                seconds = seconds,
            )

            is AnimateForwardToRest -> copy(seconds = seconds)
        }
    }
}
