/*
 * Logs fitness feedback analytics events that carry the given training number and the current
 * program's name. Each method first suspends on the use case to fetch the current default-locale
 * program, then passes one event object to AnalyticsLogger. Nullable inputs pass through
 * unchanged. The events differ only in their extra fields: the skipped event adds a rate, and the
 * sent event adds a rate and a comment.
 */
package com.fensanix.kegel.feature.fitness.feedback.analytics

import com.fensanix.kegel.feature.fitness.common.domain.usecase.FitnessAnalyticsProgramDataUseCase
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.FitnessFeedbackSendEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessFeedbackShownEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessFeedbackSkippedEvent

class FitnessFeedbackAnalyticsSenderImpl(
  private val analyticsLogger: AnalyticsLogger,
  private val getFitnessAnalyticsExerciseNameUseCase: FitnessAnalyticsProgramDataUseCase
) : FitnessFeedbackAnalyticsSender {

  override suspend fun sendFeedbackShownEvent(trainingNumber: String?) {
    val currentProgramName = getCurrentProgramName()

    analyticsLogger.log(
      FitnessFeedbackShownEvent(
        trainingNumber,
        currentProgramName
      )
    )
  }

  override suspend fun sendFeedbackSkippedEvent(trainingNumber: String?, rate: String?) {
    val currentProgramName = getCurrentProgramName()

    analyticsLogger.log(
      FitnessFeedbackSkippedEvent(
        trainingNumber,
        currentProgramName,
        rate
      )
    )
  }

  override suspend fun sendFeedbackSentEvent(
    trainingNumber: String?,
    rate: String?,
    comment: String?
  ) {
    val currentProgramName = getCurrentProgramName()

    // Argument order follows the event constructor: training number, program name, rate, then
    // comment.
    analyticsLogger.log(
      FitnessFeedbackSendEvent(
        trainingNumber,
        currentProgramName,
        rate,
        comment
      )
    )
  }

  /**
   * Runs once per event, so the program is looked up fresh each time. Because the lookup comes
   * before log, an exception here means that event is never logged.
   */
  private suspend fun getCurrentProgramName(): String =
    getFitnessAnalyticsExerciseNameUseCase.getCurrentDefaultLocaleProgram().name
}
