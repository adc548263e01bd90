package com.fensanix.kegel.framework.managers.analytics

private const val MEDITATION_FEEDBACK_SHOWN = "Meditation Feedback Shown"
private const val MEDITATION_FEEDBACK_SENT = "Meditation Feedback Sent"
private const val MEDITATION_FEEDBACK_SKIPPED = "Meditation Feedback Skipped"
private const val KEY_NAME = "name"
/**
 * The key is a capitalized "Rate", and key matching is case-sensitive.
 */
private const val KEY_RATE = "Rate"
private const val KEY_COMMENT = "comment"
