package com.fensanix.kegel.feature.plan.domain.usecase

import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapWatchedStepUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import com.fensanix.kegel.feature.plan.domain.model.PlanIntimateAgeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Merges stage, recap step and user age into one plan state.
 */
class SubscribePlanIntimateAgeStateUseCase(
    private val progressStageUseCase: IntimateAgeProgressStageUseCase,
    private val recapWatchedStepUseCase: IntimateAgeRecapWatchedStepUseCase,
    private val userAgeUseCase: IntimateAgeUserAgeUseCase,
) {

    /**
     * Emits nothing until all three flows have emitted once, then again whenever any changes. A
     * null user age makes intimacyAge, intimateDifference and recountUnlockDate all null; intimacyAge 30 with
     * realAge 35 gives intimateDifference -5.
     */
    operator fun invoke(): Flow<PlanIntimateAgeState> =
        combine(
            progressStageUseCase.stage,
            recapWatchedStepUseCase.watchedStepFlow,
            userAgeUseCase.getUserAgeFlow(),
        ) { stage, watchedStep, userAge ->
            PlanIntimateAgeState(
                progressStage = stage,
                recapWatchedStep = watchedStep,
                intimacyAge = userAge?.intimacyAge,
                intimateDifference = userAge?.run { intimacyAge - realAge },
                recountUnlockDate = userAge?.calculationDate,
            )
        }
}
