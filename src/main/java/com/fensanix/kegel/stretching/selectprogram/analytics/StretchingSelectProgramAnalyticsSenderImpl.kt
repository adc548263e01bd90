/*
 * Turns actions on the program-selection screen into analytics events sent through the injected
 * logger. The done event first converts both integer level ids into DifficultyLevel values, then
 * logs them.
 */
package com.fensanix.kegel.stretching.selectprogram.analytics

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingSelectProgramDoneEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingSelectProgramShownEvent

class StretchingSelectProgramAnalyticsSenderImpl(
  private val analyticsLogger: AnalyticsLogger
) : StretchingSelectProgramAnalyticsSender {
  override fun sendScreenShownEvent() {
    analyticsLogger.log(StretchingSelectProgramShownEvent())
  }

  override fun sendDoneButtonClickedEvent(
    prevLevelId: Int,
    nextLevelId: Int
  ) {
    // If either id has no matching DifficultyLevel, nothing is logged at all, rather than logging
    // an event with only one level.
    val prevLevel = DifficultyLevel.fromIndexOrNull(prevLevelId) ?: return
    val nextLevel = DifficultyLevel.fromIndexOrNull(nextLevelId) ?: return
    analyticsLogger.log(StretchingSelectProgramDoneEvent(prevLevel, nextLevel))
  }
}
