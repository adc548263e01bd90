package com.fensanix.kegel.screens.onboarding.main.presentation

/**
 * Delay in milliseconds: 3_000 is three seconds.
 */
private const val REQUEST_DELAY = 3_000L
