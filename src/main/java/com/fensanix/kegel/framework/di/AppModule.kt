package com.fensanix.kegel.framework.di

import android.content.res.AssetManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import com.fensanix.kegel.AppDataLoading
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeController
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.VideoPlayer
import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.common.config.domain.AppConfigEventSubscriber
import com.fensanix.kegel.common.config.modifier.AppConfigLanguageModifier
import com.fensanix.kegel.common.config.system.SystemConfig
import com.fensanix.kegel.common.config.system.SystemConfigImpl
import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.common.sdk.orientation.sensor.SensorOrientationDetector
import com.fensanix.kegel.common.sdk.orientation.sensor.SensorOrientationDetectorImpl
import com.fensanix.kegel.common.sdk.orientation.sensor.provider.SystemSensorManagerProvider
import com.fensanix.kegel.core.app.AppInitializer
import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.registry.AppGlobalObserversRegistry
import com.fensanix.kegel.core.app.domain.registry.AppInitializersRegistry
import com.fensanix.kegel.core.app.domain.registry.AppInitializersRegistryImpl
import com.fensanix.kegel.core.app.domain.registry.GlobalObserversRegistry
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.app.domain.state.AppStateObserverImpl
import com.fensanix.kegel.core.app.framework.init.ServicesInitializer
import com.fensanix.kegel.core.billing.domain.SubscriptionGlobalObserver
import com.fensanix.kegel.core.checklist.domain.ChecklistGlobalObserver
import com.fensanix.kegel.core.config.AppConfigEventHandler
import com.fensanix.kegel.core.deeplink.domain.observer.DeeplinkClipboardGlobalObserver
import com.fensanix.kegel.core.fitness.domain.observer.FitnessSyncProgressGlobalObserver
import com.fensanix.kegel.core.intimateage.domain.IntimateAgeLanguageChangedEventHandler
import com.fensanix.kegel.core.intimateage.domain.observer.IntimateAgeGlobalObserver
import com.fensanix.kegel.core.intimateage.domain.observer.IntimateAgeMeasurementGlobalObserver
import com.fensanix.kegel.core.intimateage.domain.observer.IntimateAgeSyncProgressStageGlobalObserver
import com.fensanix.kegel.core.intimateage.domain.usecase.InvalidateIntimateAgeStoryVideoUseCase
import com.fensanix.kegel.core.meditations.domain.MeditationsLanguageChangedEventHandler
import com.fensanix.kegel.core.meditations.domain.observer.MeditationSyncProgressGlobalObserver
import com.fensanix.kegel.core.progresstracker.domain.observer.ProgressTrackerSyncProgressGlobalObserver
import com.fensanix.kegel.core.reminders.domain.RemindersGlobalObserver
import com.fensanix.kegel.core.stretching.domain.observer.StretchingSyncProgressGlobalObserver
import com.fensanix.kegel.core.survey.domain.observer.SurveyGlobalObserver
import com.fensanix.kegel.core.user.domain.observer.SyncUserProgressGlobalObserver
import com.fensanix.kegel.core.workout.domain.VibroWorkoutGlobalObserver
import com.fensanix.kegel.domain.usecase.analytics.UpdateAnalyticsPropertiesUseCase
import com.fensanix.kegel.domain.usecase.assets.DeleteDownloadedMediaUseCase
import com.fensanix.kegel.feature.fitness.landing.ui.player.PlayersPool
import com.fensanix.kegel.framework.di.qualifier.appinitializer.AppInitializerQualifier
import com.fensanix.kegel.framework.di.qualifier.globalobserver.GlobalObserverQualifier
import com.fensanix.kegel.framework.managers.locale.LocaleChangedScheduler
import com.fensanix.kegel.framework.storage.AppStorage
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.KegelValueAnimatorSource
import com.fensanix.kegel.utils.GsonWrapper
import com.fensanix.kegel.utils.checker.EmailChecker
import com.fensanix.kegel.utils.checker.EmailCheckerImpl
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Common application singletons and factories: storage, assets, config, observers and initializers.
private val commonModule = module {

    // Needs a GsonWrapper definition elsewhere in the graph. This Storage is separate from the
    // plain Gson singleton below.
    single<Storage> { AppStorage(androidContext(), get<GsonWrapper>()) }
    // Taken from the application context, so it is not tied to any activity's lifetime.
    single<AssetManager> { androidContext().assets }
    single<KegelValueAnimatorSource> { KegelValueAnimatorSource(androidApplication()) }
    // Binds the shared Default object rather than constructing a holder.
    single<JsonHolder> { JsonHolder.Default }
    // Koin singles are created on first get, so WorkManager is not fetched at module load.
    single<WorkManager> { WorkManager.getInstance(androidContext()) }
    // Consumers can hold this without triggering WorkManager.getInstance until they read value.
    // The Lazy itself is a singleton, so the lookup runs at most once and yields the same
    // WorkManager singleton.
    single<Lazy<WorkManager>> { lazy { get<WorkManager>() } }

    single<NotificationManagerCompat> { NotificationManagerCompat.from(androidContext()) }

    // A factory, so each resolution gets a new AppConfig. Nothing held in one instance is shared
    // with another consumer.
    factory<AppConfigLanguageModifier> { AppConfig() }
    single<SystemConfig> { SystemConfigImpl() }

    // A factory, so each injection point builds its own handler with its own set of dependencies.
    // Resolving it twice yields two handlers bound to the same AppConfigEventSubscriber.
    factory<AppConfigEventHandler> {
        AppConfigEventHandler(
            appConfigEventSubscriber = get<AppConfigEventSubscriber>(),
            deleteDownloadedMediaUseCase = get<DeleteDownloadedMediaUseCase>(),
            updateAnalyticsPropertiesUseCase = get<UpdateAnalyticsPropertiesUseCase>(),
            localeChangedScheduler = get<LocaleChangedScheduler>(),
            appConfigLanguageModifier = get<AppConfigLanguageModifier>(),
        )
    }

    // Also a factory. Each resolution creates a separate handler wired to the subscriber and the
    // locale scheduler.
    factory<MeditationsLanguageChangedEventHandler> {
        MeditationsLanguageChangedEventHandler(
            appConfigEventSubscriber = get<AppConfigEventSubscriber>(),
            appDataLoading = get<AppDataLoading>(),
            localeChangedScheduler = get<LocaleChangedScheduler>()
        )
    }

    // Also a factory. A new handler is created per resolution.
    factory<IntimateAgeLanguageChangedEventHandler> {
        IntimateAgeLanguageChangedEventHandler(
            appConfigEventSubscriber = get<AppConfigEventSubscriber>(),
            invalidateIntimateAgeStoryVideoUseCase = get<InvalidateIntimateAgeStoryVideoUseCase>(),
        )
    }

    single<VideoPlayer> { KegelVideoPlayer() }

    single<SensorOrientationDetector> { SensorOrientationDetectorImpl(get<SystemSensorManagerProvider>()) }
    single<PlayersPool> { PlayersPool(androidContext()) }

    factory<EmailChecker> { EmailCheckerImpl() }

    // A factory, so every screen gets its own controller around the shared insets subscriber.
    factory<EdgeToEdgeController> { EdgeToEdgeController(insetsSubscriber = get<InsetsSubscriber>()) }

    single<Gson> { Gson() }

    // One app-wide instance. Several observers below take it, so they all see the same state.
    single<AppStateObserver> { AppStateObserverImpl() }


    // Built on first resolution, which also creates every observer singleton listed here. Each
    // qualifier must match a definition in the loaded modules, or resolution throws. Both string
    // names and type-based named<T>() qualifiers are used, and the two are separate keys. setOf
    // keeps insertion order and drops any entry equal to one already added.
    single<GlobalObserversRegistry> {
        AppGlobalObserversRegistry(
            globalObservers = setOf(
                get<GlobalObserver>(named("SUBSCRIPTION_OBSERVER")),
                get<GlobalObserver>(named("REMINDERS_OBSERVER")),
                get<GlobalObserver>(named("WORKOUT_OBSERVER")),
                get<GlobalObserver>(named("CHECKLIST_OBSERVER")),
                get<GlobalObserver>(named("DEEPLINK_OBSERVER")),
                get<GlobalObserver>(named("SURVEY_OBSERVER")),
                get<GlobalObserver>(named("INTIMATE_AGE_OBSERVER")),
                get<GlobalObserver>(named<GlobalObserverQualifier.IntimateAgeMeasurementObserver>()),
                get<GlobalObserver>(named<GlobalObserverQualifier.IntimateAgeSyncProgressStageObserver>()),
                get<GlobalObserver>(named<GlobalObserverQualifier.FitnessSyncProgressObserver>()),
                get<GlobalObserver>(named<GlobalObserverQualifier.StretchingSyncProgressObserver>()),
                get<GlobalObserver>(named<GlobalObserverQualifier.ProgressTrackerSyncProgressObserver>()),
                get<GlobalObserver>(named<GlobalObserverQualifier.MeditationSyncProgressObserver>()),
                get<GlobalObserver>(named<GlobalObserverQualifier.SyncUserProgressObserver>()),
            ),
        )
    }

    // Every observer takes the scope registered as "APP_COROUTINE_SCOPE". The string must match
    // that definition exactly, and all observers share that one app-wide scope.
    single<GlobalObserver>(qualifier = named("SUBSCRIPTION_OBSERVER")) {
        SubscriptionGlobalObserver(
            subscribeSubscriptionChangesUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }
    single<GlobalObserver>(qualifier = named("REMINDERS_OBSERVER")) {
        RemindersGlobalObserver(
            subscriptionBusinessEventSubscriber = get(),
            appStateObserver = get(),
            wereRemindersExpiredUseCase = get(),
            cancelRemindersUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }
    single<GlobalObserver>(qualifier = named("WORKOUT_OBSERVER")) {
        VibroWorkoutGlobalObserver(
            hasVibroTrainingProgressUseCase = get(),
            workoutBusinessEventPublisher = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named("CHECKLIST_OBSERVER")) {
        ChecklistGlobalObserver(
            workoutBusinessEventSubscriber = get(),
            checklistFeatureCompletedStateUseCase = get(),
            checklistProgressUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named("DEEPLINK_OBSERVER")) {
        DeeplinkClipboardGlobalObserver(
            windowFocusStateSubscriber = get(),
            onboardingFeatureFinishedStateUseCase = get(),
            clipboardManager = get(),
            deeplinkBusinessEventPublisher = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named("SURVEY_OBSERVER")) {
        SurveyGlobalObserver(
            appStateObserver = get(),
            validateSurveyDataUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // listOf keeps order, so Services comes before NetworkQueue in the registry. Reordering
    // changes the order the registry holds them in. Any new initializer needs its own qualified
    // definition as well as an entry here.
    single<AppInitializersRegistry> {
        AppInitializersRegistryImpl(
            initializers = listOf(
                get<AppInitializer>(named<AppInitializerQualifier.Services>()),
                get<AppInitializer>(named<AppInitializerQualifier.NetworkQueue>()),
            )
        )
    }

    // Resolved through its type qualifier. It is built with the application context, not an
    // activity.
    single<AppInitializer>(qualifier = named<AppInitializerQualifier.Services>()) {
        ServicesInitializer(androidContext())
    }

    // Uses a string qualifier like the observers above. The ones after it use type-based
    // qualifiers, and the registry must request each by the same form.
    single<GlobalObserver>(qualifier = named("INTIMATE_AGE_OBSERVER")) {
        IntimateAgeGlobalObserver(
            appStateObserver = get(),
            intimateAgeProgressStageUseCase = get(),
            syncIntimateAgeDataUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.IntimateAgeMeasurementObserver>()) {
        IntimateAgeMeasurementGlobalObserver(
            intimateAgeProgressStageUseCase = get(),
            progressTrackerBusinessEventSubscriber = get(),
            intimateAgeMeasurementProgressResultUseCase = get(),
            intimateAgeVibroTrainingUseCase = get(),
            intimateAgeMeasurementAnalyticsSender = get(),
            timeProvider = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.IntimateAgeSyncProgressStageObserver>()) {
        IntimateAgeSyncProgressStageGlobalObserver(
            appStateObserver = get(),
            intimateAgeProgressStageUseCase = get(),
            getLoginStatusUseCase = get(),
            syncIntimateAgeProgressStageUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.FitnessSyncProgressObserver>()) {
        FitnessSyncProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncFitnessProgressUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.StretchingSyncProgressObserver>()) {
        StretchingSyncProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncStretchingProgressUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.ProgressTrackerSyncProgressObserver>()) {
        ProgressTrackerSyncProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncProgressTrackerProgressUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.MeditationSyncProgressObserver>()) {
        MeditationSyncProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncMeditationProgressUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.SyncUserProgressObserver>()) {
        SyncUserProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncUserProgressUseCase = get(),
            appCoroutineScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }
}
