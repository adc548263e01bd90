/*
 * Each send method launches a coroutine on the io dispatcher in the injected scope and returns at
 * once. The event is built and handed to AnalyticsLogger inside that coroutine, after the call has
 * already returned. Separate calls are separate coroutines, so nothing in this class keeps their
 * events in call order.
 */
package com.fensanix.kegel.stretching.feedback.analytics

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingFeedbackSendEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingFeedbackShownEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingFeedbackSkippedEvent
import com.fensanix.kegel.stretching.common.domain.usecase.StretchingAnalyticsProgramDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each event looks up the default-locale program name on the io dispatcher and logs after that
 * lookup returns.
 */
class StretchingFeedbackAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val stretchingAnalyticsProgramDataUseCase: StretchingAnalyticsProgramDataUseCase,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : StretchingFeedbackAnalyticsSender {

    override fun sendFeedbackShownEvent(workoutCompletesCount: String, currentProgramName: String) {
        coroutineScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(
                StretchingFeedbackShownEvent(workoutCompletesCount, getProgramName(currentProgramName))
            )
        }
    }

    override fun sendFeedbackSkippedEvent(
        workoutCompletesCount: String,
        currentProgramName: String,
        rate: String,
    ) {
        coroutineScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(
                StretchingFeedbackSkippedEvent(workoutCompletesCount, getProgramName(currentProgramName), rate)
            )
        }
    }

    override fun sendFeedbackSentEvent(
        workoutCompletesCount: String,
        currentProgramName: String,
        rate: String,
        comment: String,
    ) {
        // The comment is logged exactly as given, including an empty string.
        coroutineScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(
                StretchingFeedbackSendEvent(
                    workoutCompletesCount,
                    getProgramName(currentProgramName),
                    rate,
                    comment
                )
            )
        }
    }

    /**
     * The shown name is not logged: analytics keeps one program name whatever the app language.
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun getProgramName(shownName: String): String =
        stretchingAnalyticsProgramDataUseCase.getCurrentDefaultLocaleProgram().name
}
