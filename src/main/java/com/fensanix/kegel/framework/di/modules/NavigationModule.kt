/*
 * Wires the app's navigation layer into Koin so that routers, navigation controllers and the
 * handler chain that picks forced screens can be built on demand for a given NavController. Most
 * definitions take that NavController as a runtime parameter, resolve a NavigationWrapper for it,
 * and pass the wrapper to a router or controller. The screen-state resolvers feed
 * MainFeatureStateResolver, which joins the onboarding and checklist handlers in
 * NavigationFeatureScreenHandlerChain. The chain goes into ForceNavigationCoordinator and that
 * into AppNavigationController. Those two and the survey controller are scoped to MainScope, so
 * that scope must exist before they are requested.
 */
package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController

import com.fensanix.kegel.core.navigation.framework.ForceNavigationCoordinator
import com.fensanix.kegel.core.navigation.framework.ForceNavigationCoordinatorImpl
import com.fensanix.kegel.core.navigation.framework.controller.AppNavigationController
import com.fensanix.kegel.core.navigation.framework.controller.AppNavigationControllerImpl
import com.fensanix.kegel.core.navigation.framework.controller.fitness.FitnessExternalNavigationController
import com.fensanix.kegel.core.navigation.framework.controller.intimateage.IntimateAgeExternalNavigationController
import com.fensanix.kegel.core.navigation.framework.controller.plan.KegelTrainingNavigationController
import com.fensanix.kegel.core.navigation.framework.handler.BillingStateResolver
import com.fensanix.kegel.core.navigation.framework.handler.ChecklistScreenHandler
import com.fensanix.kegel.core.navigation.framework.handler.MainFeatureScreenHandler
import com.fensanix.kegel.core.navigation.framework.handler.MainFeatureScreenListBuilder
import com.fensanix.kegel.core.navigation.framework.handler.MainFeatureStateResolver
import com.fensanix.kegel.core.navigation.framework.handler.NavigationFeatureScreenHandler
import com.fensanix.kegel.core.navigation.framework.handler.NavigationFeatureScreenHandlerChain
import com.fensanix.kegel.core.navigation.framework.handler.OnboardingScreenHandler
import com.fensanix.kegel.core.navigation.framework.handler.SurveyStateResolver
import com.fensanix.kegel.core.navigation.framework.handler.resolvers.IntimateAgeRecapStateResolver
import com.fensanix.kegel.core.navigation.framework.handler.resolvers.IntimateAgeRecountStateResolver
import com.fensanix.kegel.core.navigation.framework.handler.resolvers.IntimateAgeStateResolver
import com.fensanix.kegel.core.navigation.framework.router.auth.AuthExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.billing.BillingExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.checklist.ChecklistExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.faq.FaqExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.fitness.FitnessExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.intimateage.IntimateAgeExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.kegeltraining.KegelTrainingExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.meditation.MeditationExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.onboarding.OnboardingExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.pfstory.PfStoryExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.plan.PlanExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.profile.ProfileExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.reminders.RemindersExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.settings.SettingsExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.sexology.SexologyExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.stretching.StretchingExternalFeatureRouterImpl
import com.fensanix.kegel.core.navigation.framework.router.tracker.ProgressTrackerExternalFeatureRouterImpl
import com.fensanix.kegel.core.survey.framework.controller.SurveyWhiteListController
import com.fensanix.kegel.core.survey.framework.controller.SurveyWhiteListControllerImpl
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouterImpl
import com.fensanix.kegel.feature.findMuscles.navigation.router.external.PfStoryExternalFeatureRouter
import com.fensanix.kegel.feature.findMuscles.navigation.router.internal.PfStoryInternalRouter
import com.fensanix.kegel.feature.findMuscles.navigation.router.internal.PfStoryInternalRouterImpl
import com.fensanix.kegel.feature.fitness.common.navigation.controller.FitnessExternalNavigationControllerImpl
import com.fensanix.kegel.feature.fitness.common.navigation.handler.FitnessExternalNavigationHandler
import com.fensanix.kegel.feature.fitness.common.navigation.router.external.FitnessExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.controller.IntimateAgeExternalNavigationControllerImpl
import com.fensanix.kegel.feature.intimateage.common.navigation.handlers.IntimateAgeFeatureScreenHandler
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.language.common.navigation.router.internal.LanguageInternalRouter
import com.fensanix.kegel.feature.language.common.navigation.router.internal.LanguageInternalRouterImpl
import com.fensanix.kegel.feature.main.faq.common.navigation.router.external.FaqExternalFeatureRouter
import com.fensanix.kegel.feature.meditations.common.navigation.router.external.MeditationExternalFeatureRouter
import com.fensanix.kegel.feature.onboarding.common.navigation.router.external.OnboardingExternalFeatureRouter
import com.fensanix.kegel.feature.plan.common.navigation.router.external.PlanExternalFeatureRouter
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.external.ProgressTrackerExternalFeatureRouter
import com.fensanix.kegel.feature.settings.common.navigation.router.external.SettingsExternalFeatureRouter
import com.fensanix.kegel.feature.signin.common.navigation.router.external.AuthExternalFeatureRouter
import com.fensanix.kegel.framework.di.scope.main.MainScope
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapperImpl
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouterImpl
import com.fensanix.kegel.screens.main.billing.common.navigation.router.external.BillingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutFailedStateUseCase
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingNavigationControllerImpl
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.handler.KegelTrainingFeatureScreenHandler
import com.fensanix.kegel.screens.profile.common.navigation.router.external.ProfileExternalFeatureRouter
import com.fensanix.kegel.screens.profile.common.navigation.router.internal.ProfileInternalRouter
import com.fensanix.kegel.screens.profile.common.navigation.router.internal.ProfileInternalRouterImpl
import com.fensanix.kegel.screens.reminders.common.domain.usecase.WereRemindersExpiredUseCase
import com.fensanix.kegel.screens.reminders.common.navigation.router.external.RemindersExternalFeatureRouter
import com.fensanix.kegel.stretching.common.navigation.router.external.StretchingExternalFeatureRouter
import com.fensanix.kegel.stretching.common.navigation.router.internal.StretchingInternalRouter
import com.fensanix.kegel.stretching.common.navigation.router.internal.StretchingInternalRouterImpl

