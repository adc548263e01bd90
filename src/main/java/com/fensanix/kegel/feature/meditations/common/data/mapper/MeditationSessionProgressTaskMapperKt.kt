/*
 * Fixed endpoint path, queue tag and retry limit used when building session progress tasks.
 */
package com.fensanix.kegel.feature.meditations.common.data.mapper

internal const val MEDITATION_SESSION_PROGRESS_PATH = "/v1/user/meditation_session_progress/"

internal const val MEDITATION_SESSION_PROGRESS_TAG = "meditation-session-progress"

internal const val MAX_RETRY_ATTEMPTS = 10
