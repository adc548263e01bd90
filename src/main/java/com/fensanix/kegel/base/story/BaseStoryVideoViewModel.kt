package com.fensanix.kegel.base.story

/**
 * Fallback duration; the underscores only group digits, giving ten million.
 */
const val DEFAULT_VIDEO_DURATION = 10_000_000L