import kotlinx.coroutines.CoroutineScope

import com.fensanix.kegel.framework.navigation.Navigator
import com.fensanix.kegel.framework.navigation.NavigatorImpl
import com.fensanix.kegel.framework.navigation.router.agreements.AgreementsRouterImpl
import com.fensanix.kegel.framework.navigation.router.auth.AuthRouterImpl
import com.fensanix.kegel.framework.navigation.router.billing.BillingRouterImpl
import com.fensanix.kegel.framework.navigation.router.checklist.ChecklistRouterImpl
import com.fensanix.kegel.framework.navigation.router.faq.FaqRouterImpl
import com.fensanix.kegel.framework.navigation.router.fitness.FitnessRouterImpl
import com.fensanix.kegel.framework.navigation.router.language.LanguageRouterImpl
import com.fensanix.kegel.framework.navigation.router.main.MainRouterImpl
import com.fensanix.kegel.framework.navigation.router.meditations.MeditationsRouterImpl
import com.fensanix.kegel.framework.navigation.router.onboarding.OnboardingRouterImpl
import com.fensanix.kegel.framework.navigation.router.paywall.PaywallRouterImpl
import com.fensanix.kegel.framework.navigation.router.pfstory.PfStoryRouterImpl
import com.fensanix.kegel.framework.navigation.router.profile.ProfileRouterImpl
import com.fensanix.kegel.framework.navigation.router.reminders.RemindersRouterImpl
import com.fensanix.kegel.framework.navigation.router.sexology.SexologyRouterImpl
import com.fensanix.kegel.framework.navigation.router.stretching.StretchingRouterImpl
import com.fensanix.kegel.framework.navigation.router.tracker.ProgressTrackerRouterImpl
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * With createdAtStart = false nothing here is built at startup, and each object is made only when
 * first requested. Definitions that destructure a NavController must be requested with
 * parametersOf(navController), or Koin cannot supply the parameter and resolution fails.
 */
