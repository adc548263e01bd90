/*
 * Sends one "Video file corrupted" log through the reporter. It attaches the file URI and the
 * helper's source tag as parameters and passes the caught exception as the throwable.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry

import android.net.Uri

import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter

class ChecklistDownloadManagerEventHelper(
    private val source: String,
    private val sentryReporter: SentryReporter,
) {
    fun sendVideoFileCorruptedEvent(
        fileUri: Uri,
        e: Exception,
    ) {
        sentryReporter.log(
            message = "Video file corrupted",
            logParams =
                mapOf(
                    "uri" to fileUri,
                    "source" to source,
                ),
            throwable = e,
        )
    }
}
