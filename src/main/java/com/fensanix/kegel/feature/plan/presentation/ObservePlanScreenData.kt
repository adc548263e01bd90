/*
 * Builds the plan screen's single data stream by merging seven source flows through the project's
 * combine helper and turning each set of values into one PlanData. The web subscription flow is
 * narrowed to its type first. The other six sources are used as they come, except that training
 * module availability is split into three separate flags. The flow is assembled once, when the
 * object is constructed, so both invoked use cases are called only then, and every read of
 * planDataFlow returns that same instance.
 */
package com.fensanix.kegel.feature.plan.presentation

import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.progress.domain.usecase.CurrentVibroWorkoutProgressStateUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.extensions.combine
import com.fensanix.kegel.feature.plan.domain.usecase.SubscribePlanCalendarDataUseCase
import com.fensanix.kegel.feature.plan.domain.usecase.SubscribePlanIntimateAgeStateUseCase
import com.fensanix.kegel.feature.plan.domain.usecase.SubscribePlanTrainingModulesAvailabilityUseCase
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The use cases are plain constructor parameters, not properties, because they are needed only to
 * build planDataFlow.
 */
class ObservePlanScreenData(
    webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    subscribePlanTrainingModulesAvailabilityUseCase: SubscribePlanTrainingModulesAvailabilityUseCase,
    loginStatusUseCase: GetLoginStatusUseCase,
    hasVibroTrainingProgress: HasVibroTrainingProgressUseCase,
    currentVibroWorkoutProgressStateUseCase: CurrentVibroWorkoutProgressStateUseCase,
    subscribePlanIntimateAgeStateUseCase: SubscribePlanIntimateAgeStateUseCase,
    subscribePlanCalendarDataUseCase: SubscribePlanCalendarDataUseCase,
) {

    /**
     * The lambda parameters match the source flows by position, so adding or reordering a source
     * means changing both lists together; calendar feeds currentDay and loginStatus feeds
     * isUserLoggedIn.
     */
    val planDataFlow: Flow<PlanData> =
        combine(
            webSubscriptionStateUseCase.getWebSubscriptionStateFlow()
                .map { it.type },
            subscribePlanTrainingModulesAvailabilityUseCase.availabilityFlow,
            loginStatusUseCase.flow,
            hasVibroTrainingProgress.hasVibroTrainingProgressFlow,
            currentVibroWorkoutProgressStateUseCase.currentVibroWorkoutProgressState,
            subscribePlanIntimateAgeStateUseCase(),
            subscribePlanCalendarDataUseCase(),
        ) { webSubscriptionType,
            trainingModulesAvailability,
            loginStatus,
            hasVibroTrainingProgress,
            vibroWorkoutState,
            intimateAgeState,
            calendar ->

            PlanData(
                webSubscriptionType = webSubscriptionType,
                isMeditationAvailable = trainingModulesAvailability.isMeditationAvailable,
                isStretchingAvailable = trainingModulesAvailability.isStretchingAvailable,
                isFitnessAvailable = trainingModulesAvailability.isFitnessAvailable,
                isUserLoggedIn = loginStatus,
                hasVibroTrainingProgress = hasVibroTrainingProgress,
                vibroWorkoutProgressState = vibroWorkoutState,
                intimateAge = intimateAgeState,
                currentDay = calendar,
            )
        }
}
