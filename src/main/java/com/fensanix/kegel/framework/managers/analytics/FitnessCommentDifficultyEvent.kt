/*
 * Holds the event name and comment key strings; they are private, so only code in this file can
 * read them.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val FITNESS_COMMENT_DIFFICULTY_SENT = "Fitness Difficulty Feedback Sent"
private const val KEY_COMMENT = "comment"
