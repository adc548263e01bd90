package com.fensanix.kegel.feature.progresstracker.measurement.ui.ui

/**
 * Toolbar title limits: largest text size in sp and maximum line count.
 */
private const val TOOLBAR_MAX_TEXT_SIZE_SP = 28
private const val TOOLBAR_MAX_LINES = 2
