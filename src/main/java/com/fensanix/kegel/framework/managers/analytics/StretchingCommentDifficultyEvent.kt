package com.fensanix.kegel.framework.managers.analytics

/**
 * Collection of private analytics keys.
 */
private const val STRETCHING_COMMENT_DIFFICULTY_SENT = "Stretching Difficulty Feedback Sent"
/**
 * These constants are visible only within this file.
 */
private const val KEY_COMMENT = "comment"
