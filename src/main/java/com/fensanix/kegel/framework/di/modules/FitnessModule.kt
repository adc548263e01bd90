/*
 * Registers the fitness feature's objects with Koin so screens can be built from view models down
 * to storage and network. A request starts at a view model, which pulls in use cases. The use
 * cases pull in repositories, and the repositories read and write one shared preference store, an
 * in-process item store, or the progress API. The video download manager, the assets provider and
 * three program caches live in a fitness scope. Any object that reaches them through
 * getScope("FitnessScopeId") can only be built while a scope with that id is open. Progress sync
 * is routed through one app-wide single-flight runner, and the reset flag is an app-wide single,
 * so both outlive the fitness scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result
import android.content.Context

import androidx.navigation.NavController

import com.fensanix.kegel.common.itemstore.HeapItemStore
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.common.sync.SingleFlightRunner
import com.fensanix.kegel.core.fitness.domain.repository.FitnessFirstSessionRepository
import com.fensanix.kegel.core.fitness.domain.repository.FitnessProgressRepository
import com.fensanix.kegel.core.fitness.domain.repository.FitnessWorkoutResetStateRepository
import com.fensanix.kegel.core.fitness.domain.usecase.GetWasFirstFitnessSessionCompletedUseCase
import com.fensanix.kegel.core.fitness.domain.usecase.ResetFitnessProgressUseCase
import com.fensanix.kegel.core.fitness.domain.usecase.SyncFitnessProgressUseCase
import com.fensanix.kegel.feature.fitness.cheat.FitnessCheatViewModel
import com.fensanix.kegel.feature.fitness.common.assets.FitnessAssetsProvider
import com.fensanix.kegel.feature.fitness.common.assets.FitnessAssetsProviderImpl
import com.fensanix.kegel.feature.fitness.common.data.api.service.FitnessProgressApi
import com.fensanix.kegel.feature.fitness.common.data.datasource.FitnessProgressNetworkDataSource
import com.fensanix.kegel.feature.fitness.common.data.datasource.FitnessProgressNetworkDataSourceImpl
import com.fensanix.kegel.feature.fitness.common.data.repository.FitnessFirstSessionRepositoryImpl
import com.fensanix.kegel.feature.fitness.common.data.repository.FitnessProgressRepositoryImpl
import com.fensanix.kegel.feature.fitness.common.data.repository.FitnessRepositoryImpl
import com.fensanix.kegel.feature.fitness.common.data.repository.FitnessWorkoutResetStateRepositoryImpl
import com.fensanix.kegel.feature.fitness.common.data.storage.FitnessProgressStorage
import com.fensanix.kegel.feature.fitness.common.data.storage.FitnessProgressStorageImpl
import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository
import com.fensanix.kegel.feature.fitness.common.domain.usecase.FitnessAnalyticsProgramDataUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetAllFitnessProgramListUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetCurrentFitnessProgramUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetFitnessWorkoutCompletesCountUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.SubscribeIsFitnessShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.ToggleIsFitnessShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.feature.fitness.common.navigation.handler.FitnessExternalNavigationHandler
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouter
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouterImpl
import com.fensanix.kegel.feature.fitness.common.storage.FitnessStorage
import com.fensanix.kegel.feature.fitness.common.storage.FitnessStorageImpl
import com.fensanix.kegel.feature.fitness.difficulty.comment.analytics.FitnessCommentDifficultyAnalyticsSender
import com.fensanix.kegel.feature.fitness.difficulty.comment.analytics.FitnessCommentDifficultyAnalyticsSenderImpl
import com.fensanix.kegel.feature.fitness.difficulty.comment.presentation.FitnessCommentDifficultyViewModel
import com.fensanix.kegel.feature.fitness.difficulty.rate.analitycs.sender.FitnessRateDifficultyAnalyticsSender
import com.fensanix.kegel.feature.fitness.difficulty.rate.analitycs.sender.FitnessRateDifficultyAnalyticsSenderImpl
import com.fensanix.kegel.feature.fitness.difficulty.rate.domain.usecase.ChangeCurrentFitnessDifficultyLevelUseCase
import com.fensanix.kegel.feature.fitness.difficulty.rate.presentation.FitnessRateDifficultyViewModel
import com.fensanix.kegel.feature.fitness.feedback.analytics.FitnessFeedbackAnalyticsSender
import com.fensanix.kegel.feature.fitness.feedback.analytics.FitnessFeedbackAnalyticsSenderImpl
import com.fensanix.kegel.feature.fitness.feedback.presentation.FitnessFeedbackViewModel
import com.fensanix.kegel.feature.fitness.landing.analytics.FitnessLandingAnalyticsSender
import com.fensanix.kegel.feature.fitness.landing.analytics.FitnessLandingAnalyticsSenderImpl
import com.fensanix.kegel.feature.fitness.landing.data.repository.FitnessLandingRepositoryImpl
import com.fensanix.kegel.feature.fitness.landing.domain.repository.FitnessLandingRepository
import com.fensanix.kegel.feature.fitness.landing.domain.usecase.GetFitnessLandingDataUseCase
import com.fensanix.kegel.feature.fitness.landing.presentation.FitnessLandingViewModel
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder.VideoItemBinder
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder.VideoItemBinderImpl
import com.fensanix.kegel.feature.fitness.landing.ui.controllers.FitnessLandingScrollUiController
import com.fensanix.kegel.feature.fitness.landing.ui.model.FitnessLandingNavigationSource
import com.fensanix.kegel.feature.fitness.landing.ui.player.PlayersPool
import com.fensanix.kegel.feature.fitness.main.analytics.FitnessMainAnalyticsSender
import com.fensanix.kegel.feature.fitness.main.analytics.FitnessMainAnalyticsSenderImpl
import com.fensanix.kegel.feature.fitness.main.domain.usecase.GetFitnessLoadDataUseCase
import com.fensanix.kegel.feature.fitness.main.domain.usecase.StartFitnessUseCase
import com.fensanix.kegel.feature.fitness.main.domain.usecase.SubscribeCurrentFitnessProgramUseCase
import com.fensanix.kegel.feature.fitness.main.presentation.FitnessMainViewModel
import com.fensanix.kegel.feature.fitness.nowifi.analytics.FitnessNoWiFiAnalyticsSender
import com.fensanix.kegel.feature.fitness.nowifi.analytics.FitnessNoWiFiAnalyticsSenderImpl
import com.fensanix.kegel.feature.fitness.nowifi.presentation.FitnessNoWIFIViewModel
import com.fensanix.kegel.feature.fitness.rate.analytics.FitnessCompleteAnalyticsSender
import com.fensanix.kegel.feature.fitness.rate.analytics.FitnessCompleteAnalyticsSenderImpl
import com.fensanix.kegel.feature.fitness.rate.domain.usecase.GetIsNeedWorkoutRateUseCase
import com.fensanix.kegel.feature.fitness.rate.presentation.FitnessRateViewModel
import com.fensanix.kegel.feature.fitness.selectprogram.analytics.FitnessSelectProgramAnalyticsSender
import com.fensanix.kegel.feature.fitness.selectprogram.analytics.FitnessSelectProgramAnalyticsSenderImpl
import com.fensanix.kegel.feature.fitness.selectprogram.domain.usecase.ClearFitnessWorkoutInformationUseCase
import com.fensanix.kegel.feature.fitness.selectprogram.domain.usecase.SaveCurrentFitnessProgramUseCase
import com.fensanix.kegel.feature.fitness.selectprogram.presentation.FitnessSelectProgramViewModel
import com.fensanix.kegel.feature.fitness.workout.analytics.FitnessWorkoutAnalyticsSender
import com.fensanix.kegel.feature.fitness.workout.analytics.FitnessWorkoutAnalyticsSenderImpl
import com.fensanix.kegel.feature.fitness.workout.data.repository.FitnessWorkoutRepositoryImpl
import com.fensanix.kegel.feature.fitness.workout.domain.repository.FitnessWorkoutRepository
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.CompleteFitnessWorkoutUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.DisableShowExerciseTutorialUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.FitnessWorkoutDataUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.GetIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.GetIsSystemSoundEnabledUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.IncreaseFitnessCompleteWorkoutsUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.SetIsSystemSoundEnabledUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.SetWasFirstFitnessSessionCompletedUseCase
import com.fensanix.kegel.feature.fitness.workout.presentation.FitnessWorkoutViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.activity.FitnessWorkoutActivityViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.mapper.FitnessTimeMapper
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessAutoSkipTutorialViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutControlsVisibilityViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutDurationProgressViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutExerciseProgressViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutMediaUriViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutProgressViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutReadyAndRestTimerViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutSoundViewModel
import com.fensanix.kegel.feature.fitness.workout.ui.controller.FitnessWorkoutAnimationController
import com.fensanix.kegel.feature.fitness.workout.ui.controller.FitnessWorkoutUserOrientationController
import com.fensanix.kegel.feature.fitness.workout.ui.controller.FitnessWorkoutViewAnimationController
import com.fensanix.kegel.framework.di.qualifier.fitness.ItemStoreQualifier
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.di.qualifier.singleflightrunner.SingleFlightRunnerQualifier
import com.fensanix.kegel.framework.di.scope.fitness.FitnessScope
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.VideoDownloadManagerImpl

import kotlinx.coroutines.CoroutineScope

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Nothing here is built until a consumer calls get, inject or viewModel. A factory gives a new
 * object on every resolution, a single gives one object for the whole container, a viewModel gives
 * one per ViewModelStoreOwner, and a scoped entry gives one per open scope instance.
 */
