package com.fensanix.kegel.feature.signin.enteremail.ui

/**
 * Delay in milliseconds before the keyboard is shown.
 */
private const val SHOW_KEYBOARD_DELAY_MS = 200L
