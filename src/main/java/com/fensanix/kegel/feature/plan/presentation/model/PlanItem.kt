/*
 * Models the kinds of row the plan screen can show. Each is marked @Immutable so Compose can treat
 * unchanged items as stable and skip them. The calendar, kegel training and intimate age rows
 * carry their own view state. The remaining sections and the auth prompt carry no data.
 */
package com.fensanix.kegel.feature.plan.presentation.model

import androidx.compose.runtime.Immutable
import com.fensanix.kegel.feature.plan.ui.view.model.KegelTrainingPlanProgressViewState
import com.fensanix.kegel.feature.plan.ui.view.model.PlanCalendarViewState
import com.fensanix.kegel.feature.plan.ui.view.model.PlanIntimateAgeViewState

@Immutable
sealed class PlanItem {

    @Immutable
    data class Calendar(val viewState: PlanCalendarViewState) : PlanItem()

    @Immutable
    data class KegelTraining(
        val month: Int,
        val day: Int,
        val progress: KegelTrainingPlanProgressViewState,
    ) : PlanItem()

    @Immutable
    data class IntimateAge(val viewState: PlanIntimateAgeViewState) : PlanItem()

    @Immutable
    data object Meditations : PlanItem()

    @Immutable
    data object Stretching : PlanItem()

    @Immutable
    data object Fitness : PlanItem()

    @Immutable
    data object Auth : PlanItem()
}
