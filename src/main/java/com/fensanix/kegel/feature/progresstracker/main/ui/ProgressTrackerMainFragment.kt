package com.fensanix.kegel.feature.progresstracker.main.ui

/**
 * The toolbar title wraps to at most two lines.
 */
private const val TOOLBAR_MAX_LINES = 2

/**
 * Upper bound, in sp, for the toolbar title text size.
 */
private const val TOOLBAR_MAX_TEXT_SIZE_SP = 28
