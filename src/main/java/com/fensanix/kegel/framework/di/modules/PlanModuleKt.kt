/*
 * Registers the plan screen's dependencies with Koin: screen-data and plan use cases, the view
 * model, a calendar mapper, a view-state builder with its seven item providers, and an analytics
 * sender. Every entry except the view model is a factory, so each lookup builds a new instance.
 * PlanViewStateBuilder receives its providers by qualifier, which ties each constructor argument
 * to one specific PlanItemProvider registration below.
 */
@file:JvmName("PlanModuleKt")

package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.feature.plan.analytics.PlanAnalyticsSender
import com.fensanix.kegel.feature.plan.analytics.PlanAnalyticsSenderImpl
import com.fensanix.kegel.feature.plan.domain.usecase.SubscribePlanCalendarDataUseCase
import com.fensanix.kegel.feature.plan.domain.usecase.SubscribePlanIntimateAgeStateUseCase
import com.fensanix.kegel.feature.plan.domain.usecase.SubscribePlanTrainingModulesAvailabilityUseCase
import com.fensanix.kegel.feature.plan.presentation.ObservePlanScreenData
import com.fensanix.kegel.feature.plan.presentation.PlanViewModel
import com.fensanix.kegel.feature.plan.presentation.builder.PlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.builder.PlanViewStateBuilder
import com.fensanix.kegel.feature.plan.presentation.builder.provider.AuthPlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.builder.provider.CalendarPlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.builder.provider.FitnessPlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.builder.provider.IntimateAgeItemProvider
import com.fensanix.kegel.feature.plan.presentation.builder.provider.KegelTrainingPlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.builder.provider.MeditationsPlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.builder.provider.StretchingPlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.mapper.PlanCalendarMapper
import com.fensanix.kegel.framework.di.qualifier.plan.PlanItemQualifier

import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

/**
 * The single-line qualified provider registrations below run past the line-length limit, which
 * this suppression allows.
 */
@Suppress("ktlint:standard:max-line-length")
val planModule =
    module {
        // Each get() is resolved by the parameter's type across all loaded modules; Koin throws at
        // resolution time if any of these seven has no definition.
        factory<ObservePlanScreenData> {
            ObservePlanScreenData(
                webSubscriptionStateUseCase = get(),
                subscribePlanTrainingModulesAvailabilityUseCase = get(),
                loginStatusUseCase = get(),
                hasVibroTrainingProgress = get(),
                currentVibroWorkoutProgressStateUseCase = get(),
                subscribePlanIntimateAgeStateUseCase = get(),
                subscribePlanCalendarDataUseCase = get(),
            )
        }
        // The three availability use cases it combines are resolved from other modules, not from
        // this one.
        factory<SubscribePlanTrainingModulesAvailabilityUseCase> {
            SubscribePlanTrainingModulesAvailabilityUseCase(
                isMeditationAvailableUseCase = get(),
                subscribeIsStretchingAvailableUseCase = get(),
                subscribeIsFitnessAvailableUseCase = get(),
            )
        }
        factory<SubscribePlanCalendarDataUseCase> {
            SubscribePlanCalendarDataUseCase(
                timeChangedSubscriber = get(),
            )
        }
        factory<SubscribePlanIntimateAgeStateUseCase> {
            SubscribePlanIntimateAgeStateUseCase(
                progressStageUseCase = get(),
                recapWatchedStepUseCase = get(),
                userAgeUseCase = get(),
            )
        }
        // viewModelOf resolves every constructor parameter of PlanViewModel with get(), so adding
        // a constructor parameter requires a matching registration.
        viewModelOf(::PlanViewModel)

        factory<PlanCalendarMapper> {
            // The single positional argument is resolved by its declared type.
            PlanCalendarMapper(get())
        }

        // All seven providers share the type PlanItemProvider, so an unqualified get() could not
        // tell them apart; each qualifier must match one registration below, or resolution fails.
        factory<PlanViewStateBuilder> {
            PlanViewStateBuilder(
                authProvider = get(qualifier<PlanItemQualifier.AuthPlanItem>()),
                calendarProvider = get(qualifier<PlanItemQualifier.CalendarPlanItem>()),
                kegelTrainingProvider = get(qualifier<PlanItemQualifier.KegelTrainingPlanItem>()),
                meditationsProvider = get(qualifier<PlanItemQualifier.MeditationsPlanItem>()),
                stretchingProvider = get(qualifier<PlanItemQualifier.StretchingPlanItem>()),
                fitnessProvider = get(qualifier<PlanItemQualifier.FitnessPlanItem>()),
                intimateAgeItemProvider = get(qualifier<PlanItemQualifier.IntimateAgeItem>()),
            )
        }

        // qualifier<T>() builds a type qualifier from the marker class, matching the lookups in
        // PlanViewStateBuilder above.
        factory<PlanItemProvider>(qualifier<PlanItemQualifier.AuthPlanItem>()) { AuthPlanItemProvider() }
        factory<PlanItemProvider>(qualifier<PlanItemQualifier.CalendarPlanItem>()) {
            // mapper = get() resolves by the parameter's type; PlanCalendarMapper is the only
            // mapper this module registers.
            CalendarPlanItemProvider(
                mapper = get(),
            )
        }
        factory<PlanItemProvider>(qualifier<PlanItemQualifier.FitnessPlanItem>()) { FitnessPlanItemProvider() }
        factory<PlanItemProvider>(qualifier<PlanItemQualifier.KegelTrainingPlanItem>()) { KegelTrainingPlanItemProvider() }
        factory<PlanItemProvider>(qualifier<PlanItemQualifier.MeditationsPlanItem>()) { MeditationsPlanItemProvider() }
        factory<PlanItemProvider>(qualifier<PlanItemQualifier.StretchingPlanItem>()) { StretchingPlanItemProvider() }
        factory<PlanItemProvider>(qualifier<PlanItemQualifier.IntimateAgeItem>()) {
            // timeProvider is resolved from another module.
            IntimateAgeItemProvider(
                timeProvider = get(),
            )
        }

        // Consumers request the PlanAnalyticsSender interface, and this factory supplies
        // PlanAnalyticsSenderImpl. appScope is looked up by the string name "APP_COROUTINE_SCOPE",
        // which must match the name used where that scope is registered.
        factory<PlanAnalyticsSender> {
            PlanAnalyticsSenderImpl(
                analyticsLogger = get(),
                addonAnalyticsDataUseCase = get(),
                appScope = get(named("APP_COROUTINE_SCOPE")),
            )
        }
    }
