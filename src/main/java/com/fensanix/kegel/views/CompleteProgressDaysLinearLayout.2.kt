package com.fensanix.kegel.views

private const val ANIMATION_DURATION_MS = 500L
private const val DEFAULT_CARD_CORNER_RADIUS = 0f

/**
 * Day numbers start at one, not zero.
 */
private const val FIRST_DAY_NUMBER = 1
private const val SECOND_DAY_NUMBER = 2
private const val THIRD_DAY_NUMBER = 3
private const val FOURTH_DAY_NUMBER = 4
private const val FIFTH_DAY_NUMBER = 5
private const val SIXTH_DAY_NUMBER = 6
private const val SEVENTH_DAY_NUMBER = 7

/**
 * Autosize steps by 2 between 8 and 24, giving nine candidate sizes: 8, 10, …, 24.
 */
private const val DAY_TEXT_AUTO_SIZE_MAX_TEXT_SIZE = 24
private const val DAY_TEXT_AUTO_SIZE_MIN_TEXT_SIZE = 8
private const val DAY_TEXT_AUTO_SIZE_STEP_GRANULARITY = 2
