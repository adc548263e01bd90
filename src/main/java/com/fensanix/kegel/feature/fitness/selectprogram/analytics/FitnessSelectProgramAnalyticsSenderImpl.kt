/*
 * Turns select-program screen actions into analytics events for the logger; the done event is
 * logged only when both level ids map to a difficulty level.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.analytics

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.FitnessSelectProgramDoneEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessSelectProgramShownEvent

class FitnessSelectProgramAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : FitnessSelectProgramAnalyticsSender {
    override fun sendScreenShownEvent() {
        analyticsLogger.log(FitnessSelectProgramShownEvent())
    }

    override fun sendDoneButtonClickedEvent(
        prevLevelId: Int,
        nextLevelId: Int
    ) {
        // An id with no matching difficulty level drops the whole event silently, so an unknown
        // previous or next id logs nothing.
        val previousLevel = DifficultyLevel.fromIndexOrNull(prevLevelId) ?: return
        val currentLevel = DifficultyLevel.fromIndexOrNull(nextLevelId) ?: return

        val event = FitnessSelectProgramDoneEvent(previousLevel, currentLevel)

        analyticsLogger.log(event)
    }
}