val fitnessModule = module {

    //storage
    single<KeyValueStoreApi>(named("FITNESS_SHARED_PREFERENCES")) { KeyValueStoreApiImpl(preferences = SharedPreferencesQualifier.getFitnessPref(context = androidContext()), dispatcherProvider = get()) }
    // Both storage factories resolve the same named single, so FitnessStorage and
    // FitnessProgressStorage work through one KeyValueStoreApi over the fitness preferences. Each
    // request gets a new storage wrapper, but the store behind it is shared. The qualifier string
    // must match the single's name exactly, or resolution throws.
    factory<FitnessStorage> { FitnessStorageImpl(storeApi = get<KeyValueStoreApi>(named("FITNESS_SHARED_PREFERENCES"))) }
    // Uses the same store instance as FitnessStorage above, so changing this qualifier would split
    // their data into separate stores.
    factory<FitnessProgressStorage> { FitnessProgressStorageImpl(storeApi = get<KeyValueStoreApi>(named("FITNESS_SHARED_PREFERENCES"))) }

    //view model
    viewModel {
        // Each get() resolves by the parameter's declared type across every loaded module. A type
        // with no definition makes Koin throw when this view model is first requested, not when
        // the module is loaded.
        FitnessMainViewModel(
            subscribeCurrentFitnessProgramUseCase = get(),
            subscribeIsFitnessShowExerciseTutorialEnabledUseCase = get(),
            toggleIsFitnessShowExerciseTutorialEnabledUseCase = get(),
            startFitnessUseCase = get(),
            cancelDownloadingUseCase = get(),
            hasActivePurchasesUseCase = get(),
            analyticsSender = get(),
            hasFitnessAddonUseCase = get(),
        )
    }
    viewModel {
        FitnessNoWIFIViewModel(
            networkUtil = get(),
            analyticsSender = get(),
            dispatcherProvider = get(),
        )
    }
    viewModel {
        FitnessSelectProgramViewModel(
            getAllFitnessProgramListUseCase = get(),
            getCurrentFitnessProgramUseCase = get(),
            saveCurrentFitnessProgramUseCase = get(),
            clearFitnessWorkoutInformationUseCase = get(),
            analyticsSender = get(),
        )
    }
    viewModel {
        // The timer, progress, sound, tutorial, controls-visibility and media helpers passed here
        // are factory definitions. Every FitnessWorkoutViewModel therefore receives fresh
        // instances that sit in no ViewModelStore and live only as long as this view model holds
        // them. Resolving fitnessWorkoutDataUseCase needs the fitness scope to be open.
        FitnessWorkoutViewModel(
            fitnessWorkoutDataUseCase = get(),
            readyAndRestTimerViewModel = get(),
            progressViewModel = get(),
            fitnessWorkoutDurationProgressViewModel = get(),
            exerciseProgressViewModel = get(),
            fitnessTimeMapper = get(),
            fitnessWorkoutSoundViewModel = get(),
            completeFitnessWorkoutUseCase = get(),
            fitnessAutoSkipTutorialViewModel = get(),
            fitnessWorkoutControlsVisibilityViewModel = get(),
            fitnessWorkoutMediaUriViewModel = get(),
            analyticsSender = get(),
            orientationManager = get(),
            dispatcherProvider = get()
        )
    }
    viewModel {
        FitnessCheatViewModel(
            clearWorkoutInformationUseCase = get(),
            fitnessFirstSessionRepository = get(),
            getFitnessWorkoutCompletesCountUseCase = get(),
        )
    }
    viewModel {
        FitnessRateViewModel(
            getIsNeedWorkoutRateUseCase = get(),
            getFitnessWorkoutCompletesCountUseCase = get(),
            subscribeCurrentFitnessProgramUseCase = get(),
            analyticsSender = get(),
            dispatcherProvider = get(),
        )
    }
    viewModel {
        // getCompletesCountUseCase is matched by its type, not its parameter name, so it receives
        // the same kind of object that the rate and cheat view models get as
        // getFitnessWorkoutCompletesCountUseCase.
        FitnessFeedbackViewModel(
            subscribeCurrentFitnessProgramUseCase = get(),
            getCompletesCountUseCase = get(),
            fitnessFeedbackAnalyticsSender = get(),
        )
    }
    viewModel {
        FitnessRateDifficultyViewModel(
            changeCurrentDifficultyLevelUseCase = get(),
            analyticsSender = get(),
        )
    }
    viewModel {
        FitnessCommentDifficultyViewModel(
            analyticsSender = get(),
        )
    }
    // This definition destructures its first parameter. Callers must request it with
    // parametersOf(source), where source is a FitnessLandingNavigationSource, or Koin throws when
    // it builds the view model. The scroll controller comes from a factory, so each landing view
    // model gets its own.
    viewModel { (navigationSource: FitnessLandingNavigationSource) ->
        FitnessLandingViewModel(
            source = navigationSource,
            getFitnessLandingDataUseCase = get(),
            analyticsSender = get(),
            fitnessLandingScrollUiController = get(),
        )
    }
    viewModel {
        FitnessWorkoutActivityViewModel(
            appConfigEventSubscriber = get()
        )
    }
    factory {
        // A new helper per resolution, so each workout view model drives its own timer object
        // built from the injected countDownTimerFactory.
        FitnessWorkoutReadyAndRestTimerViewModel(
            countDownTimerFactory = get()
        )
    }
    factory {
        FitnessWorkoutDurationProgressViewModel(
            timeTicker = get()
        )
    }
    factory {
        FitnessWorkoutSoundViewModel(
            getIsSystemSoundEnabledUseCase = get(),
            setIsSystemSoundEnabledUseCase = get(),
            systemSoundChangedStatusReceiver = get(),
            systemAudioStateManager = get(),
        )
    }
    factory {
        DisableShowExerciseTutorialUseCase(
            fitnessRepository = get()
        )
    }
    factory {
        // All three tutorial collaborators are factories, so this helper shares no use case
        // instance with the main screen's subscription. Any shared tutorial state sits below them
        // in the repository layer.
        FitnessAutoSkipTutorialViewModel(
            getIsShowExerciseTutorialEnabledUseCase = get(),
            subscribeIsFitnessShowExerciseTutorialEnabledUseCase = get(),
            disableShowExerciseTutorialUseCase = get(),
        )
    }
    factory {
        FitnessWorkoutControlsVisibilityViewModel(
            countDownTimerFactory = get(),
        )
    }
    // These three helpers have no dependencies. Each resolution gives a new, independent instance.
    factory {
        FitnessWorkoutExerciseProgressViewModel()
    }
    factory {
        FitnessWorkoutProgressViewModel()
    }
    factory {
        FitnessWorkoutMediaUriViewModel()
    }
    factory {
        // A new controller per request, which is what gives each landing view model a separate
        // instance.
        FitnessLandingScrollUiController()
    }

    //use case
    factory<GetAllFitnessProgramListUseCase> {
        GetAllFitnessProgramListUseCase(
            fitnessRepository = get()
        )
    }
    factory<GetCurrentFitnessProgramUseCase> {
        GetCurrentFitnessProgramUseCase(
            fitnessRepository = get()
        )
    }
    // getScope("FitnessScopeId") throws if no scope with that id has been created. So this use
    // case, and any screen that needs it, can only be resolved after that scope has been created
    // for FitnessScope. Within one open scope, every caller gets the same download manager
    // instance.
    factory<StartFitnessUseCase> {
        StartFitnessUseCase(
            getFitnessLoadDataUseCase = get(),
            networkUtil = get(),
            resourceManager = get(),
            videoDownloadManager = getScope("FitnessScopeId").get(named("FITNESS_VIDEO_DOWNLOAD_MANAGER")),
        )
    }
    // Looks up the same named scoped manager as StartFitnessUseCase, so loading and starting share
    // one VideoDownloadManager while the scope lives. After the scope closes, a new scope builds a
    // new one.
    factory<GetFitnessLoadDataUseCase> {
        GetFitnessLoadDataUseCase(
            getCurrentProgramUseCase = get(),
            getAllFitnessProgramListUseCase = get(),
            resourceManager = get(),
            videoDownloadManager = getScope("FitnessScopeId").get(named("FITNESS_VIDEO_DOWNLOAD_MANAGER")),
        )
    }
    factory<SaveCurrentFitnessProgramUseCase> {
        SaveCurrentFitnessProgramUseCase(
            fitnessRepository = get()
        )
    }
    factory<ClearFitnessWorkoutInformationUseCase> {
        ClearFitnessWorkoutInformationUseCase(
            fitnessRepository = get(),
            getCurrentFitnessProgramUseCase = get(),
        )
    }
    // The third consumer of the scoped download manager. Workout data and start or load data all
    // see the same instance, and this use case also needs the fitness scope to be open.
    factory {
        FitnessWorkoutDataUseCase(
            fitnessRepository = get(),
            videoDownloadManager = getScope("FitnessScopeId").get(named("FITNESS_VIDEO_DOWNLOAD_MANAGER"))
        )
    }
    factory {
        IncreaseFitnessCompleteWorkoutsUseCase(
            repository = get()
        )
    }
    factory {
        GetIsSystemSoundEnabledUseCase(
            fitnessWorkoutRepository = get()
        )
    }
    factory {
        SetIsSystemSoundEnabledUseCase(
            fitnessWorkoutRepository = get()
        )
    }
    factory {
        DisableShowExerciseTutorialUseCase(
            fitnessRepository = get()
        )
    }
    factory {
        GetFitnessWorkoutCompletesCountUseCase(
            repository = get()
        )
    }
    factory {
        GetIsShowExerciseTutorialEnabledUseCase(
            fitnessRepository = get()
        )
    }
    factory {
        GetIsNeedWorkoutRateUseCase(
            repository = get()
        )
    }
    factory {
        ChangeCurrentFitnessDifficultyLevelUseCase(
            fitnessRepository = get(),
            analyticsSender = get(),
        )
    }
    factory {
        GetFitnessLandingDataUseCase(
            repository = get()
        )
    }
    factory {
        GetWasFirstFitnessSessionCompletedUseCase(
            repository = get(),
        )
    }
    factory {
        SetWasFirstFitnessSessionCompletedUseCase(
            repository = get(),
        )
    }
    factory {
        FitnessAnalyticsProgramDataUseCase(
            fitnessRepository = get(),
        )
    }
    factory {
        // Even though this use case is a factory, the runner is a single, so every
        // SyncFitnessProgressUseCase instance feeds the same runner. The generic type and the
        // FitnessProgressSyncRunner qualifier must match the single's declaration exactly, or Koin
        // treats it as a different definition and throws.
        SyncFitnessProgressUseCase(syncRunner = get<SingleFlightRunner<Result<Unit, Failure>>>(named<SingleFlightRunnerQualifier.FitnessProgressSyncRunner>()))
    }
    factory {
        // This use case collects progress, completion-count, first-session and current-program
        // collaborators. Through FitnessProgressRepository it reaches the app-wide need-reset item
        // store, so what it records about that flag is not lost when the fitness scope closes.
        CompleteFitnessWorkoutUseCase(
            fitnessProgressRepository = get(),
            increaseFitnessCompleteWorkoutsUseCase = get(),
            setWasFirstFitnessSessionCompletedUseCase = get(),
            subscribeCurrentFitnessProgramUseCase = get(),
            getFitnessWorkoutCompletesCountUseCase = get(),
            analyticsSender = get(),
            timeProvider = get(),
        )
    }
    factory {
        // Each of the three repositories is a new factory instance. Any state shared between them
        // and the rest of the feature lives in the stores injected into them, such as the shared
        // preference store.
        ResetFitnessProgressUseCase(
            fitnessWorkoutResetStateRepository = get(),
            fitnessProgressRepository = get(),
            fitnessFirstSessionRepository = get()
        )
    }
    factory {
        SubscribeCurrentFitnessProgramUseCase(
            fitnessRepository = get()
        )
    }
    factory {
        SubscribeIsFitnessShowExerciseTutorialEnabledUseCase(
            fitnessRepository = get()
        )
    }
    factory {
        ToggleIsFitnessShowExerciseTutorialEnabledUseCase(
            fitnessRepository = get()
        )
    }

    //repositories
    factory<FitnessRepository> {
        // Three named item stores and the assets provider come from the fitness scope. All
        // FitnessRepository instances built while that scope is open therefore share one
        // current-program-id cache, one program-data cache and one tutorial-flag cache. The stores
        // are declared as ItemStore<*>, so assigning them to the constructor's typed parameters is
        // an unchecked cast. A wrong qualifier here is caught only when the stored value is read
        // as the wrong type.
        FitnessRepositoryImpl(
            currentProgramIdItemStore = getScope("FitnessScopeId").get(named("FITNESS_CURRENT_PROGRAM_ID")),
            fitnessProgramDataItemStore = getScope("FitnessScopeId").get(named("FITNESS_PROGRAM_DATA")),
            isShowExerciseTutorialEnabledItemStore = getScope("FitnessScopeId").get(named("FITNESS_AUTO_SKIP_TUTORIAL")),
            fitnessStorage = get(),
            fitnessAssetsProvider = getScope("FitnessScopeId").get(),
            dispatcherProvider = get(),
        )
    }
    factory<FitnessWorkoutRepository> {
        FitnessWorkoutRepositoryImpl(
            storage = get(),
            dispatcherProvider = get()
        )
    }
    factory<FitnessLandingRepository> {
        FitnessLandingRepositoryImpl()
    }
    factory<FitnessFirstSessionRepository> {
        FitnessFirstSessionRepositoryImpl(
            storage = get()
        )
    }
    factory<FitnessProgressRepository> {
        // The need-reset store is an app-wide single, not a fitness-scoped entry. This repository
        // can therefore be built without an open fitness scope, and the flag persists across scope
        // restarts for the process lifetime.
        FitnessProgressRepositoryImpl(
            userIdProvider = get(),
            networkDataSource = get(),
            fitnessProgressDao = get(),
            fitnessProgressStorage = get(),
            isNeedResetItemStore = get(named<ItemStoreQualifier.FitnessProgressNeedResetFlag>())
        )
    }
    // One runner for the whole container, started on the APP_COROUTINE_SCOPE coroutine scope. Its
    // task lambda calls get<FitnessProgressRepository>() each time it runs, so every sync resolves
    // a fresh repository from the factory instead of holding one captured at creation.
    single<SingleFlightRunner<Result<Unit, Failure>>>(named<SingleFlightRunnerQualifier.FitnessProgressSyncRunner>()) {
        SingleFlightRunner(
            appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE")),
            // runs the fitness progress sync, at most one at a time
            task = { get<FitnessProgressRepository>().sync() },
        )
    }
    factory<FitnessWorkoutResetStateRepository> {
        FitnessWorkoutResetStateRepositoryImpl(
            fitnessStorage = get()
        )
    }

    //data source
    single<FitnessProgressApi> {
        // Built once, from the Retrofit instance qualified USER_PROGRESS_KOTLINX_SERIALIZATION.
        // Every network data source below wraps this same API object.
        get<Retrofit>(qualifier = named("USER_PROGRESS_KOTLINX_SERIALIZATION")).create(FitnessProgressApi::class.java)
    }
    factory<FitnessProgressNetworkDataSource> {
        // A new data source per request, but each one wraps the single API instance.
        FitnessProgressNetworkDataSourceImpl(api = get())
    }

    //controller
    factory { (context: Context) ->
        FitnessWorkoutAnimationController(
            context,
        )
    }
    factory {
        FitnessWorkoutViewAnimationController(
        )
    }

    //mapper
    factory {
        FitnessTimeMapper()
    }

    //adapter
    factory<VideoItemBinder> {
        // PlayersPool is a factory, so each binder gets its own pool. Binders made separately do
        // not share players.
        VideoItemBinderImpl(
            playersPool = get()
        )
    }
    // Built with androidContext(), the application context given to Koin at startup, so the pool
    // never holds an Activity. androidContext() throws if Koin was started without one.
    factory { PlayersPool(context = androidContext()) }

    //navigation
    factory<FitnessInternalRouter> { (navController: NavController) ->
        FitnessInternalRouterImpl(
            wrapper = get {
                // Forwards the caller's NavController to the wrapper's definition. The router must
                // itself be requested with parametersOf(navController), otherwise the
                // destructuring on its first parameter throws.
                parametersOf(navController)
            }
        )
    }
    // The constructor reference lets Koin fill every constructor parameter with get(), so each
    // parameter type must have a definition somewhere in the container.
    factoryOf(::FitnessExternalNavigationHandler)

    //analytics sender
    factory<FitnessNoWiFiAnalyticsSender> {
        // Each analytics sender is a factory, so every view model or use case gets its own sender
        // object. All of them log through the analyticsLogger resolved from the container.
        FitnessNoWiFiAnalyticsSenderImpl(
            analyticsLogger = get(),
        )
    }
    factory<FitnessWorkoutAnalyticsSender> {
        // The workout and feedback senders also resolve getFitnessAnalyticsExerciseNameUseCase by
        // type, so both depend on that definition being present.
        FitnessWorkoutAnalyticsSenderImpl(
            analyticsLogger = get(),
            getFitnessAnalyticsExerciseNameUseCase = get(),
        )
    }
    factory<FitnessCompleteAnalyticsSender> {
        FitnessCompleteAnalyticsSenderImpl(
            analyticsLogger = get(),
        )
    }
    factory<FitnessRateDifficultyAnalyticsSender> {
        FitnessRateDifficultyAnalyticsSenderImpl(
            analyticsLogger = get(),
        )
    }
    factory<FitnessFeedbackAnalyticsSender> {
        FitnessFeedbackAnalyticsSenderImpl(
            analyticsLogger = get(),
            getFitnessAnalyticsExerciseNameUseCase = get(),
        )
    }
    factory<FitnessCommentDifficultyAnalyticsSender> {
        FitnessCommentDifficultyAnalyticsSenderImpl(
            analyticsLogger = get(),
        )
    }
    factory<FitnessSelectProgramAnalyticsSender> {
        FitnessSelectProgramAnalyticsSenderImpl(
            analyticsLogger = get(),
        )
    }
    factory<FitnessMainAnalyticsSender> {
        FitnessMainAnalyticsSenderImpl(
            analyticsLogger = get(),
        )
    }
    factory<FitnessLandingAnalyticsSender> {
        FitnessLandingAnalyticsSenderImpl(
            analyticsLogger = get(),
        )
    }

    // Definitions in this block exist only inside scope instances created for this qualifier. Each
    // scoped entry is built the first time it is requested in a scope, reused for the rest of that
    // scope, and dropped when the scope closes. The id used elsewhere to find the scope is
    // FitnessScopeId.
    scope(FitnessScope.name) {
        scoped<VideoDownloadManager>(named("FITNESS_VIDEO_DOWNLOAD_MANAGER")) {
            // One manager per fitness scope, writing under the relative directory
            // video_assets/fitness and fetching through the LESSON_VIDEO_API named dependency.
            // Every use case that looks it up by the FITNESS_VIDEO_DOWNLOAD_MANAGER name while the
            // scope is open shares this instance.
            VideoDownloadManagerImpl(
                fileProvider = get(),
                videoApi = get(named("LESSON_VIDEO_API")),
                dispatcherProvider = get(),
                downloadDirectoryPath = "video_assets/fitness",
            )
        }
        scoped<FitnessAssetsProvider> {
            // Unnamed and scoped, so FitnessRepository's getScope(...).get() finds it by type
            // alone. Only one FitnessAssetsProvider binding may exist in this scope for that
            // lookup to stay unambiguous.
            FitnessAssetsProviderImpl(
                jsonHolder = get(),
                assetManager = get(),
                dispatcherProvider = get(),
            )
        }
        scoped<ItemStore<*>>(named("FITNESS_PROGRAM_DATA")) {
            // The program-data cache. A new HeapItemStore is made per scope instance, so reopening
            // the scope starts it over.
            HeapItemStore<Any>()
        }
        scoped<ItemStore<*>>(named("FITNESS_CURRENT_PROGRAM_ID")) {
            // A separate store for the current program id. Its own qualifier keeps it apart from
            // the program-data store, even though both are declared with the same ItemStore<*>
            // type.
            HeapItemStore<Any>()
        }
        scoped<ItemStore<*>>(named("FITNESS_AUTO_SKIP_TUTORIAL")) {
            // The tutorial-flag store, likewise scoped. Its value does not survive closing the
            // fitness scope.
            HeapItemStore<Any>()
        }
        scoped {
            // One orientation controller per fitness scope, reused by whatever requests it while
            // the scope is open.
            FitnessWorkoutUserOrientationController(
                sensorOrientationDetector = get(),
                orientationManager = get(),
            )
        }
    }

    single<ItemStore<*>>(named<ItemStoreQualifier.FitnessProgressNeedResetFlag>()) {
        // Declared outside the scope block, so a single need-reset store is shared by every
        // FitnessProgressRepository for the life of the container, whether or not a fitness scope
        // is open.
        HeapItemStore<Any>()
    }
}
