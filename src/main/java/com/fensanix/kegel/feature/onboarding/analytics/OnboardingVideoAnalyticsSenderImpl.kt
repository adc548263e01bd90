/*
 * Sends each onboarding video playback failure to two places. One is an analytics event that
 * carries the video type and the full stack trace as text. The other is a Crashlytics report.
 */
package com.fensanix.kegel.feature.onboarding.analytics

import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.OnboardingVideoPlaybackErrorEvent
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger

private const val CRASHLYTICS_MESSAGE: String =
        "ExoPlayer playing error"

private const val KEY_CRASHLYTICS_VIDEO_TYPE: String = "onboarding_video_type"

class OnboardingVideoAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val crashlyticsLogger: CrashlyticsLogger
) : OnboardingVideoAnalyticsSender {
    override fun sendPlaybackErrorEvent(
        type: OnboardingVideoType,
        error: Exception
    ) {
        analyticsLogger.log(
            OnboardingVideoPlaybackErrorEvent(
                type = type, errorStackTrace = error.stackTraceToString()
            )
        )
        crashlyticsLogger.apply {
            // The custom key is set before recordException so that this report is tagged with the
            // video type name.
            setCustomKey(KEY_CRASHLYTICS_VIDEO_TYPE, type.name)
            // Wrapping the error in IllegalStateException gives every report the same message and
            // keeps the original error as its cause.
            recordException(IllegalStateException(CRASHLYTICS_MESSAGE, error))
        }
    }
}
