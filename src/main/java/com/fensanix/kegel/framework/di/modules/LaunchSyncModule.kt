/*
 * Wires the app-launch sync screen into Koin. It has one view-model definition whose constructor
 * arguments are all resolved from the container, plus factory definitions for the launch-specific
 * use cases and the analytics sender it needs. Types not defined here, such as the repositories,
 * TimeProvider, ActiveStatusValidator and AnalyticsLogger, must come from another loaded module.
 * Koin resolves them only when the view model is first requested, so a missing definition shows up
 * then, not when the module is loaded.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.core.onboarding.domain.OnboardingAutoSignInCompletedStateUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.launch.analytics.LaunchSyncInfoAnalyticsSender
import com.fensanix.kegel.feature.launch.analytics.LaunchSyncInfoAnalyticsSenderImpl
import com.fensanix.kegel.feature.launch.domain.usecase.HasUserAccessLaunchUseCase
import com.fensanix.kegel.feature.launch.domain.usecase.HasValidSubscriptionDataLaunchUseCase
import com.fensanix.kegel.feature.launch.domain.usecase.HasWebSubscriptionDataUseCase
import com.fensanix.kegel.feature.launch.domain.usecase.WasSubscriptionDataExpiredUseCase
import com.fensanix.kegel.feature.launch.domain.usecase.WasWebSubscriptionOrAnyAddonExpiredUseCase
import com.fensanix.kegel.feature.launch.presentation.LaunchSyncInfoTimerViewModel
import com.fensanix.kegel.feature.launch.presentation.LaunchSyncInfoViewModel
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val launchSyncInfoModule = module {
    // Every dependency is requested through its explicit type argument, so swapping a binding
    // elsewhere changes what this view model receives without touching this block.
    viewModel {
        LaunchSyncInfoViewModel(
            timerViewModel = get<LaunchSyncInfoTimerViewModel>(),
            hasUserAccessLaunchUseCase = get<HasUserAccessLaunchUseCase>(),
            syncWithWebSubscriptionUseCase = get<SyncWithWebSubscriptionUseCase> {
                // Passes WebSubscriptionSource.AppLaunch as an injection parameter to the
                // definition that builds SyncWithWebSubscriptionUseCase, so the instance given to
                // this view model is created for the app-launch source.
                parametersOf(WebSubscriptionSource.AppLaunch)
            },
            getUserIdUseCase = get<GetUserIdUseCase>(),
            hasValidSubscriptionDataLaunchUseCase = get<HasValidSubscriptionDataLaunchUseCase>(),
            launchSyncInfoAnalyticsSender = get<LaunchSyncInfoAnalyticsSender>(),
        )
    }
    // Declared as a factory, so each resolution, and therefore each new LaunchSyncInfoViewModel,
    // gets its own timer instance rather than a shared one.
    factory {
        LaunchSyncInfoTimerViewModel()
    }
    // Arguments are positional, so their order must match the constructor: active purchases, then
    // login status, then the onboarding auto-sign-in state.
    factory {
        HasUserAccessLaunchUseCase(
            get<HasActivePurchasesUseCase>(),
            get<GetLoginStatusUseCase>(),
            get<OnboardingAutoSignInCompletedStateUseCase>(),
        )
    }
    // Combines the three subscription-data checks defined below; because they are all factories,
    // each resolution builds fresh use case instances.
    factory {
        HasValidSubscriptionDataLaunchUseCase(
            get<HasWebSubscriptionDataUseCase>(),
            get<WasSubscriptionDataExpiredUseCase>(),
            get<WasWebSubscriptionOrAnyAddonExpiredUseCase>(),
        )
    }
    factory {
        HasWebSubscriptionDataUseCase(
            webSubscriptionRepository = get<WebSubscriptionRepository>(),
        )
    }
    factory {
        WasSubscriptionDataExpiredUseCase(
            get<WebSubscriptionRepository>(),
            get<TimeProvider>(),
        )
    }
    factory {
        WasWebSubscriptionOrAnyAddonExpiredUseCase(
            get<WebSubscriptionRepository>(),
            get<AddonsRepository>(),
            get<ActiveStatusValidator>(),
        )
    }
    // Registered under the interface type, so the get<LaunchSyncInfoAnalyticsSender>() call in the
    // view model resolves to this implementation.
    factory<LaunchSyncInfoAnalyticsSender> {
        LaunchSyncInfoAnalyticsSenderImpl(get<AnalyticsLogger>())
    }
}
