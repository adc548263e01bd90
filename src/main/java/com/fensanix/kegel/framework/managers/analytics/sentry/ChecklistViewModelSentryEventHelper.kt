/*
 * Logs checklist media-loading steps through the reporter: the start and result of the
 * downloaded-items lookup, media list requests, video debug info, stored URIs and player restarts.
 * Every method except sendRestartPlayerEvent prefixes its message with the source.
 * sendRestartPlayerEvent adds the source as a parameter instead.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry

import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory

class ChecklistViewModelSentryEventHelper(
    private val source: String,
    private val sentryReporter: SentryReporter,
) {
    fun sendGetDownloadedMediaItemsStartEvent() {
        sentryReporter.log(message = "$source: getDownloadedMediaItems() start")
    }

    /**
     * The message ends with a colon, and the flag value is carried only in the parameters.
     */
    fun sendGetDownloadedMediaItemsEvent(isMediaItemDownloaded: Boolean) {
        sentryReporter.log(
            message = "$source: getDownloadedMediaItems() isMediaItemDownloaded:",
            logParams = mapOf("isMediaItemDownloaded" to isMediaItemDownloaded),
        )
    }

    fun sendGetMediaItemsDataEvent(
        mediaItemCategory: ChecklistMediaCategory,
        isNeedRestartPlayer: Boolean,
        dataList: List<String>,
    ) {
        sentryReporter.log(
            message = "$source: getMediaItems()",
            logParams =
                mapOf(
                    "mediaItemCategory" to mediaItemCategory,
                    "isNeedRestartPlayer" to isNeedRestartPlayer,
                    "dataList" to dataList,
                ),
        )
    }

    /**
     * The caller's map becomes the parameters unchanged, with no source entry added.
     */
    fun sendVideoDebugInfo(debugInfo: Map<String, String>) {
        sentryReporter.log(
            message = "$source: downloaded video debug info",
            logParams = debugInfo,
        )
    }

    fun sendSavedDownloadedUris(videos: Map<String, String>?) {
        sentryReporter.log(
            message = "$source: saved video uris in storage",
            logParams = videos?.filter { !it.key.contains("http") }?.mapValues { it.value.toString() },
        )
    }

    fun sendRestartPlayerEvent(
        file: String,
        isVideoCorrupted: Boolean,
        isFileExist: Boolean,
    ) {
        sentryReporter.log(
            message = "Restart player after error()",
            logParams =
                mapOf(
                    "file" to file,
                    "isVideoCorrupted" to isVideoCorrupted,
                    "isFileExist" to isFileExist,
                    "source" to source,
                ),
        )
    }
}
