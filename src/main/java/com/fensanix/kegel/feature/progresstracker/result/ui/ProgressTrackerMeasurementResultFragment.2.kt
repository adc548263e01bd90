package com.fensanix.kegel.feature.progresstracker.result.ui

/**
 * Animated progress runs from 0 to 1000, and PROGRESS_ANIM_DURATION_MS makes it last one second.
 */
private const val MAX_PROGRESS_ANIM_VALUE = 1000

private const val INIT_PROGRESS_ANIM_VALUE = 0

private const val PROGRESS_ANIM_DURATION_MS = 1000L
