package com.fensanix.kegel.feature.launch.ui

/**
 * Zero default margin, visible only within this file.
 */
private const val DEFAULT_SCREEN_MARGIN = 0
