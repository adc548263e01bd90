package com.fensanix.kegel.feature.info.presentation

/**
 * 10,000,000 ms equals 10,000 seconds, about 2 hours 47 minutes.
 */
private const val DEFAULT_UNAVAILABLE_VIDEO_DURATION_MILLIS = 10_000_000L
