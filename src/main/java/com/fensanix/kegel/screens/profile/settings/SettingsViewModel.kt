package com.fensanix.kegel.screens.profile.settings

/**
 * Stored as a Long. Read as milliseconds, 60000L would be one minute.
 */
private const val SYNC_WEB_SUBS_DURATION = 60000L
