/*
 * Wires the onboarding flow into Koin, from storage up to view models, animation and navigation.
 * One preferences-backed key-value store feeds the storage, then the repositories, then the use
 * cases and view models that read and write onboarding state. The key-value store is the only
 * single; every other entry is a factory, so each lookup builds a fresh object graph. Navigation
 * pieces take runtime parameters. A caller first resolves an OnboardingInternalRouter with a
 * NavController, then passes that router and an external router to the coordinator, which hands
 * them to the handler chain.
 */
package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController

import com.fensanix.kegel.activities.OnboardingViewModel
import com.fensanix.kegel.screens.onboarding.Proof
import com.fensanix.kegel.screens.onboarding.ProofViewModel
import com.fensanix.kegel.screens.onboarding.select.presentation.model.OnboardingSelectGoalViewModel
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.deeplink.domain.subscriber.DeeplinkBusinessEventSubscriber
import com.fensanix.kegel.core.onboarding.domain.OnboardingAutoSignInCompletedStateUseCase
import com.fensanix.kegel.core.onboarding.domain.OnboardingBusinessEventSubscriber
import com.fensanix.kegel.core.user.domain.RefreshUserPrimaryDataUseCase
import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.domain.usecase.purchase.GetBillingScreenTypeUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.domain.usecase.subscription.ApplyWebSubscriptionDifficultyLevelUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.autologin.analytics.AutologinSuccessAnalyticsSender
import com.fensanix.kegel.feature.autologin.analytics.AutologinSuccessAnalyticsSenderImpl
import com.fensanix.kegel.feature.autologin.presentation.AutologinSuccessViewModel
import com.fensanix.kegel.feature.onboarding.analytics.OnboardingVideoAnalyticsSender
import com.fensanix.kegel.feature.onboarding.analytics.OnboardingVideoAnalyticsSenderImpl
import com.fensanix.kegel.feature.onboarding.common.navigation.router.external.OnboardingExternalFeatureRouter
import com.fensanix.kegel.feature.onboarding.common.navigation.router.internal.OnboardingInternalRouter
import com.fensanix.kegel.feature.onboarding.common.navigation.router.internal.OnboardingInternalRouterImpl
import com.fensanix.kegel.feature.onboarding.coordinator.OnboardingVideoNavigationCoordinator
import com.fensanix.kegel.feature.onboarding.coordinator.OnboardingVideoNavigationCoordinatorImpl
import com.fensanix.kegel.feature.onboarding.coordinator.handler.OnboardingVideoFinalHandler
import com.fensanix.kegel.feature.onboarding.coordinator.handler.OnboardingVideoInnerHandler
import com.fensanix.kegel.feature.onboarding.coordinator.handler.OnboardingVideoNavigationHandler
import com.fensanix.kegel.feature.onboarding.coordinator.handler.OnboardingVideoNavigationHandlerChain
import com.fensanix.kegel.feature.onboarding.data.provider.OnboardingVideoUriProvider
import com.fensanix.kegel.feature.onboarding.data.provider.OnboardingVideoUriProviderImpl
import com.fensanix.kegel.feature.onboarding.data.repository.OnboardingVideoRepositoryImpl
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.onboarding.domain.repository.OnboardingVideoRepository
import com.fensanix.kegel.feature.onboarding.domain.usecase.GetOnboardingVideoUriUseCase
import com.fensanix.kegel.feature.onboarding.presentation.OnboardingVideoViewModel
import com.fensanix.kegel.feature.signin.common.domain.usecase.SignInUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.screens.onboarding.common.data.repository.OnboardingAutoSignInRepositoryImpl
import com.fensanix.kegel.screens.onboarding.common.data.repository.OnboardingFeatureRepositoryImpl
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingBusinessEventPublisher
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.repository.OnboardingAutoSignInRepository
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.repository.OnboardingFeatureRepository
import com.fensanix.kegel.screens.onboarding.common.storage.OnboardingFeatureStorage
import com.fensanix.kegel.screens.onboarding.common.storage.OnboardingFeatureStorageImpl
import com.fensanix.kegel.screens.onboarding.main.analytics.OnboardingStartAnalyticsSender
import com.fensanix.kegel.screens.onboarding.main.analytics.OnboardingStartAnalyticsSenderImpl
import com.fensanix.kegel.screens.onboarding.main.presentation.OnboardingStartAnimationViewModel
import com.fensanix.kegel.screens.onboarding.main.presentation.OnboardingStartAutoSignInViewModel
import com.fensanix.kegel.screens.onboarding.main.presentation.OnboardingStartViewModel
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainInteractionElementsAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainRateAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainRateDescriptionAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainWelcomeDescriptionStartAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainWelcomeEndAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.animator.OnboardingMainWelcomeStartAnimator
import com.fensanix.kegel.screens.onboarding.main.ui.animation.controller.OnboardingStartAnimationController
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase

import kotlinx.coroutines.CoroutineScope

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Definitions here resolve lazily on the first get, so a qualifier or type that nothing registers
 * only fails when the dependent object is first requested.
 */
val onboardingModule = module {
  // Registered as a single under a name, so every storage instance shares one store for the
  // container's lifetime. Unqualified lookups of KeyValueStoreApi do not match this definition.
  single<KeyValueStoreApi>(named("ONBOARDING_FEATURE")) {
    // Backed by the onboarding-specific SharedPreferences file from SharedPreferencesQualifier.
    // Reads and writes run on whatever dispatcher the injected DispatcherProvider supplies.
    KeyValueStoreApiImpl(
      preferences = SharedPreferencesQualifier.getOnboardingFeaturePref(androidContext()),
      dispatcherProvider = get()
    )
  }

  // A new storage object is built on each lookup, but each one wraps the same named single store,
  // so state written through one instance is seen by the others.
  factory<OnboardingFeatureStorage> {
    // The qualifier string must match the single above exactly, since Koin resolves by name and
    // type together.
    OnboardingFeatureStorageImpl(
      storeApi = get(named("ONBOARDING_FEATURE"))
    )
  }

  // Has no dependencies, so a new provider per lookup costs only the allocation.
  factory<OnboardingVideoUriProvider> { OnboardingVideoUriProviderImpl() }

  // Combines the shared storage with a separately named item store.
  factory<OnboardingFeatureRepository> {
    // ONBOARDING_FEATURE_IS_ONBOARDING_FINISHED is a different qualifier from ONBOARDING_FEATURE,
    // and this module defines nothing under it. A module that registers it has to be loaded into
    // the same container, or building this repository throws.
    OnboardingFeatureRepositoryImpl(
      storage = get(),
      itemStore = get(named("ONBOARDING_FEATURE_IS_ONBOARDING_FINISHED"))
    )
  }

  // Video URIs come only from the provider, so swapping the provider binding changes what every
  // video screen plays.
  factory<OnboardingVideoRepository> {
    OnboardingVideoRepositoryImpl(
      uriProvider = get()
    )
  }

  // Uses the same storage binding as the feature repository, so auto-sign-in state lives in the
  // same named preferences store.
  factory<OnboardingAutoSignInRepository> {
    OnboardingAutoSignInRepositoryImpl(
      storage = get()
    )
  }

  // Takes the publisher as well as the repository, so changing the finished state can also emit a
  // business event.
  factory {
    OnboardingFeatureFinishedStateUseCase(
      repository = get(),
      publisher = get()
    )
  }

  // The broker type is inferred from the constructor parameter and must be registered in a loaded
  // module.
  factory {
    OnboardingBusinessEventPublisher(
      broker = get()
    )
  }

  // Sits between the video view model and the repository that reads from the URI provider.
  factory {
    GetOnboardingVideoUriUseCase(
      repository = get()
    )
  }

  // Shared by the auto-sign-in and autologin-success view models, which read or update the same
  // stored state through it.
  factory {
    OnboardingAutoSignInCompletedStateUseCase(
      repository = get()
    )
  }

  // Every dependency is named with an explicit type argument, so a changed constructor type shows
  // up at compile time rather than at lookup.
  factory {
    OnboardingViewModel(
      userPurchaseRepository = get<UserPurchaseRepository>(),
      hasVibroTrainingProgressUseCase = get<HasVibroTrainingProgressUseCase>(),
      fetchChecklistVideosUseCase = get<FetchChecklistVideosUseCase>(),
      checklistDownloadManager = get<ChecklistDownloadManager>(),
      syncWithWebSubscriptionUseCase = get<SyncWithWebSubscriptionUseCase>(
        parameters = { parametersOf(WebSubscriptionSource.OnboardingViewModel) }
      ),
      dispatcherProvider = get<DispatcherProvider>(),
      userFirstTimeLaunchStateUseCase = get<UserFirstTimeLaunchStateUseCase>(),
      onboardingBusinessEventSubscriber = get<OnboardingBusinessEventSubscriber>(),
      hasAnyActiveSubscriptionUseCase = get<HasAnyActiveSubscriptionUseCase>(),
      checklistFeatureCompletedStateUseCase = get<ChecklistFeatureCompletedStateUseCase>()
    )
  }

  // The analytics sender is a factory, so this view model and its two child view models each
  // receive a separate sender instance, not a shared one.
  factory {
    OnboardingStartViewModel(
      analyticsSender = get<OnboardingStartAnalyticsSender>(),
      onboardingStartAnimationViewModel = get<OnboardingStartAnimationViewModel>(),
      onboardingStartAutoSignInViewModel = get<OnboardingStartAutoSignInViewModel>()
    )
  }

  // notificationsPermissionChecker uses an untyped get, so its type comes from the constructor
  // parameter.
  factory {
    OnboardingStartAnimationViewModel(
      notificationsPermissionChecker = get(),
      analyticsSender = get<OnboardingStartAnalyticsSender>()
    )
  }

  // Resolves SyncWithWebSubscriptionUseCase with the same
  // WebSubscriptionSource.OnboardingViewModel argument as OnboardingViewModel, so both report the
  // same source.
  factory {
    OnboardingStartAutoSignInViewModel(
      analyticsSender = get<OnboardingStartAnalyticsSender>(),
      deeplinkBusinessEventSubscriber = get<DeeplinkBusinessEventSubscriber>(),
      signInUseCase = get<SignInUseCase>(),
      syncWithWebSubscriptionUseCase = get<SyncWithWebSubscriptionUseCase>(
        parameters = { parametersOf(WebSubscriptionSource.OnboardingViewModel) }
      ),
      applyWebSubscriptionDifficultyLevelUseCase = get<ApplyWebSubscriptionDifficultyLevelUseCase>(),
      refreshUserPrimaryDataUseCase = get<RefreshUserPrimaryDataUseCase>(),
      getLoginStatusUseCase = get<GetLoginStatusUseCase>(),
      getUserIdUseCase = get<GetUserIdUseCase>(),
      hasActivePurchasesUseCase = get<HasActivePurchasesUseCase>(),
      webSubscriptionStateUseCase = get<WebSubscriptionStateUseCase>(),
      getBillingScreenTypeUseCase = get<GetBillingScreenTypeUseCase>(),
      onboardingAutoSignInCompletedStateUseCase = get<OnboardingAutoSignInCompletedStateUseCase>(),
      userFirstTimeLaunchStateUseCase = get<UserFirstTimeLaunchStateUseCase>(),
      getProfileEmailUseCase = get<GetProfileEmailUseCase>()
    )
  }

  // The video type is not resolved from the container. The caller must supply it, for example
  // get<OnboardingVideoViewModel> { parametersOf(type) }, and omitting it makes resolution throw.
  factory { (type: OnboardingVideoType) ->
    OnboardingVideoViewModel(
      type = type,
      getOnboardingVideoUriUseCase = get<GetOnboardingVideoUriUseCase>(),
      getLoginStatusUseCase = get<GetLoginStatusUseCase>(),
      onboardingFeatureFinishedStateUseCase = get<OnboardingFeatureFinishedStateUseCase>(),
      userFirstTimeLaunchStateUseCase = get<UserFirstTimeLaunchStateUseCase>(),
      analyticsSender = get<OnboardingVideoAnalyticsSender>()
    )
  }

  // Its email dependency binds to GetProfileEmailUseCase even though the parameter is named
  // getUserEmailUseCase.
  factory {
    AutologinSuccessViewModel(
      getUserEmailUseCase = get<GetProfileEmailUseCase>(),
      onboardingAutoSignInCompletedStateUseCase = get<OnboardingAutoSignInCompletedStateUseCase>(),
      analyticsSender = get<AutologinSuccessAnalyticsSender>()
    )
  }

  // As with the video view model, the Proof must be passed through parametersOf at lookup time.
  factory { (proof: Proof) ->
    ProofViewModel(
      proof = proof,
      userFirstTimeLaunchStateUseCase = get<UserFirstTimeLaunchStateUseCase>()
    )
  }

  // Reuses the finished-state use case, so selecting a goal can update the same stored onboarding
  // state as the video screens.
  factory {
    OnboardingSelectGoalViewModel(
      hasAnyActiveSubscriptionUseCase = get<HasAnyActiveSubscriptionUseCase>(),
      onboardingFeatureFinishedStateUseCase = get<OnboardingFeatureFinishedStateUseCase>()
    )
  }

  // Each animator comes from its own factory below, so every controller gets six new animator
  // instances and shares none with other controllers.
  factory {
    OnboardingStartAnimationController(
      onboardingMainWelcomeStartAnimator = get<OnboardingMainWelcomeStartAnimator>(),
      onboardingMainWelcomeDescriptionStartAnimator = get<OnboardingMainWelcomeDescriptionStartAnimator>(),
      onboardingMainWelcomeEndAnimator = get<OnboardingMainWelcomeEndAnimator>(),
      onboardingMainRateAnimator = get<OnboardingMainRateAnimator>(),
      onboardingMainRateDescriptionAnimator = get<OnboardingMainRateDescriptionAnimator>(),
      onboardingMainInteractionElementsAnimator = get<OnboardingMainInteractionElementsAnimator>()
    )
  }

  // The animators take no arguments and are registered only as their concrete types, which is how
  // the controller above asks for them.
  factory { OnboardingMainWelcomeStartAnimator() }

  factory { OnboardingMainWelcomeDescriptionStartAnimator() }

  factory { OnboardingMainWelcomeEndAnimator() }

  factory { OnboardingMainRateAnimator() }

  factory { OnboardingMainRateDescriptionAnimator() }

  factory { OnboardingMainInteractionElementsAnimator() }

  // The cast binds the definition to the handler interface, not the concrete class. The qualifier
  // keeps it apart from the final handler, which binds the same interface, and an unqualified
  // lookup of the interface matches neither.
  factory(named("ONBOARDING_VIDEO_INNER_HANDLER")) { (router: OnboardingInternalRouter) ->
    OnboardingVideoInnerHandler(internalRouter = router) as OnboardingVideoNavigationHandler
  }

  // Needs an external router at lookup time, plus subscription and billing-screen use cases
  // resolved from the container.
  factory(named("ONBOARDING_VIDEO_FINAL_HANDLER")) { (router: OnboardingExternalFeatureRouter) ->
    OnboardingVideoFinalHandler(
      externalFeatureRouter = router,
      hasAnyActiveSubscriptionUseCase = get(),
      getBillingScreenTypeUseCase = get()
    ) as OnboardingVideoNavigationHandler
  }

  // Parameters are read by position, so callers must pass the internal router first and the
  // external router second. Swapping them fails the type cast when the parameters are
  // destructured.
  factory { (router: OnboardingInternalRouter, externalRouter: OnboardingExternalFeatureRouter) ->
    OnboardingVideoNavigationHandlerChain(
      listOf(
        get<OnboardingVideoNavigationHandler>(named("ONBOARDING_VIDEO_INNER_HANDLER")) {
          // Only the internal router reaches the inner handler.
          parametersOf(router)
        },
        get<OnboardingVideoNavigationHandler>(named("ONBOARDING_VIDEO_FINAL_HANDLER")) {
          // Only the external router reaches the final handler. The list order is inner and then
          // final.
          parametersOf(externalRouter)
        }
      )
    )
  }

  // Bound to the coordinator interface through the cast. It takes the same two routers in the same
  // order and forwards them unchanged to the chain.
  factory { (router: OnboardingInternalRouter, externalRouter: OnboardingExternalFeatureRouter) ->
    OnboardingVideoNavigationCoordinatorImpl(
      onboardingVideoNavigationHandlerChain = get<OnboardingVideoNavigationHandlerChain> {
        // Builds a new chain, and with it new handlers, for each coordinator instance.
        parametersOf(router, externalRouter)
      }
    ) as OnboardingVideoNavigationCoordinator
  }

  // Bound to the interface so that the view models' typed lookups of
  // OnboardingStartAnalyticsSender find it. It receives the app-wide scope named
  // APP_COROUTINE_SCOPE.
  factory {
    OnboardingStartAnalyticsSenderImpl(
      analyticsLogger = get<AnalyticsLogger>(),
      crashlyticsLogger = get<CrashlyticsLogger>(),
      appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE"))
    ) as OnboardingStartAnalyticsSender
  }

  // Unlike the start and autologin senders, it is given no coroutine scope, only the two loggers.
  factory {
    OnboardingVideoAnalyticsSenderImpl(
      analyticsLogger = get<AnalyticsLogger>(),
      crashlyticsLogger = get<CrashlyticsLogger>()
    ) as OnboardingVideoAnalyticsSender
  }

  // Gets the app-wide scope but no crash logger.
  factory {
    AutologinSuccessAnalyticsSenderImpl(
      analyticsLogger = get<AnalyticsLogger>(),
      appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE"))
    ) as AutologinSuccessAnalyticsSender
  }

  // The NavController is passed on to the NavigationWrapper definition as its own parameter, so
  // each router wraps whichever controller the caller supplies.
  factory { (navController: NavController) ->
    val wrapper = get<NavigationWrapper> { parametersOf(navController) }
    // The router resolved here is the one a caller then passes as the first parameter to the
    // coordinator or chain.
    OnboardingInternalRouterImpl(wrapper) as OnboardingInternalRouter
  }
}
