package com.fensanix.kegel.feature.meditations.main.ui

/**
 * 67f / 100f evaluates to 0.67, so a 1000 px base yields 670 px.
 */
private const val PLAYER_HEIGHT_RATIO = 67f / 100f
private const val DEFAULT_VERTICAL_SCROLL = 0
private const val PLAY_BUTTON_FADE_IN_ANIM_DURATION_MS = 300L
private const val FIRST_CATEGORY_POSITION_WITHOUT_DOCTOR_SECTION = 2
private const val FIRST_CATEGORY_POSITION_WITH_DOCTOR_SECTION = 3