val navigationModule = module(createdAtStart = false) {
    // Nearly every router and controller below asks this factory for its wrapper. Because it is a
    // factory, each request returns a new NavigationWrapperImpl, so two routers built for the same
    // NavController hold separate wrappers over it.
    factory<NavigationWrapper> { (navController: NavController) ->
        val internalNavController = get<NavController> { parametersOf(navController) }
        NavigationWrapperImpl(internalNavController)
    }

    // BaseFragment.goTo resolves the Navigator with the fragment's NavController; the feature routers
    // behind it share one wrapper and one billing router for that controller.
    factory<Navigator> { (navController: NavController) ->
        val wrapper = get<NavigationWrapper> { parametersOf(navController) }
        // BillingRouterImpl takes the resolved NavController, not the wrapper. One is made per
        // Navigator request and passed to the six routers that need billing: stretching, fitness,
        // meditations, sexology, paywall and progress tracker. A second Navigator request builds a
        // new set, so this sharing holds only within one Navigator.
        val billingRouter = BillingRouterImpl(get<NavController> { parametersOf(navController) })
        // All sixteen routers are constructed here instead of being fetched from Koin. This
        // Navigator therefore shares no router instances with the per-feature factories further
        // down, even for the same NavController.
        NavigatorImpl(
            wrapper = wrapper,
            stretchingRouter = StretchingRouterImpl(wrapper, billingRouter),
            fitnessRouter = FitnessRouterImpl(wrapper, billingRouter),
            meditationsRouter = MeditationsRouterImpl(wrapper, billingRouter),
            mainRouter = MainRouterImpl(wrapper),
            checklistRouter = ChecklistRouterImpl(wrapper),
            faqRouter = FaqRouterImpl(wrapper),
            remindersRouter = RemindersRouterImpl(wrapper),
            agreementsRouter = AgreementsRouterImpl(wrapper),
            languageRouter = LanguageRouterImpl(wrapper),
            profileRouter = ProfileRouterImpl(wrapper),
            onboardingRouter = OnboardingRouterImpl(wrapper),
            sexologyRouter = SexologyRouterImpl(wrapper, billingRouter),
            paywallRouter = PaywallRouterImpl(wrapper, billingRouter),
            authRouter = AuthRouterImpl(wrapper),
            progressTrackerRouter = ProgressTrackerRouterImpl(wrapper, billingRouter),
            pfStoryRouter = PfStoryRouterImpl(wrapper),
        )
    }

    // This internal-router factory and the ones after it, through PfStory, follow one pattern.
    // Each resolves a fresh wrapper for the given NavController and passes it as the only
    // constructor argument, so a new feature router should repeat that pattern.
    factory<StretchingInternalRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        StretchingInternalRouterImpl(wrapperController)
    }

    factory<ChecklistInternalRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        ChecklistInternalRouterImpl(wrapperController)
    }

    // This FAQ definition sits among the internal routers but registers the external FAQ contract;
    // it is built the same way.
    factory<FaqExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        FaqExternalFeatureRouterImpl(wrapperController)
    }

    factory<LanguageInternalRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        LanguageInternalRouterImpl(wrapperController)
    }

    factory<ProfileInternalRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        ProfileInternalRouterImpl(wrapperController)
    }

    factory<SexologyInternalRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        SexologyInternalRouterImpl(wrapperController)
    }

    factory<PfStoryInternalRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        PfStoryInternalRouterImpl(wrapperController)
    }

    // Definitions in this block can be resolved only from a scope declared with the MainScope
    // qualifier. Being scoped, each one is built on the first request in a given scope instance,
    // and that same object is returned until the scope closes.
    scope(MainScope.name) {
        // Later requests in the same scope instance get the cached coordinator, so parameters
        // passed with them have no effect. The chain comes from the
        // NavigationFeatureScreenHandlerChain factory in the handler region and is assembled fresh
        // for this coordinator.
        scoped<ForceNavigationCoordinator> { (scope: CoroutineScope) ->
            ForceNavigationCoordinatorImpl(
                navigationFeatureScreenHandlerChain = get(),
            )
        }

        // The NavController and CoroutineScope bound here are the ones from the first request
        // within the scope instance. A later request that passes a different controller still gets
        // the object built around the earlier one.
        scoped<AppNavigationController> { (navController: NavController, scope: CoroutineScope) ->
            val coordinator = getScope("MainScopeId").get<ForceNavigationCoordinator> {
                parametersOf(scope)
            }
            AppNavigationControllerImpl(
                navController = navController,
                activityScope = scope,
                forceNavigationCoordinator = coordinator,
            )
        }


        // Like the app navigation controller, this keeps the NavController and activity scope of
        // its first request for the life of the scope instance. Its four survey collaborators come
        // from definitions elsewhere.
        scoped<SurveyWhiteListController> { (navController: NavController, scope: CoroutineScope) ->
            SurveyWhiteListControllerImpl(
                navController = navController,
                surveyWhiteListChecker = get(),
                surveyBusinessEventPublisher = get(),
                surveyShowTracker = get(),
                validateSurveyDataUseCase = get(),
                activityScope = scope,
            )
        }
    }

    //BILLING
    factory<BillingStateResolver> {
        // The four use cases are resolved from other modules and matched to constructor arguments
        // by parameter name. As a factory, this returns a new resolver on every request.
        BillingStateResolver(
            hasAnyActiveSubscriptionUseCase = get(),
            billingFeatureShownStateUseCase = get(),
            checklistFeatureCompletedStateUseCase = get(),
            hasVibroTrainingProgressUseCase = get()
        )
    }

    //SURVEY
    factory<SurveyStateResolver> {
        // The survey resolver needs two survey use cases from elsewhere and, like the other
        // resolvers, is built fresh per request.
        SurveyStateResolver(
            surveyShownStateUseCase = get(),
            isSurveyDataValidUseCase = get()
        )
    }

    //INTIMATE AGE
    factory<IntimateAgeStateResolver> {
        // hasVibroTrainingProgressUseCase is also requested by the billing resolver and the
        // checklist handler. Each request is a separate lookup, and whether they share one
        // instance depends on how that use case is defined.
        IntimateAgeStateResolver(
            hasVibroTrainingProgressUseCase = get(),
            intimateAgeProgressStageUseCase = get()
        )
    }

    //INTIMATE AGE RECAP
    factory<IntimateAgeRecapStateResolver> {
        IntimateAgeRecapStateResolver(
            getAvailableRecapStepUseCase = get()
        )
    }

    //INTIMATE AGE RECOUNT
    factory<IntimateAgeRecountStateResolver> {
        // Besides the two intimate age use cases, this resolver also takes a repository and a time
        // provider directly.
        IntimateAgeRecountStateResolver(
            intimateAgeProgressStageUseCase = get(),
            intimateAgeUserAgeUseCase = get(),
            recountStateStatusRepository = get(),
            timeProvider = get()
        )
    }

    factory<MainFeatureStateResolver> {
        // This requests all five resolvers above, and since each is a factory, every
        // MainFeatureStateResolver gets its own five resolver instances. A new resolver has to be
        // registered above and also listed here.
        MainFeatureStateResolver(
            billingStateResolver = get(),
            surveyStateResolver = get(),
            intimateAgeStateResolver = get(),
            intimateAgeRecapStateResolver = get(),
            intimateAgeRecountStateResolver = get()
        )
    }

    factory<MainFeatureScreenListBuilder> {
        // The builder has no dependencies, and as a plain factory it gives each main handler its
        // own instance.
        MainFeatureScreenListBuilder()
    }

    // This controller receives the raw NavController rather than a wrapper, unlike the fitness and
    // intimate age controllers below.
    factory<KegelTrainingNavigationController> { (navController: NavController) ->
        val handler = get<KegelTrainingFeatureScreenHandler>()
        // The constructor's activityScope argument receives the scope registered under the
        // qualifier "APP_COROUTINE_SCOPE". That string must match its definition exactly, or
        // resolution fails. The handler comes from the KegelTrainingFeatureScreenHandler factory
        // further down.
        val appCoroutineScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE"))
        KegelTrainingNavigationControllerImpl(
            navController = navController,
            kegelTrainingFeatureScreenHandler = handler,
            activityScope = appCoroutineScope,
            dispatcherProvider = get(),
        )
    }

    // region CHAIN nav handlers
    factory<NavigationFeatureScreenHandler>(named("ONBOARDING_HANDLER")) {
        // All three handlers are registered as NavigationFeatureScreenHandler, so only their
        // qualifier strings tell them apart. The chain below looks up each one by the same string.
        OnboardingScreenHandler(
            firstTimeLaunchStateUseCase = get(),
            onboardingFeatureFinishedStateUseCase = get()
        )
    }

    factory<NavigationFeatureScreenHandler>(named("MAIN_HANDLER")) {
        // Because the main handler depends on MainFeatureStateResolver and
        // MainFeatureScreenListBuilder, each main handler pulls in a complete new set of the
        // resolvers above.
        MainFeatureScreenHandler(
            mainFeatureStateResolver = get(),
            mainFeatureScreenListBuilder = get()
        )
    }

    factory<NavigationFeatureScreenHandler>(named("CHECKLIST_HANDLER")) {
        // The checklist handler reads three use cases. One of them is the vibro training progress
        // use case that the billing and intimate age resolvers also use.
        ChecklistScreenHandler(
            checklistFeatureStateUseCase = get(),
            hasVibroTrainingProgressUseCase = get(),
            webSubscriptionStateUseCase = get()
        )
    }

    factory<NavigationFeatureScreenHandlerChain> {
        // The handlers are passed positionally, in the order onboarding, main, checklist, so
        // reordering these lines changes the order the chain receives them. A misspelled qualifier
        // makes Koin report a missing definition when the chain is resolved.
        NavigationFeatureScreenHandlerChain(
            get(named("ONBOARDING_HANDLER")),
            get(named("MAIN_HANDLER")),
            get(named("CHECKLIST_HANDLER"))
        )
    }
    // endregion

    factory<KegelTrainingFeatureScreenHandler> {
        // Both use cases are requested by explicit type and passed positionally, so their order
        // must match the constructor's.
        KegelTrainingFeatureScreenHandler(
            get<WereRemindersExpiredUseCase>(),
            get<KegelTrainingWorkoutFailedStateUseCase>()
        )
    }

    // region EXTERNAL routers
    factory<PlanExternalFeatureRouter> { (navController: NavController) ->
        val kegelTrainingController = get<KegelTrainingNavigationController> {
            parametersOf(navController)
        }
        // The plan router gathers three controllers and a wrapper, all resolved with the same
        // NavController. Because each is a factory, this wrapper and the ones inside the fitness
        // and intimate age controllers are separate instances over that controller.
        val fitnessNavigationController = get<FitnessExternalNavigationController> {
            parametersOf(navController)
        }
        val intimateAgeNavigationController = get<IntimateAgeExternalNavigationController> {
            parametersOf(navController)
        }
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        PlanExternalFeatureRouterImpl(
            kegelTrainingNavigationController = kegelTrainingController,
            fitnessExternalNavigationController = fitnessNavigationController,
            intimateAgeExternalNavigationController = intimateAgeNavigationController,
            wrapper = wrapperController
        )
    }

    // This router uses the same intimate age controller factory as the plan router, but each
    // router gets its own controller instance.
    factory<KegelTrainingExternalFeatureRouter> { (navController: NavController) ->
        val intimateAgeNavigationController = get<IntimateAgeExternalNavigationController> {
            parametersOf(navController)
        }
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        KegelTrainingExternalFeatureRouterImpl(
            intimateAgeExternalNavigationController = intimateAgeNavigationController,
            wrapper = wrapperController
        )
    }

    // From here to the intimate age router, each external router needs only a wrapper for the
    // given NavController and is built fresh on every request.
    factory<FitnessExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        FitnessExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<StretchingExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        StretchingExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<ProgressTrackerExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        ProgressTrackerExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<SexologyExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        SexologyExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<AuthExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        AuthExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<ProfileExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        ProfileExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<ChecklistExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        ChecklistExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<RemindersExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        RemindersExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<OnboardingExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        OnboardingExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<MeditationExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        MeditationExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<SettingsExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        SettingsExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<BillingExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        // The external billing router gets only the wrapper. The Navigator's BillingRouterImpl, by
        // contrast, is given the resolved NavController.
        BillingExternalFeatureRouterImpl(
            wrapper = wrapperController
        )
    }

    factory<PfStoryExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        // PfStory has both the internal router above and this external one, and each resolves its
        // own wrapper.
        PfStoryExternalFeatureRouterImpl(wrapper = wrapperController)
    }

    factory<IntimateAgeExternalFeatureRouter> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        IntimateAgeExternalFeatureRouterImpl(wrapper = wrapperController)
    }

    // The plan router requests this controller. The handler is resolved without parameters, so
    // only the wrapper ties the controller to the given NavController.
    factory<FitnessExternalNavigationController> { (navController: NavController) ->
        val handler = get<FitnessExternalNavigationHandler>()
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        // This is the same scope, registered under "APP_COROUTINE_SCOPE", that the kegel training
        // controller receives. dispatcherProvider comes from a definition elsewhere.
        val appCoroutineScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE"))
        FitnessExternalNavigationControllerImpl(
            fitnessExternalNavigationHandler = handler,
            wrapper = wrapperController,
            appScope = appCoroutineScope,
            dispatcherProvider = get()
        )
    }

    // Both the plan router and the kegel training external router request this controller, and
    // each request gets a new instance with its own wrapper. Like the fitness controller, it
    // receives the scope named "APP_COROUTINE_SCOPE" and a dispatcherProvider resolved from
    // elsewhere.
    factory<IntimateAgeExternalNavigationController> { (navController: NavController) ->
        val wrapperController = get<NavigationWrapper> { parametersOf(navController) }
        val handler = get<IntimateAgeFeatureScreenHandler>()
        val appCoroutineScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE"))
        IntimateAgeExternalNavigationControllerImpl(
            wrapper = wrapperController,
            intimateAgeFeatureScreenHandler = handler,
            appScope = appCoroutineScope,
            dispatcherProvider = get()
        )
    }

    // endregion
}
