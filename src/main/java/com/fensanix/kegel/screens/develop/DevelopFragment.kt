package com.fensanix.kegel.screens.develop

/**
 * These constants are private to this file and are not visible elsewhere.
 */
private const val ACTIVE_RECAP_DAYS = 5
private const val ACTIVE_SESSIONS_PER_DAY = 3
private const val INACTIVE_SESSIONS = 1
