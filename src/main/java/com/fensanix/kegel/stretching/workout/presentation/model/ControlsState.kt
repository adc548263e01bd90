/*
 * Lists the workout control states, each pairing playing or paused with a Next, Stop or Rest
 * variant, plus Init.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

enum class ControlsState {
    // =========== INITIAL ============
    Init,

    // ================================
    PausedWithNext,
    PausedWithStop,
    PlayingWithNext,
    PlayingWithStop,
    PlayingRest,
    PausedRest,
    ;

    /**
     * Swaps playing and paused but keeps the variant, so PlayingRest gives PausedRest; Init maps
     * to itself.
     */
    fun toOppositeState(): ControlsState {
        return when (this) {
            PlayingWithNext -> PausedWithNext
            PausedWithNext -> PlayingWithNext

            PlayingWithStop -> PausedWithStop
            PausedWithStop -> PlayingWithStop

            PlayingRest -> PausedRest
            PausedRest -> PlayingRest

            Init -> Init
        }
    }

    fun isPlaying(): Boolean {
        return this == PlayingWithNext ||
                this == PlayingWithStop ||
                this == PlayingRest
    }

    /**
     * True for every state except PlayingWithStop and PausedWithStop.
     */
    val canPlayNext: Boolean
        get() = this == PlayingWithNext ||
                this == PausedWithNext ||
                this == PlayingRest ||
                this == PausedRest ||
                this == Init
}
