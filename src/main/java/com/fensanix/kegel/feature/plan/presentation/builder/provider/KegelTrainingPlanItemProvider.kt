/*
 * Always yields the Kegel training card from the vibro workout progress. It copies month, day and
 * session count, and marks the day done once enough sessions are completed.
 */
package com.fensanix.kegel.feature.plan.presentation.builder.provider

import com.fensanix.kegel.feature.plan.presentation.builder.PlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem
import com.fensanix.kegel.feature.plan.ui.view.model.KegelTrainingPlanProgressViewState

private const val MIN_SESSION_NUMBER_PER_DAY = 2

internal class KegelTrainingPlanItemProvider : PlanItemProvider {

    override fun provide(data: PlanData): PlanItem? {
        return PlanItem.KegelTraining(
            month = data.vibroWorkoutProgressState.month,
            day = data.vibroWorkoutProgressState.day,
            progress = KegelTrainingPlanProgressViewState(
                completedSessionNumber = data.vibroWorkoutProgressState.session,
                isTrainingDayCompleted = data.vibroWorkoutProgressState.session >= MIN_SESSION_NUMBER_PER_DAY,
            ),
        )
    }
}
