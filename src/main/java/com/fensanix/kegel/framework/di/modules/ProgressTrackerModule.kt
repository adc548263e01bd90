package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController

import com.fensanix.kegel.common.itemstore.HeapItemStore
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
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

import retrofit2.Retrofit

/**
 * Koin module for the progress tracker feature: storage, repositories, use cases, network, view
 * models and navigation.
 */
val progressTrackerModule = module {
    // Room
    single { ProgressTrackerDatabase.create(androidContext()) }
    // The DAO comes from the single database, so every repository shares one database instance.
    single { get<ProgressTrackerDatabase>().progressTrackerDao }

    // Storage
    single<KeyValueStoreApi>(named("PROGRESS_TRACKER_FEATURE")) {
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getProgressTrackerPref(androidContext()),
            get<DispatcherProvider>(),
        )
    }
    // A factory is cheap here because every instance wraps the same named single key-value store.
    factory<ProgressTrackerProgressStorage> {
        val keyValueStore = get<KeyValueStoreApi>(named("PROGRESS_TRACKER_FEATURE"))
        ProgressTrackerProgressStorageImpl(
            keyValueStore = keyValueStore,
        )
    }
    // This store must be a single because ProgressTrackerRepository is a factory. One shared
    // instance lets a reset flag set through one repository be seen by the next. A factory here
    // would give each repository its own empty store.
    single<ItemStore>(
        qualifier = named<ProgressTrackerItemStoreQualifier.ProgressTrackerProgressNeedResetFlag>(),
    ) {
        HeapItemStore()
    }

    // Repositories
    factory<ProgressTrackerRepository> {
        // The reset-flag store is looked up with the same qualifier as its single above. Any other
        // qualifier, or none, would fail to resolve.
        ProgressTrackerRepositoryImpl(
            progressTrackerDao = get(),
            userIdProvider = get(),
            networkDataSource = get(),
            progressTrackerProgressStorage = get(),
            progressTrackerProgressNeedResetFlagItemStore = get(
                qualifier = named<ProgressTrackerItemStoreQualifier.ProgressTrackerProgressNeedResetFlag>(),
            ),
        )
    }

    // The result store is owned by the measurement flow's scope
    factory<ProgressTrackerResultRepository> {
        // getScope throws if no scope with this id has been created, so this repository can only
        // be resolved while the measurement flow keeps that scope open. Being a factory, the
        // lookup runs again on every injection and never holds a closed scope.
        ProgressTrackerResultRepositoryImpl(
            itemStore = getScope("ProgressTrackerMeasurementScopeId").get(
                qualifier = named("PROGRESS_TRACKER_RESULT"),
            ),
        )
    }

    factory<ProgressTrackerMeasurementRepository> {
        ProgressTrackerMeasurementRepositoryImpl(
            exerciseDataSource = get(),
        )
    }

    factory {
        SqueezeMuscleProgressUseCase(
            progressTrackerRepository = get<ProgressTrackerRepository>(),
            timeProvider = get<TimeProvider>(),
        )
    }
    factory {
        ObserveSqueezeMuscleProgressExistenceUseCase(
            progressTrackerRepository = get<ProgressTrackerRepository>(),
        )
    }
    factory {
        GetBestSqueezeMuscleProgressUseCase(
            progressTrackerRepository = get<ProgressTrackerRepository>(),
        )
    }
    factory {
        GetLastSqueezeMuscleProgressUseCase(
            progressTrackerRepository = get<ProgressTrackerRepository>(),
        )
    }
    factory {
        SqueezeMuscleProgressResultUseCase(
            progressTrackerResultRepository = get<ProgressTrackerResultRepository>(),
        )
    }
    factory {
        GetProgressTrackerMeasurementExerciseDataUseCase(
            progressTrackerFramedRealtimeRepository = get<ProgressTrackerMeasurementRepository>(),
        )
    }
    factory {
        ClearSqueezeMusclesProgressUseCase(
            progressTrackerRepository = get<ProgressTrackerRepository>(),
        )
    }
    factory {
        // The qualifier must match the runner's single below. Without it this would look for an
        // unqualified SingleFlightRunner.
        val runner = get<SingleFlightRunner>(
            qualifier = named<SingleFlightRunnerQualifier.ProgressTrackerProgressSyncRunner>(),
        )
        SyncProgressTrackerProgressUseCase(
            syncRunner = runner,
        )
    }

    // Network dependencies
    single<SingleFlightRunner>(
        qualifier = named<SingleFlightRunnerQualifier.ProgressTrackerProgressSyncRunner>(),
    ) {
        // The runner is a single so every SyncProgressTrackerProgressUseCase shares one instance.
        // The repository is looked up inside the lambda, so each run gets a new factory-built
        // repository instead of one captured when the runner is created.
        SingleFlightRunner(
            appCoroutineScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE")),
            operation = {
                get<ProgressTrackerRepository>().sync()
            },
        )
    }

    factory<ProgressTrackerNetworkDataSource> {
        ProgressTrackerNetworkDataSourceImpl(
            progressTrackerApi = get<ProgressTrackerApi>(),
        )
    }

    // Retrofit.create builds a proxy for the interface. Keeping it single avoids rebuilding it for
    // every data source created by the factory below.
    single<ProgressTrackerApi> {
        get<Retrofit>(named("USER_PROGRESS_KOTLINX_SERIALIZATION"))
            .create(ProgressTrackerApi::class.java)
    }

    // View models
    viewModel { (sourceArg: ProgressTrackerSourceArg) ->
        ProgressTrackerMeasurementViewModel(
            measurementType = sourceArg,
            savingResultUseCase = get<SqueezeMuscleProgressResultUseCase>(),
            exerciseDataUseCase = get<GetProgressTrackerMeasurementExerciseDataUseCase>(),
            progressTrackerMeasurementAnalyticsSender = get<ProgressTrackerMeasurementAnalyticsSender>(),
        )
    }

    // Resolve with parametersOf(sourceArg). The same argument type drives the measurement view
    // model, so both screens of a flow should get the same value.
    viewModel { (sourceArg: ProgressTrackerSourceArg) ->
        ProgressTrackerMeasurementResultViewModel(
            measurementType = sourceArg,
            resultUseCase = get<SqueezeMuscleProgressResultUseCase>(),
            savingUseCase = get<SqueezeMuscleProgressUseCase>(),
            progressTrackerLastProgressUseCase = get<GetLastSqueezeMuscleProgressUseCase>(),
            progressTrackerMeasurementResultAnalyticsSender = get<ProgressTrackerMeasurementResultAnalyticsSender>(),
            progressTrackerBusinessEventPublisher = get<ProgressTrackerBusinessEventPublisher>(),
        )
    }

    viewModel {
        ProgressTrackerMainViewModel(
            progressTrackerExistenceUseCase = get<ObserveSqueezeMuscleProgressExistenceUseCase>(),
            hasVibroProgressExistenceUseCase = get<HasVibroTrainingProgressUseCase>(),
            progressTrackerBestProgressUseCase = get<GetBestSqueezeMuscleProgressUseCase>(),
            progressTrackerLastProgressUseCase = get<GetLastSqueezeMuscleProgressUseCase>(),
            hasAnyActiveSubscriptionUseCase = get<HasAnyActiveSubscriptionUseCase>(),
            progressTrackerChartDataViewModel = get<ProgressTrackerChartDataViewModel>(),
            progressTrackerMainAnalyticsSender = get<ProgressTrackerMainAnalyticsSender>(),
        )
    }

    // Chart
    factory {
        // This is a plain factory, not a viewModel, so no ViewModelStore retains it. Each
        // ProgressTrackerMainViewModel gets and holds its own instance.
        ProgressTrackerChartDataViewModel(
            analytics = get<AppCompatDelegateWrapper>(),
            progressTrackerProgressUseCase = get<SqueezeMuscleProgressUseCase>(),
            progressTrackerChartMapper = get<ProgressTrackerChartMapper>(),
        )
    }

    // Exercise
    factory {
        ProgressTrackerMeasurementDataSource(
            kegelData = get<KegelData>(),
        )
    }

    // Chart
    factory {
        ProgressTrackerChartMapper(
            dispatcherProvider = get<DispatcherProvider>(),
        )
    }

    // The parameters are positional. Callers must pass parametersOf(navController, router,
    // sourceArg) in exactly this order, or the destructuring fails with a type mismatch.
    factory { (navController: NavController, router: ProgressTrackerInternalRouter, sourceArg: ProgressTrackerSourceArg) ->
        ProgressTrackerPfStoryNavigationController(
            navController,
            router,
            sourceArg,
        )
    }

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

    factory<ProgressTrackerMeasurementResultAnalyticsSender> {
        // Receives the application-wide scope rather than a screen scope, so work started here is
        // not tied to the result screen's lifecycle.
        ProgressTrackerMeasurementResultAnalyticsSenderImpl(
            analyticsLogger = get<AnalyticsLogger>(),
            appCoroutineScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE")),
        )
    }

    // The NavController handed in here is passed on to the NavigationWrapper definition, which
    // takes it as a parameter too. The router therefore cannot be resolved without one.
    factory<ProgressTrackerInternalRouter> { (navController: NavController) ->
        ProgressTrackerInternalRouterImpl(
            navigationWrapper = get<NavigationWrapper> { parametersOf(navController) },
        )
    }

    factory {
        ProgressTrackerBusinessEventPublisher(
            progressTrackerBusinessEventBroker = get<ProgressTrackerBusinessEventBroker>(),
        )
    }
}
