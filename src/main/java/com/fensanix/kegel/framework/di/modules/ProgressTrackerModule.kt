/*
 * Registers the progress tracker feature's objects with Koin. Data comes from a Room DAO, a
 * preferences-backed key-value store and a Retrofit API, passes through the repositories and use
 * cases, and ends in the view models. Most definitions are factories, so each injection gets a new
 * object. State is still shared, because the item stores, the sync runner, the database and the
 * API are singles that every factory-built instance reaches. The measurement result store lives
 * inside a named scope, so that scope must be open before the result repository, or anything built
 * on it, can be resolved.
 */
package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController

import com.fensanix.kegel.common.itemstore.HeapItemStore
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sync.SingleFlightRunner
import com.fensanix.kegel.core.progresstracker.domain.usecase.ClearSqueezeMusclesProgressUseCase
import com.fensanix.kegel.core.progresstracker.domain.usecase.GetBestSqueezeMuscleProgressUseCase
import com.fensanix.kegel.core.progresstracker.domain.usecase.GetLastSqueezeMuscleProgressUseCase
import com.fensanix.kegel.core.progresstracker.domain.usecase.ObserveSqueezeMuscleProgressExistenceUseCase
import com.fensanix.kegel.core.progresstracker.domain.usecase.SyncProgressTrackerProgressUseCase
import com.fensanix.kegel.core.progresstracker.presentation.ProgressTrackerChartDataViewModel
import com.fensanix.kegel.core.progresstracker.presentation.mapper.ProgressTrackerChartMapper
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.progresstracker.common.data.api.service.ProgressTrackerApi
import com.fensanix.kegel.feature.progresstracker.common.data.datasource.ProgressTrackerNetworkDataSource
import com.fensanix.kegel.feature.progresstracker.common.data.datasource.ProgressTrackerNetworkDataSourceImpl
import com.fensanix.kegel.feature.progresstracker.common.data.repository.ProgressTrackerRepositoryImpl
import com.fensanix.kegel.feature.progresstracker.common.data.repository.ProgressTrackerResultRepositoryImpl
import com.fensanix.kegel.feature.progresstracker.common.data.storage.ProgressTrackerProgressStorage
import com.fensanix.kegel.feature.progresstracker.common.data.storage.ProgressTrackerProgressStorageImpl
import com.fensanix.kegel.feature.progresstracker.common.database.ProgressTrackerDatabase
import com.fensanix.kegel.feature.progresstracker.common.domain.model.ProgressTrackerBusinessEvent
import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgressResult
import com.fensanix.kegel.feature.progresstracker.common.domain.publisher.ProgressTrackerBusinessEventPublisher
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerBusinessEventBroker
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerRepository
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerResultRepository
import com.fensanix.kegel.feature.progresstracker.common.domain.usecase.SqueezeMuscleProgressResultUseCase
import com.fensanix.kegel.feature.progresstracker.common.domain.usecase.SqueezeMuscleProgressUseCase
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.internal.ProgressTrackerInternalRouter
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.internal.ProgressTrackerInternalRouterImpl
import com.fensanix.kegel.feature.progresstracker.common.ui.ProgressTrackerPfStoryNavigationController
import com.fensanix.kegel.feature.progresstracker.main.analytics.ProgressTrackerMainAnalyticsSender
import com.fensanix.kegel.feature.progresstracker.main.analytics.ProgressTrackerMainAnalyticsSenderImpl
import com.fensanix.kegel.feature.progresstracker.main.presentation.ProgressTrackerMainViewModel
import com.fensanix.kegel.feature.progresstracker.measurement.ui.analytics.ProgressTrackerMeasurementAnalyticsSender
import com.fensanix.kegel.feature.progresstracker.measurement.ui.analytics.ProgressTrackerMeasurementAnalyticsSenderImpl
import com.fensanix.kegel.feature.progresstracker.measurement.ui.data.repository.ProgressTrackerMeasurementRepositoryImpl
import com.fensanix.kegel.feature.progresstracker.measurement.ui.domain.repository.ProgressTrackerMeasurementRepository
import com.fensanix.kegel.feature.progresstracker.measurement.ui.domain.usecase.GetProgressTrackerMeasurementExerciseDataUseCase
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.ProgressTrackerMeasurementViewModel
import com.fensanix.kegel.feature.progresstracker.measurement.ui.source.ProgressTrackerMeasurementDataSource
import com.fensanix.kegel.feature.progresstracker.result.analytics.ProgressTrackerMeasurementResultAnalyticsSender
import com.fensanix.kegel.feature.progresstracker.result.analytics.ProgressTrackerMeasurementResultAnalyticsSenderImpl
import com.fensanix.kegel.feature.progresstracker.result.presenter.ProgressTrackerMeasurementResultViewModel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.scope.tracker.ProgressTrackerMeasurementScope
import com.fensanix.kegel.framework.di.qualifier.progresstracker.ProgressTrackerItemStoreQualifier
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.di.qualifier.singleflightrunner.SingleFlightRunnerQualifier
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.exercise.KegelData
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.framework.wrapper.AppCompatDelegateWrapper

