package com.fensanix.kegel.screens.signin.enter_email

/**
 * Milliseconds, as the suffix says, held as a Long.
 */
private const val SHOW_KEYBOARD_DELAY_MS = 200L
