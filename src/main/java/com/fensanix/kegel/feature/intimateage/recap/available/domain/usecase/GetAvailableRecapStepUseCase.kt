package com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase

import java.time.temporal.ChronoUnit

/**
 * Resolves which recap milestone is currently available for this user.
 *
 * Returns the highest reached step that has not yet been marked as shown, or `null`
 * if nothing new is available.
 *
 * - User's stage must be [IntimateAgeProgressStage.InTimer].
 * - `daysPassed` = whole days between stage.startDate and now, never negative.
 * - Highest reached step from [IntimateAgeRecapStep.highestReached] must have more
 *   days than the step already shown.
 */
internal class GetAvailableRecapStepUseCase(
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val repository: IntimateAgeRecapStatusStepRepository,
    private val timeProvider: TimeProvider,
) {

    suspend operator fun invoke(): IntimateAgeRecapStep? {
        val stage = intimateAgeProgressStageUseCase.getStage()
        // Any other stage yields null without reading the repository.
        if (stage !is IntimateAgeProgressStage.InTimer) return null

        // A start date after now gives a negative count, clamped to 0. For example, a start 3 days
        // ahead yields 0, not -3.
        val daysPassed = ChronoUnit.DAYS
            .between(stage.startDate, timeProvider.nowWithOffset)
            .toInt()
            .coerceAtLeast(0)

        val highest = IntimateAgeRecapStep.highestReached(daysPassed) ?: return null
        // Only the shown step is read here; the watched step has no effect on availability.
        val shown = repository.getShownStep()

        // No need to show the recap if the shown step already covers the one available now
        if (shown != null && highest.days <= shown.days) return null
        return highest
    }
}