import kotlinx.coroutines.CoroutineScope

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

import com.github.michaelbull.result.Result

import retrofit2.Retrofit

/**
 * Nothing here is built when the module is loaded; a single is created on first request and then
 * reused for the life of the Koin container.
 */
val progressTrackerModule = module {
    // Room
    single { ProgressTrackerDatabase.create(androidContext()) }
    // The DAO comes from the single database, so every consumer works with one DAO tied to one
    // database instance.
    single { get<ProgressTrackerDatabase>().progressTrackerDao }

    // Storage
    single<KeyValueStoreApi>(named("PROGRESS_TRACKER_FEATURE")) {
        // This definition and the storage factory below look it up by the same string qualifier.
        // The two strings must stay identical, or the lookup fails at runtime.
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getProgressTrackerPref(androidContext()),
            get<DispatcherProvider>(),
        )
    }
    // A new storage wrapper is made per injection, but each one wraps the same single key-value
    // store, so all of them read and write the same preferences.
    factory<ProgressTrackerProgressStorage> {
        // A fresh ProgressTrackerProgressStorageImpl is built on every resolution, but the store
        // passed in here is always the shared single.
        val keyValueStore = get<KeyValueStoreApi>(named("PROGRESS_TRACKER_FEATURE"))
        ProgressTrackerProgressStorageImpl(
            storeApi = keyValueStore,
        )
    }
    // The reset flag is a single, so every repository instance built by the factory below sees the
    // same value, even though the repositories themselves are not shared.
    single<ItemStore<Boolean>>(
        qualifier = named<ProgressTrackerItemStoreQualifier.ProgressTrackerProgressNeedResetFlag>(),
    ) {
        // The flag store starts with no value when the container creates it; nothing in this
        // module seeds it.
        HeapItemStore()
    }
    // One store shared by the business event publisher and its subscribers.
    single<ItemStore<ProgressTrackerBusinessEvent>>(
        qualifier = named<ProgressTrackerItemStoreQualifier.MeasureFinishedStatus>(),
    ) {
        // Typed as ItemStore<ProgressTrackerBusinessEvent> and told apart from the Boolean store
        // by its class-based qualifier, not by a string.
        HeapItemStore()
    }
    // The measurement result lives as long as the measurement flow's scope.
    scope(ProgressTrackerMeasurementScope.name) {
        // One result store exists per open measurement scope. A new scope starts with a new store,
        // and the store is dropped along with its scope.
        scoped<ItemStore<SqueezeMuscleProgressResult>>(named("PROGRESS_TRACKER_RESULT")) {
            HeapItemStore()
        }
    }

    // Repositories
    factory<ProgressTrackerRepository> {
        // The DAO, user id provider, network data source and storage are resolved by type. Only
        // the reset flag needs a qualifier, because more than one ItemStore type is registered.
        ProgressTrackerRepositoryImpl(
            progressTrackerDao = get(),
            userIdProvider = get(),
            networkDataSource = get(),
            progressTrackerStorage = get(),
            isNeedResetItemStore = get(
                qualifier = named<ProgressTrackerItemStoreQualifier.ProgressTrackerProgressNeedResetFlag>(),
            ),
        )
    }

    // The result store is owned by the measurement flow's scope
    factory<ProgressTrackerResultRepository> {
        // The store is looked up in the scope whose id is "ProgressTrackerMeasurementScopeId",
        // which must match the id the caller used when it created the scope. If no such scope is
        // open, Koin fails to resolve this repository, and with it the result use case and both
        // measurement view models.
        ProgressTrackerResultRepositoryImpl(
            resultItemStore = getScope("ProgressTrackerMeasurementScopeId").get(
                qualifier = named("PROGRESS_TRACKER_RESULT"),
            ),
        )
    }

    // The data source is the factory-built ProgressTrackerMeasurementDataSource defined further
    // down, so each repository gets its own data source.
    factory<ProgressTrackerMeasurementRepository> {
        ProgressTrackerMeasurementRepositoryImpl(
            progressTrackerMeasurementDataSource = get(),
        )
    }

    // The use cases below are factories, and each holds a repository that is itself newly built
    // for it. Sharing happens only through the singles those repositories reach.
    factory {
        SqueezeMuscleProgressUseCase(
            repository = get<ProgressTrackerRepository>(),
            timeProvider = get<TimeProvider>(),
        )
    }
    factory {
        ObserveSqueezeMuscleProgressExistenceUseCase(
            repository = get<ProgressTrackerRepository>(),
        )
    }
    factory {
        GetBestSqueezeMuscleProgressUseCase(
            repository = get<ProgressTrackerRepository>(),
        )
    }
    factory {
        GetLastSqueezeMuscleProgressUseCase(
            repository = get<ProgressTrackerRepository>(),
        )
    }
    // This use case depends on the scoped result store through its repository, so it can only be
    // created while the measurement scope is open.
    factory {
        SqueezeMuscleProgressResultUseCase(
            repository = get<ProgressTrackerResultRepository>(),
        )
    }
    factory {
        GetProgressTrackerMeasurementExerciseDataUseCase(
            progressTrackerMeasurementRepository = get<ProgressTrackerMeasurementRepository>(),
        )
    }
    factory {
        ClearSqueezeMusclesProgressUseCase(
            repository = get<ProgressTrackerRepository>(),
        )
    }
    // The use case is a factory, but the runner it receives is the single defined below, so every
    // instance drives one shared runner.
    factory {
        val runner = get<SingleFlightRunner<Result<Unit, Failure>>>(
            qualifier = named<SingleFlightRunnerQualifier.ProgressTrackerProgressSyncRunner>(),
        )
        // Wraps the runner without calling the repository directly; a sync started here goes
        // through the runner's task.
        SyncProgressTrackerProgressUseCase(
            syncRunner = runner,
        )
    }

    // Network dependencies
    single<SingleFlightRunner<Result<Unit, Failure>>>(
        qualifier = named<SingleFlightRunnerQualifier.ProgressTrackerProgressSyncRunner>(),
    ) {
        // The task resolves ProgressTrackerRepository each time it runs rather than capturing one
        // at construction. Because that binding is a factory, every run works on a newly built
        // repository that reads the shared reset flag and storage.
        SingleFlightRunner(
            appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE")),
            task = {
                get<ProgressTrackerRepository>().sync()
            },
        )
    }

    factory<ProgressTrackerNetworkDataSource> {
        ProgressTrackerNetworkDataSourceImpl(
            api = get<ProgressTrackerApi>(),
        )
    }

    // One Retrofit service instance is created and reused. The Retrofit it comes from is chosen by
    // the "USER_PROGRESS_KOTLINX_SERIALIZATION" qualifier, which must match that Retrofit's
    // registration.
    single<ProgressTrackerApi> {
        get<Retrofit>(named("USER_PROGRESS_KOTLINX_SERIALIZATION"))
            .create(ProgressTrackerApi::class.java)
    }

    // View models
    viewModel { (sourceArg: ProgressTrackerSourceArg) ->
        ProgressTrackerMeasurementViewModel(
            source = sourceArg,
            squeezeMuscleProgressResultUseCase = get<SqueezeMuscleProgressResultUseCase>(),
            getProgressTrackerMeasurementExerciseDataUseCase = get<GetProgressTrackerMeasurementExerciseDataUseCase>(),
            analyticsSender = get<ProgressTrackerMeasurementAnalyticsSender>(),
        )
    }

    // Like the measurement view model above, this one receives a ProgressTrackerSourceArg that the
    // caller passes with parametersOf; resolving without it fails. Both view models get the result
    // use case and so reach the same scoped result store while the scope stays open.
    viewModel { (sourceArg: ProgressTrackerSourceArg) ->
        ProgressTrackerMeasurementResultViewModel(
            source = sourceArg,
            squeezeMuscleProgressResultUseCase = get<SqueezeMuscleProgressResultUseCase>(),
            squeezeMuscleProgressUseCase = get<SqueezeMuscleProgressUseCase>(),
            getLastSqueezeMuscleProgressUseCase = get<GetLastSqueezeMuscleProgressUseCase>(),
            analyticsSender = get<ProgressTrackerMeasurementResultAnalyticsSender>(),
            progressTrackerBusinessEventPublisher = get<ProgressTrackerBusinessEventPublisher>(),
        )
    }

    // Takes no parameters. The chart data view model it receives comes from a factory, so it is a
    // plain object owned by this view model, not one kept in a ViewModelStore.
    viewModel {
        ProgressTrackerMainViewModel(
            observeSqueezeMuscleProgressExistenceUseCase = get<ObserveSqueezeMuscleProgressExistenceUseCase>(),
            hasVibroTrainingProgressUseCase = get<HasVibroTrainingProgressUseCase>(),
            getBestSqueezeMuscleProgressUseCase = get<GetBestSqueezeMuscleProgressUseCase>(),
            getLastSqueezeMuscleProgressUseCase = get<GetLastSqueezeMuscleProgressUseCase>(),
            hasAnyActiveSubscriptionUseCase = get<HasAnyActiveSubscriptionUseCase>(),
            chartDataViewModel = get<ProgressTrackerChartDataViewModel>(),
            analyticsSender = get<ProgressTrackerMainAnalyticsSender>(),
        )
    }

    // Chart
    factory {
        // A new chart data view model and a new chart mapper are built for each main view model.
        ProgressTrackerChartDataViewModel(
            appCompatDelegateWrapper = get<AppCompatDelegateWrapper>(),
            squeezeMuscleProgressUseCase = get<SqueezeMuscleProgressUseCase>(),
            progressTrackerChartMapper = get<ProgressTrackerChartMapper>(),
        )
    }

    // Exercise
    factory {
        // Feeds the measurement repository above; each data source gets KegelData resolved by
        // type.
        ProgressTrackerMeasurementDataSource(
            data = get<KegelData>(),
        )
    }

    // Chart
    factory {
        // Gets only the dispatcher provider, the same dependency the key-value store uses.
        ProgressTrackerChartMapper(
            dispatcherProvider = get<DispatcherProvider>(),
        )
    }

    // The parameters are read by position, so the caller's parametersOf must pass the
    // NavController, the router and the source argument in exactly this order.
    factory { (navController: NavController, router: ProgressTrackerInternalRouter, sourceArg: ProgressTrackerSourceArg) ->
        ProgressTrackerPfStoryNavigationController(
            navController,
            router,
            sourceArg,
        )
    }

    // Each analytics sender is built per injection around the AnalyticsLogger resolved by type.
    factory<ProgressTrackerMainAnalyticsSender> {
        ProgressTrackerMainAnalyticsSenderImpl(
            analyticsLogger = get<AnalyticsLogger>(),
        )
    }

    factory<ProgressTrackerMeasurementAnalyticsSender> {
        ProgressTrackerMeasurementAnalyticsSenderImpl(
            analyticsLogger = get<AnalyticsLogger>(),
        )
    }

    // Besides the logger, this sender gets the application-wide coroutine scope named
    // "APP_COROUTINE_SCOPE", the same one the sync runner uses, rather than a scope tied to a
    // screen.
    factory<ProgressTrackerMeasurementResultAnalyticsSender> {
        ProgressTrackerMeasurementResultAnalyticsSenderImpl(
            analyticsLogger = get<AnalyticsLogger>(),
            appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE")),
        )
    }

    // The caller's NavController is passed on to the NavigationWrapper definition through
    // parametersOf, so the wrapper is built around the same controller the router was resolved
    // with.
    factory<ProgressTrackerInternalRouter> { (navController: NavController) ->
        ProgressTrackerInternalRouterImpl(
            wrapper = get<NavigationWrapper> { parametersOf(navController) },
        )
    }

    // The broker is resolved by type from the container; this module only builds the publisher
    // around it.
    factory {
        ProgressTrackerBusinessEventPublisher(
            broker = get<ProgressTrackerBusinessEventBroker>(),
        )
    }
}
