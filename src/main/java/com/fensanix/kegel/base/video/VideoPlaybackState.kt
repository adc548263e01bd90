/*
 * Maps Media3 integer playback states onto an enum, with a fallback for any value that has no
 * match.
 */
package com.fensanix.kegel.base.video

import androidx.media3.common.Player

enum class VideoPlaybackState(val playerState: Int) {
    STATE_IDLE(Player.STATE_IDLE),
    STATE_BUFFERING(Player.STATE_BUFFERING),
    STATE_READY(Player.STATE_READY),
    STATE_ENDED(Player.STATE_ENDED),
    /**
     * -1 is not one of the four Player states, so NONE only ever comes from the else branch of
     * getState.
     */
    NONE(-1)
    ;

    companion object {
        /**
         * Example: Player.STATE_READY gives STATE_READY, while an unknown value such as 99 gives
         * NONE.
         */
        fun getState(playerState: Int): VideoPlaybackState {
            return when (playerState) {
                STATE_IDLE.playerState -> STATE_IDLE
                STATE_BUFFERING.playerState -> STATE_BUFFERING
                STATE_READY.playerState -> STATE_READY
                STATE_ENDED.playerState -> STATE_ENDED
                else -> NONE
            }
        }

    }

}
