package com.fensanix.kegel.feature.fitness.main.ui

/**
 * Two thirds, used to size the player.
 */
private const val PLAYER_HEIGHT_RATIO = 0.67f
