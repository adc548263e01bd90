/*
 * Holds the settings handed to applyInitParams each time the player is attached to a view.
 */
package com.fensanix.kegel.base.video

import androidx.media3.common.Player

data class PlayerInitParams(
    val repeatMode: Int = Player.REPEAT_MODE_OFF,
    val playWhenReady: Boolean = true,
    val shuffleModeEnabled: Boolean = false
)
