/*
 * Attaches a Player.Listener to an ExoPlayer that reports playback errors to a SentryReporter. The
 * parameter map is built by the private toAnalyticsParams helper. Each call adds a new listener
 * and none is removed here, so subscribing twice reports every error twice.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry.extensions

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter

private const val NO_DATA = "no data"

fun ExoPlayer.subscribeAndSentAnalytics(reporter: SentryReporter, source: String? = null) {
    addListener(object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            reporter.log(
                message = "Player error",
                logParams = error.toAnalyticsParams(source)
            )
        }

        // Receives null when the error clears, which is why the helper's receiver is nullable.
        override fun onPlayerErrorChanged(error: PlaybackException?) {
            super.onPlayerErrorChanged(error)
            reporter.log(
                message = "Player error changed",
                logParams = error.toAnalyticsParams(source)
            )
        }
    })
}

/**
 * Values mix an Int code with Strings, giving Map<String, Any>. For example, a null error with no
 * source yields errorCode "no data", message "no data" and source "unknown".
 */
private fun PlaybackException?.toAnalyticsParams(source: String?) = mapOf(
    "errorCode" to (this?.errorCode ?: NO_DATA),
    "message" to (this?.message ?: NO_DATA),
    "source" to (source ?: "unknown"),
)
