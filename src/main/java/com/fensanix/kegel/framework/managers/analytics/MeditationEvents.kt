package com.fensanix.kegel.framework.managers.analytics

private const val MEDITATION_OPEN = "Meditation Open"
private const val MEDITATION_STARTED = "Meditation Started"
private const val MEDITATION_SKIPPED = "Meditation Skipped"
private const val MEDITATION_CLOSED = "Meditation Closed"
/**
 * This payload key matches the "name" key that MeditationClosedEvent writes.
 */
private const val KEY_MEDITATION_NAME = "name"
