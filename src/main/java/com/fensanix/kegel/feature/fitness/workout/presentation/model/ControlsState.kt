/*
 * Control-bar states that pair playing or paused with a next, stop or rest variant; Init counts as
 * not playing but still able to play next.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

enum class ControlsState {
    Init,
    PausedWithNext,
    PausedWithStop,
    PlayingWithNext,
    PlayingWithStop,
    PlayingRest,
    PausedRest;

    /**
     * Swaps play and pause while keeping the variant, so PlayingRest becomes PausedRest; Init
     * stays Init.
     */
    fun toOppositeState(): ControlsState {
        return when (this) {
            Init -> Init
            PlayingWithNext -> PausedWithNext
            PausedWithNext -> PlayingWithNext
            PlayingWithStop -> PausedWithStop
            PausedWithStop -> PlayingWithStop
            PlayingRest -> PausedRest
            PausedRest -> PlayingRest
        }
    }

    fun isPlaying(): Boolean {
        return this == PlayingWithNext || this == PlayingWithStop || this == PlayingRest
    }

    /**
     * Only the two Stop states return false.
     */
    val canPlayNext: Boolean get() {
        return this == PlayingWithNext || this == PausedWithNext ||
                this == PlayingRest || this == PausedRest || this == Init
    }
}
