package com.fensanix.kegel.stretching.main.ui

/**
 * The play button fades in over 300 ms.
 */
private const val PLAY_BUTTON_FADE_IN_ANIM_DURATION_MS = 300L

/**
 * Height fraction for the player; on a 1000 px base this gives 670 px.
 */
private const val PLAYER_HEIGHT_RATIO = 0.67f
