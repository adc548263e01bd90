/*
 * Wraps the reporter with fixed messages for checklist player and download-state events. Each
 * message is tagged with the source string given at construction.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry

import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter

class ChecklistFragmentSentryEventHelper(
    private val source: String,
    private val sentryReporter: SentryReporter,
) {

    fun sentPlayerResetPositionAndSeekEvent(mediaPlayerPosition: Int) {
        sentryReporter.log(
            message = "Player reset position and seek to",
            logParams =
                mapOf(
                    "mediaPlayerPosition" to mediaPlayerPosition,
                    "source" to source,
                ),
        )
    }

    /**
     * Takes no arguments, so the logged parameters are only the single source entry.
     */
    fun sentPlayerSkipTimesToPositionEvent() {
        sentryReporter.log(
            message = "Player skipTimesToPosition and storyProgressManager pause",
            logParams = getSimpleSourceParams(source),
        )
    }

    /**
     * Unlike the other two methods, this one puts source into the message text instead of the
     * parameters, so only isInProgress is attached.
     */
    fun sentCollectInProgressStateEvent(isInProgress: Boolean) {
        sentryReporter.log(
            message = "$source: collect download in progress state",
            logParams = mapOf("isInProgress" to isInProgress),
        )
    }

    private fun getSimpleSourceParams(source: String): Map<String, String> = mapOf("source" to source)
}
