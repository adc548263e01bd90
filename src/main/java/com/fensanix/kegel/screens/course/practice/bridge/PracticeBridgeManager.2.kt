package com.fensanix.kegel.screens.course.practice.bridge

/**
 * Kept as text, so compare it as a string, not a number. It matches stage 5 being the last stage.
 */
const val BRIDGE_MAX_STAGE_NUMBER = "5"
