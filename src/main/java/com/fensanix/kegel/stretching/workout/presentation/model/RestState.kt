/*
 * Models the rest screen between exercises as sealed states: shown with a seconds count,
 * preloaded, hidden, animation transitions, or no change.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

sealed class RestState {
    data class Visible(
        val seconds: Int = 15,
        val nextExerciseName: String? = null,
        val exerciseImageUrl: String? = null
    ) : RestState()

    data class Preload(
        val nextExerciseName: String,
        val exerciseImageUrl: String
    ) : RestState()

    data object StayVisibleFromPrev : RestState()

    data object AnimateForwardFromRest : RestState()

    data object AnimateRewindFromRest : RestState()

    data class Invisible(
        val nextExerciseName: String? = null,
        val exerciseImageUrl: String? = null
    ) : RestState()

    data object NoChanges : RestState()

    data class AnimateForwardToRest(
        val seconds: Int = 15,
    ) : RestState()

    /**
     * Visible and AnimateForwardToRest take the new seconds, e.g. Visible(15, name) with 10 gives
     * Visible(10, name); Invisible is rebuilt empty, dropping name and image; other states return
     * unchanged.
     */
    fun toSameState(seconds: Int): RestState {
        val state = this
        return when (state) {
            is Visible -> state.copy(seconds = seconds)
            is Invisible -> Invisible()
            is AnimateForwardToRest -> state.copy(seconds = seconds)
            else -> state
        }
    }
}

/**
 * Same value as the literal default seconds in Visible and AnimateForwardToRest.
 */
const val REST_START_TIME_SECONDS = 15
