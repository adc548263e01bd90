/*
 * Registers the Koin definitions that the rest of the app resolves by type, or by type plus
 * qualifier. These cover platform handles, config and language handlers, global observers and
 * initializers, data sources, loaders, repositories, mappers, the database, notifications,
 * dispatchers, publisher and subscriber pairs, and the key-value and in-memory item stores.
 * Definitions reach each other only through get(), so one is built on its first resolution from
 * whatever the loaded modules hold. Events run from a publisher through a broker to a named
 * singleton ItemStore, and any subscriber built on the same broker type reads from that store.
 */
package com.fensanix.kegel.framework.di

import android.content.Context
import android.content.res.AssetManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import com.fensanix.kegel.AppDataLoading
import com.fensanix.kegel.api.ChecklistApi
import com.fensanix.kegel.api.SexologyInfoVideoApi
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeController
import com.fensanix.kegel.base.insets.InsetsController
import com.fensanix.kegel.base.insets.InsetsPublisher
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.VideoPlayer
import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.common.config.data.AppConfigurationBrokerImpl
import com.fensanix.kegel.common.config.domain.AppConfigEventPublisher
import com.fensanix.kegel.common.config.domain.AppConfigEventSubscriber
import com.fensanix.kegel.common.config.domain.AppConfigurationBroker
import com.fensanix.kegel.common.config.domain.model.AppConfigEvent
import com.fensanix.kegel.common.config.modifier.AppConfigLanguageModifier
import com.fensanix.kegel.common.config.system.SystemConfig
import com.fensanix.kegel.common.config.system.SystemConfigImpl
import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.common.sdk.orientation.sensor.SensorOrientationDetector
import com.fensanix.kegel.common.sdk.orientation.sensor.SensorOrientationDetectorImpl
import com.fensanix.kegel.common.sdk.orientation.sensor.provider.SystemSensorManagerProvider
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.core.analytics.data.repository.AnalyticsAliasRepositoryImpl
import com.fensanix.kegel.core.analytics.domain.AnalyticsAliasRepository
import com.fensanix.kegel.core.analytics.framework.storage.AnalyticsStorage
import com.fensanix.kegel.core.analytics.framework.storage.AnalyticsStorageImpl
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
import com.fensanix.kegel.core.checklist.data.ChecklistStoryVideoV1RepositoryImpl
import com.fensanix.kegel.core.checklist.domain.ChecklistGlobalObserver
import com.fensanix.kegel.core.checklist.domain.repository.ChecklistStoryVideoV1Repository
import com.fensanix.kegel.core.checklist.storage.ChecklistStoryVideoStorage
import com.fensanix.kegel.core.checklist.storage.ChecklistStoryVideoStorageImpl
import com.fensanix.kegel.core.config.AppConfigEventHandler
import com.fensanix.kegel.core.datechanged.data.repository.TimeChangedBrokerImpl
import com.fensanix.kegel.core.datechanged.domain.publisher.TimeChangedPublisher
import com.fensanix.kegel.core.datechanged.domain.repository.TimeChangedBroker
import com.fensanix.kegel.core.datechanged.domain.subscriber.TimeChangedSubscriber
import com.fensanix.kegel.core.deeplink.data.broker.DeeplinkBusinessEventBrokerImpl
import com.fensanix.kegel.core.deeplink.domain.broker.DeeplinkBusinessEventBroker
import com.fensanix.kegel.core.deeplink.domain.observer.DeeplinkClipboardGlobalObserver
import com.fensanix.kegel.core.fitness.domain.observer.FitnessSyncProgressGlobalObserver
import com.fensanix.kegel.core.intimateage.domain.IntimateAgeLanguageChangedEventHandler
import com.fensanix.kegel.core.intimateage.domain.observer.IntimateAgeGlobalObserver
import com.fensanix.kegel.core.intimateage.domain.observer.IntimateAgeMeasurementGlobalObserver
import com.fensanix.kegel.core.intimateage.domain.observer.IntimateAgeSyncProgressStageGlobalObserver
import com.fensanix.kegel.core.intimateage.domain.usecase.InvalidateIntimateAgeStoryVideoUseCase
import com.fensanix.kegel.core.meditations.domain.MeditationsLanguageChangedEventHandler
import com.fensanix.kegel.core.meditations.domain.observer.MeditationSyncProgressGlobalObserver
import com.fensanix.kegel.core.progress.domain.subscriber.WorkoutProgressBusinessEventSubscriber
import com.fensanix.kegel.core.progresstracker.domain.observer.ProgressTrackerSyncProgressGlobalObserver
import com.fensanix.kegel.core.reminders.domain.RemindersGlobalObserver
import com.fensanix.kegel.core.sound.data.AppSoundRepositoryImpl
import com.fensanix.kegel.core.sound.domain.repository.AppSoundRepository
import com.fensanix.kegel.core.stretching.domain.observer.StretchingSyncProgressGlobalObserver
import com.fensanix.kegel.core.survey.domain.observer.SurveyGlobalObserver
import com.fensanix.kegel.core.user.domain.observer.SyncUserProgressGlobalObserver
import com.fensanix.kegel.core.userid.data.UserIdUpdateBrokerImpl
import com.fensanix.kegel.core.userid.domain.UserIdUpdateBroker
import com.fensanix.kegel.core.userid.domain.UserIdUpdateEventPublisher
import com.fensanix.kegel.core.userid.domain.UserIdUpdateEventSubscriber
import com.fensanix.kegel.core.window.WindowFocusStateController
import com.fensanix.kegel.core.window.WindowFocusStatePublisher
import com.fensanix.kegel.core.window.WindowFocusStateSubscriber
import com.fensanix.kegel.core.workout.domain.VibroWorkoutGlobalObserver
import com.fensanix.kegel.core.workout.domain.repository.ForceUpdateVibroWorkoutProgressRepository
import com.fensanix.kegel.database.KegelDatabase
import com.fensanix.kegel.database.converter.RoomListConverter
import com.fensanix.kegel.database.mapper.SexologyEntityMapper
import com.fensanix.kegel.database.mapper.SexologyEntityMapperImpl
import com.fensanix.kegel.domain.usecase.analytics.UpdateAnalyticsPropertiesUseCase
import com.fensanix.kegel.domain.usecase.assets.DeleteDownloadedMediaUseCase
import com.fensanix.kegel.feature.findMuscles.data.HowToFindRightMusclesVideoApiLoaderStrategy
import com.fensanix.kegel.feature.fitness.landing.ui.player.PlayersPool
import com.fensanix.kegel.feature.info.data.InfoVideoBrokerImpl
import com.fensanix.kegel.feature.info.data.InfoVideoDownloadIndexRepositoryImpl
import com.fensanix.kegel.feature.info.data.InfoVideoRepositoryImpl
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.fensanix.kegel.feature.info.data.datasource.mapper.InfoVideoMapper
import com.fensanix.kegel.feature.info.data.datasource.mapper.InfoVideoMapperImpl
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoBroker
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoDownloadIndexRepository
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository
import com.fensanix.kegel.feature.info.domain.usecase.DownloadAllVideoUseCase
import com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase
import com.fensanix.kegel.feature.info.presentation.DownloadAllVideoPrefetchStrategyImpl
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategyImpl
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource
import com.fensanix.kegel.feature.language.list.data.repository.SelectLanguageRepositoryImpl
import com.fensanix.kegel.feature.language.list.domain.SelectLanguageRepository
import com.fensanix.kegel.feature.progress.data.repository.WorkoutProgressBusinessEventBrokerImpl
import com.fensanix.kegel.feature.progress.domain.publisher.WorkoutProgressBusinessEventPublisher
import com.fensanix.kegel.feature.progress.domain.repository.WorkoutProgressBusinessEventBroker
import com.fensanix.kegel.feature.progresstracker.common.data.repository.ProgressTrackerBusinessEventBrokerImpl
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerBusinessEventBroker
import com.fensanix.kegel.feature.survey.common.data.repository.SurveyActualMetadataBrokerImpl
import com.fensanix.kegel.feature.survey.common.data.repository.SurveyBusinessEventBrokerImpl
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyActualMetadataBroker
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyBusinessEventBroker
import com.fensanix.kegel.framework.di.qualifier.appinitializer.AppInitializerQualifier
import com.fensanix.kegel.framework.di.qualifier.globalobserver.GlobalObserverQualifier
import com.fensanix.kegel.framework.di.qualifier.progresstracker.ProgressTrackerItemStoreQualifier
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.managers.level.ExerciseLevelLoader
import com.fensanix.kegel.framework.managers.level.ExerciseLevelLoaderImpl
import com.fensanix.kegel.framework.managers.locale.LocaleChangedScheduler
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoaderImpl
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader
import com.fensanix.kegel.framework.managers.media.StorageMediaLoaderImpl
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.NotificationManager
import com.fensanix.kegel.framework.managers.notify.NotificationManagerImpl
import com.fensanix.kegel.framework.mappers.ExerciseItemProgressMapper
import com.fensanix.kegel.framework.mappers.ExerciseItemProgressMapperImpl
import com.fensanix.kegel.framework.mappers.ExerciseMapper
import com.fensanix.kegel.framework.mappers.ExerciseMapperImpl
import com.fensanix.kegel.framework.mappers.SexologyMapper
import com.fensanix.kegel.framework.mappers.SexologyMapperImpl
import com.fensanix.kegel.framework.mappers.SexologyUiMapper
import com.fensanix.kegel.framework.mappers.SexologyUiPracticeMapperImpl
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapperImpl
import com.fensanix.kegel.framework.mappers.UserProgressMapper
import com.fensanix.kegel.framework.mappers.UserProgressMapperImpl
import com.fensanix.kegel.framework.mappers.VideoMapper
import com.fensanix.kegel.framework.mappers.VideoMapperImpl
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.ProfileRepositoryImpl
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepositoryImpl
import com.fensanix.kegel.framework.repository.SexologyInfoVideoApiLoaderStrategy
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.repository.UserProgressRepositoryImpl
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepositoryImpl
import com.fensanix.kegel.framework.repository.analytics.AnalyticsRepository
import com.fensanix.kegel.framework.repository.analytics.AnalyticsRepositoryImpl
import com.fensanix.kegel.framework.repository.api.BillingNetworkDataSource
import com.fensanix.kegel.framework.repository.api.BillingNetworkDataSourceImpl
import com.fensanix.kegel.framework.repository.api.analytics.AnalyticsNetworkDataSource
import com.fensanix.kegel.framework.repository.api.analytics.AnalyticsNetworkDataSourceImpl
import com.fensanix.kegel.framework.repository.app.UserEventRepository
import com.fensanix.kegel.framework.repository.app.UserEventRepositoryImpl
import com.fensanix.kegel.framework.repository.checklist.ChecklistDataSource
import com.fensanix.kegel.framework.repository.checklist.ChecklistDataSourceImpl
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepositoryImpl
import com.fensanix.kegel.framework.repository.checklist.DiscoverChecklistNotificationRepository
import com.fensanix.kegel.framework.repository.checklist.DiscoverChecklistNotificationRepositoryImpl
import com.fensanix.kegel.framework.repository.language.LanguageRepository
import com.fensanix.kegel.framework.repository.language.LanguageRepositoryImpl
import com.fensanix.kegel.framework.storage.AppStorage
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.storage.language.LanguageStorage
import com.fensanix.kegel.framework.storage.language.LanguageStorageImpl
import com.fensanix.kegel.framework.storage.notifications.NotificationsStorage
import com.fensanix.kegel.framework.storage.notifications.NotificationsStorageImpl
import com.fensanix.kegel.framework.util.KegelValueAnimatorSource
import com.fensanix.kegel.framework.util.string.StringFormater
import com.fensanix.kegel.screens.course.domain.SexologyLessonDataBroker
import com.fensanix.kegel.screens.course.domain.SexologyUpdateLessonDataPublisher
import com.fensanix.kegel.screens.course.domain.SexologyUpdateLessonDataSubscriber
import com.fensanix.kegel.screens.main.billing.common.data.SubscriptionBrokerImpl
import com.fensanix.kegel.screens.main.billing.common.domain.SubscriptionBroker
import com.fensanix.kegel.screens.onboarding.common.data.OnboardingBusinessEventBrokerImpl
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingBusinessEventBroker
import com.fensanix.kegel.screens.trainingchecklist.repository.TrialReminderRepository
import com.fensanix.kegel.screens.trainingchecklist.repository.TrialReminderRepositoryImpl
import com.fensanix.kegel.screens.workout.common.data.ForceUpdateVibroWorkoutProgressRepositoryImpl
import com.fensanix.kegel.screens.workout.common.data.WorkoutBrokerImpl
import com.fensanix.kegel.screens.workout.common.data.datasource.VibroWorkoutProgressNetworkDataSource
import com.fensanix.kegel.screens.workout.common.data.datasource.VibroWorkoutProgressNetworkDataSourceImpl
import com.fensanix.kegel.screens.workout.common.domain.WorkoutBroker
import com.fensanix.kegel.screens.workout.common.domain.WorkoutBusinessEventPublisher
import com.fensanix.kegel.screens.workout.common.storage.WorkoutProgressStorage
import com.fensanix.kegel.screens.workout.common.storage.WorkoutProgressStorageImpl
import com.fensanix.kegel.stretching.common.data.repository.StretchingRepositoryImpl
import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository
import com.fensanix.kegel.stretching.common.storage.StretchingStorage
import com.fensanix.kegel.stretching.common.storage.StretchingStorageImpl
import com.fensanix.kegel.stretching.faq.data.repository.StretchingFaqRepositoryImpl
import com.fensanix.kegel.stretching.faq.domain.repository.StretchingFaqRepository
import com.fensanix.kegel.stretching.tutorial.data.StretchingTutorialVideoApiLoaderStrategy
import com.fensanix.kegel.stretching.tutorial.data.api.StretchingTutorialVideoApi
import com.fensanix.kegel.stretching.tutorial.data.repository.StretchingTutorialRepositoryImpl
import com.fensanix.kegel.stretching.tutorial.data.storage.StretchingTutorialStorage
import com.fensanix.kegel.stretching.tutorial.data.storage.StretchingTutorialStorageImpl
import com.fensanix.kegel.stretching.tutorial.domain.repository.StretchingTutorialRepository
import com.fensanix.kegel.stretching.whatisstetching.data.StretchingHowItWorksVideoApiLoaderStrategy
import com.fensanix.kegel.stretching.whatisstetching.data.api.StretchingHowItWorksVideoApi
import com.fensanix.kegel.stretching.whatisstetching.data.repository.StretchingHowItWorksRepositoryImpl
import com.fensanix.kegel.stretching.whatisstetching.data.storage.StretchingHowItWorksStorage
import com.fensanix.kegel.stretching.whatisstetching.data.storage.StretchingHowItWorksStorageImpl
import com.fensanix.kegel.stretching.whatisstetching.domain.StretchingHowItWorksRepository
import com.fensanix.kegel.stretching.workout.data.repository.StretchingWorkoutRepositoryImpl
import com.fensanix.kegel.stretching.workout.domain.repository.StretchingWorkoutRepository
import com.fensanix.kegel.stretching.workout.presentation.mapper.StretchingTimeMapper
import com.fensanix.kegel.utils.GsonWrapper
import com.fensanix.kegel.utils.checker.EmailChecker
import com.fensanix.kegel.utils.checker.EmailCheckerImpl
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import com.fensanix.kegel.common.itemstore.HeapItemStore
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.billing.domain.model.SubscriptionChangedBusinessEvent
import com.fensanix.kegel.core.datechanged.domain.model.TimeChangedBusinessEvent
import com.fensanix.kegel.core.deeplink.domain.model.DeeplinkEventOccurred
import com.fensanix.kegel.core.onboarding.domain.model.OnboardingBusinessEvent
import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateEvent
import com.fensanix.kegel.core.workout.domain.model.WorkoutBusinessEvent
import com.fensanix.kegel.feature.progress.domain.model.WorkoutProgressUpdatedBusinessEvent
import com.fensanix.kegel.feature.survey.common.data.model.SurveyMetadataDto
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyActualMetadataEvent
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyBusinessEvent
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyRuntimeStatus
import com.fensanix.kegel.framework.di.qualifier.itemstore.ItemStoreQualifier
import com.fensanix.kegel.framework.di.scope.stretching.StretchingScope
import com.fensanix.kegel.core.info.domain.model.InfoVideoDomainBusinessEvent
import com.fensanix.kegel.feature.info.domain.model.VideoItem
import com.fensanix.kegel.framework.di.qualifier.info.INFO_VIDEO_BUSINESS_EVENT_STORAGE_QUALIFIER
import com.fensanix.kegel.framework.di.qualifier.info.INFO_VIDEO_STORAGE_QUALIFIER
import com.fensanix.kegel.framework.di.scope.info.FeatureInfoScope
import com.fensanix.kegel.stretching.common.model.StretchingProgram
import org.koin.dsl.binds
import org.koin.dsl.module

// Common application singletons and factories: storage, assets, config, observers and initializers.
internal val commonModule = module {

    // A single, so every repository that asks for Storage shares one AppStorage. Building it also
    // needs a resolvable GsonWrapper.
    single<Storage> { AppStorage(androidContext(), get<GsonWrapper>()) }
    // Taken from the application context rather than an activity, so the one AssetManager outlives
    // screens. ExerciseLevelLoaderImpl and AssetsMediaLoaderImpl read assets through it.
    single<AssetManager> { androidContext().assets }
    // androidApplication() hands over the Application object itself and fails if the container was
    // started with a plain Context.
    single<KegelValueAnimatorSource> { KegelValueAnimatorSource(androidApplication()) }
    single<JsonHolder> { JsonHolder.Default }
    // WorkManager.getInstance already returns the process-wide instance, so the single only caches
    // that lookup.
    single<WorkManager> { WorkManager.getInstance(androidContext()) }
    // A consumer holding Lazy<WorkManager> triggers get<WorkManager>() only when it first reads
    // value, and the delegate caches the result. Koin keys definitions by class with type
    // arguments erased, so this is the only unqualified Lazy binding the container can hold.
    single<Lazy<WorkManager>> { lazy { get<WorkManager>() } }

    // One compat wrapper bound to the application context, shared by every consumer.
    single<NotificationManagerCompat> { NotificationManagerCompat.from(androidContext()) }

    // A factory, so each resolution builds a new AppConfig. StretchingRepository reads
    // AppConfig.languageCode through the class, not through any of these instances.
    factory<AppConfigLanguageModifier> { AppConfig() }
    single<SystemConfig> { SystemConfigImpl() }

    // Each caller gets its own handler wired to a fresh AppConfigEventSubscriber. That subscriber
    // wraps an AppConfigurationBroker whose store is the single unqualified ItemStore, so every
    // handler sees the same config events.
    factory<AppConfigEventHandler> {
        AppConfigEventHandler(
            appConfigEventSubscriber = get<AppConfigEventSubscriber>(),
            deleteDownloadedMediaUseCase = get<DeleteDownloadedMediaUseCase>(),
            updateAnalyticsPropertiesUseCase = get<UpdateAnalyticsPropertiesUseCase>(),
            localeChangedScheduler = get<LocaleChangedScheduler>(),
            appConfigLanguageModifier = get<AppConfigLanguageModifier>(),
        )
    }

    // Built like the config handler, but it pairs the config events with AppDataLoading and the
    // LocaleChangedScheduler, so a language change can drive reloading through the scheduler.
    factory<MeditationsLanguageChangedEventHandler> {
        MeditationsLanguageChangedEventHandler(
            appConfigEventSubscriber = get<AppConfigEventSubscriber>(),
            dataLoadingManager = get<AppDataLoading>(),
            localeChangedScheduler = get<LocaleChangedScheduler>()
        )
    }

    // Needs only the config subscriber and the use case that invalidates the story video. It reads
    // the same unqualified config store as the two handlers above.
    factory<IntimateAgeLanguageChangedEventHandler> {
        IntimateAgeLanguageChangedEventHandler(
            appConfigEventSubscriber = get<AppConfigEventSubscriber>(),
            invalidateIntimateAgeStoryVideoUseCase = get<InvalidateIntimateAgeStoryVideoUseCase>(),
        )
    }

    // One VideoPlayer for the process: every screen that resolves it gets the same
    // KegelVideoPlayer, so player state is shared.
    single<VideoPlayer> { KegelVideoPlayer() }

    // The detector is a single over the sensor manager provider, so all orientation consumers
    // share one detector instance.
    single<SensorOrientationDetector> { SensorOrientationDetectorImpl(get<SystemSensorManagerProvider>()) }
    // A single, so there is one PlayersPool per container, built with the application context
    // rather than an activity.
    single<PlayersPool> { PlayersPool(androidContext()) }

    factory<EmailChecker> { EmailCheckerImpl() }

    // Each controller is new, but its InsetsSubscriber is the single InsetsController bound in
    // publisherModule. Every controller therefore reads insets published to that one instance.
    factory<EdgeToEdgeController> { EdgeToEdgeController(insetsSubscriber = get<InsetsSubscriber>()) }

    // The one Gson shared by database creation, RoomListConverter and any other consumer that asks
    // for Gson by type.
    single<Gson> { Gson() }

    // Most of the global observers below take appStateObserver = get(), so they all watch this one
    // instance.
    single<AppStateObserver> { AppStateObserverImpl() }


    // The first resolution of the registry builds all 14 observer singletons and their
    // dependencies at once. Kotlin's setOf keeps insertion order and drops entries that are equal.
    // Lookups here use two qualifier forms, a string name and named<T>(). These are different
    // qualifiers, so each observer must be registered with exactly the form used to fetch it here.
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

    // get() with no type argument resolves the type of each constructor parameter. appScope is
    // whatever is registered under APP_COROUTINE_SCOPE, and all the observers here receive that
    // same qualified lookup.
    single<GlobalObserver>(qualifier = named("SUBSCRIPTION_OBSERVER")) {
        SubscriptionGlobalObserver(
            subscribeSubscriptionChangesUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }
    // Combines subscription business events with the shared app state to decide, through the two
    // reminder use cases, whether reminders are expired and should be cancelled.
    single<GlobalObserver>(qualifier = named("REMINDERS_OBSERVER")) {
        RemindersGlobalObserver(
            subscriptionBusinessEventSubscriber = get(),
            appStateObserver = get(),
            wereRemindersExpiredUseCase = get(),
            cancelRemindersUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }
    // Holds the publishing side of workout business events: WorkoutBusinessEventPublisher wraps a
    // WorkoutBroker, whose store is the singleton WORKOUT_BUSINESS_EVENT store.
    single<GlobalObserver>(qualifier = named("WORKOUT_OBSERVER")) {
        VibroWorkoutGlobalObserver(
            hasVibroTrainingProgressUseCase = get(),
            workoutBusinessEventPublisher = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // Consumes workout business events, the kind the workout observer publishes, and feeds them to
    // the checklist completion and progress use cases.
    single<GlobalObserver>(qualifier = named("CHECKLIST_OBSERVER")) {
        ChecklistGlobalObserver(
            workoutBusinessEventSubscriber = get(),
            checklistFeatureCompletedStateUseCase = get(),
            checklistProgressUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // windowFocusStateSubscriber resolves to the single WindowFocusStateController, so this
    // observer reacts to focus changes published through WindowFocusStatePublisher.
    // clipboardManager is resolved by its parameter type.
    single<GlobalObserver>(qualifier = named("DEEPLINK_OBSERVER")) {
        DeeplinkClipboardGlobalObserver(
            windowFocusStateSubscriber = get(),
            onboardingFeatureFinishedStateUseCase = get(),
            clipboardManager = get(),
            deeplinkBusinessEventPublisher = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // Uses the shared app state and a survey validation use case.
    single<GlobalObserver>(qualifier = named("SURVEY_OBSERVER")) {
        SurveyGlobalObserver(
            appStateObserver = get(),
            validateSurveyDataUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // A List keeps order, so any iteration over the initializers sees Services before
    // NetworkQueue. Resolving the registry builds both, and it fails if either qualified
    // AppInitializer cannot be resolved.
    single<AppInitializersRegistry> {
        AppInitializersRegistryImpl(
            initializers = listOf(
                get<AppInitializer>(named<AppInitializerQualifier.Services>()),
                get<AppInitializer>(named<AppInitializerQualifier.NetworkQueue>()),
            )
        )
    }

    // Registered under the type-based qualifier, which must match the
    // named<AppInitializerQualifier.Services>() lookup in the registry.
    single<AppInitializer>(qualifier = named<AppInitializerQualifier.Services>()) {
        ServicesInitializer(androidContext())
    }

    // Uses a string qualifier, unlike the typed ones that follow. The registry looks it up by the
    // same string.
    single<GlobalObserver>(qualifier = named("INTIMATE_AGE_OBSERVER")) {
        IntimateAgeGlobalObserver(
            appStateObserver = get(),
            intimateAgeProgressStageUseCase = get(),
            syncIntimateAgeDataUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // The only observer here that takes an analytics sender and a time provider. It links
    // progress-tracker business events with the intimate-age measurement and vibro-training use
    // cases.
    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.IntimateAgeMeasurementObserver>()) {
        IntimateAgeMeasurementGlobalObserver(
            intimateAgeProgressStageUseCase = get(),
            progressTrackerBusinessEventSubscriber = get(),
            intimateAgeMeasurementProgressResultUseCase = get(),
            intimateAgeVibroTrainingUseCase = get(),
            analyticsSender = get(),
            timeProvider = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // Gates the stage sync on the login status use case, so the same app state changes trigger a
    // sync only when that status allows it.
    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.IntimateAgeSyncProgressStageObserver>()) {
        IntimateAgeSyncProgressStageGlobalObserver(
            appStateObserver = get(),
            intimateAgeProgressStageUseCase = get(),
            getLoginStatusUseCase = get(),
            syncIntimateAgeProgressStageUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // This and the next four observers share one pattern: shared app state, the login status use
    // case and one sync use case per feature. They differ only in which progress they sync.
    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.FitnessSyncProgressObserver>()) {
        FitnessSyncProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncFitnessProgressUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.StretchingSyncProgressObserver>()) {
        StretchingSyncProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncStretchingProgressUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // Registered under ProgressTrackerSyncProgressObserver.
    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.ProgressTrackerSyncProgressObserver>()) {
        ProgressTrackerSyncProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncProgressTrackerProgressUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.MeditationSyncProgressObserver>()) {
        MeditationSyncProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncMeditationProgressUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // Registered under SyncUserProgressObserver.
    single<GlobalObserver>(qualifier = named<GlobalObserverQualifier.SyncUserProgressObserver>()) {
        SyncUserProgressGlobalObserver(
            appStateObserver = get(),
            getLoginStatusUseCase = get(),
            syncUserProgressUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }
}

/**
 * Most network data sources are singles. VibroWorkoutProgressNetworkDataSource is a factory, so
 * ServerUserProgressRepository and ForceUpdateVibroWorkoutProgressRepository each get their own
 * instance.
 */
internal val dataSourceModule = module {
    // Both constructor arguments are resolved by their parameter types.
    single<BillingNetworkDataSource> { BillingNetworkDataSourceImpl(get(), get()) }
    single<ChecklistDataSource> { ChecklistDataSourceImpl(get()) }
    single<AnalyticsNetworkDataSource> { AnalyticsNetworkDataSourceImpl(get()) }
    factory<VibroWorkoutProgressNetworkDataSource> { VibroWorkoutProgressNetworkDataSourceImpl(get()) }
}

// Koin definitions for the exercise level loader, the media loaders,
// and the video prefetch and info video API loader strategies.
internal val loader =
    module {
        // Initialize other managers
        single<ExerciseLevelLoader> { ExerciseLevelLoaderImpl(get<AssetManager>()) }

        // Shares the single AssetManager.
        single<AssetsMediaLoader> { AssetsMediaLoaderImpl(get<AssetManager>()) }

        // Context resolves to the context the container was started with, and DispatcherProvider
        // to the single from dispatcherModule.
        single<StorageMediaLoader> { StorageMediaLoaderImpl(get<Context>(), get<DispatcherProvider>()) }

        /**
         * Download video prefetch
         */
        factory<DownloadVideoPrefetchStrategy>(qualifier = named("SEXOLOGY_INFO_VIDEO_STRATEGY")) {
            // The strategy qualifier chooses which VideoDownloadUseCase gets wrapped. The same
            // strings also qualify InfoVideoApiLoaderStrategy below; this works because Koin keys
            // a definition by type and qualifier together.
            DownloadVideoPrefetchStrategyImpl(
                videoDownloadUseCase =
                    get<VideoDownloadUseCase>(
                        qualifier = named("SEXOLOGY_INFO_VIDEO_DOWNLOAD"),
                    ),
            )
        }

        // Same wiring as the sexology strategy, with the how-it-works download use case.
        factory<DownloadVideoPrefetchStrategy>(qualifier = named("STRETCHING_HOW_IT_WORKS_VIDEO_STRATEGY")) {
            DownloadVideoPrefetchStrategyImpl(
                videoDownloadUseCase =
                    get<VideoDownloadUseCase>(
                        qualifier = named("STRETCHING_HOW_IT_WORKS_VIDEO_DOWNLOAD"),
                    ),
            )
        }

        // The tutorial uses the download-all variant, backed by DownloadAllVideoUseCase instead of
        // a single-video download use case.
        factory<DownloadVideoPrefetchStrategy>(qualifier = named("STRETCHING_TUTORIAL_VIDEO_STRATEGY")) {
            DownloadAllVideoPrefetchStrategyImpl(
                downloadAllVideoUseCase =
                    get<DownloadAllVideoUseCase>(
                        qualifier = named("STRETCHING_TUTORIAL_VIDEO_DOWNLOAD_ALL"),
                    ),
            )
        }

        // Looks up the VideoDownloadUseCase under the same string as its own qualifier, so the use
        // case must be registered under that exact name.
        factory<DownloadVideoPrefetchStrategy>(qualifier = named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) {
            DownloadVideoPrefetchStrategyImpl(
                videoDownloadUseCase =
                    get<VideoDownloadUseCase>(
                        qualifier = named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY"),
                    ),
            )
        }

        /**
         * Info video api
         */
        factory<InfoVideoApiLoaderStrategy>(qualifier = named("SEXOLOGY_INFO_VIDEO_STRATEGY")) {
            // Each loader strategy wraps exactly one API. The InfoVideoRepository factories pick a
            // strategy by the same string qualifier.
            SexologyInfoVideoApiLoaderStrategy(
                sexologyApi = get<SexologyInfoVideoApi>(),
            )
        }

        // Backs the how-it-works repository.
        factory<InfoVideoApiLoaderStrategy>(qualifier = named("STRETCHING_HOW_IT_WORKS_VIDEO_STRATEGY")) {
            StretchingHowItWorksVideoApiLoaderStrategy(
                howItWorksApi = get<StretchingHowItWorksVideoApi>(),
            )
        }

        // Backs the stretching tutorial repository.
        factory<InfoVideoApiLoaderStrategy>(qualifier = named("STRETCHING_TUTORIAL_VIDEO_STRATEGY")) {
            StretchingTutorialVideoApiLoaderStrategy(
                tutorialApi = get<StretchingTutorialVideoApi>(),
            )
        }

        // Wraps ChecklistApi rather than a dedicated video API.
        factory<InfoVideoApiLoaderStrategy>(qualifier = named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) {
            HowToFindRightMusclesVideoApiLoaderStrategy(
                checklistApi = get<ChecklistApi>(),
            )
        }
    }

/**
 * Nearly every repository here is a factory, so each get builds a fresh object. Shared state lives
 * in the singleton Storage, stores and DAOs that the repositories receive.
 */
internal val repositoryModule = module {
    // storage, managers and dispatcherProvider are all resolved by their parameter types.
    factory<UserProgressRepository> {
        UserProgressRepositoryImpl(
            storage = get(),
            trainingManager = get(),
            userProgressManager = get(),
            serverUserProgressManager = get(),
            dispatcherProvider = get()
        )
    }
    factory<ProfileRepository> { ProfileRepositoryImpl(storage = get()) }
    factory<UserPurchaseRepository> {
        UserPurchaseRepositoryImpl(
            userPurchaseManager = get(),
            storage = get(),
            network = get(),
            logger = get()
        )
    }
    factory<UserEventRepository> { UserEventRepositoryImpl(userEventManager = get()) }
    factory<ServerUserProgressRepository> {
        ServerUserProgressRepositoryImpl(
            userProgressApiV1 = get(),
            vibroWorkoutProgressNetworkDataSource = get(),
            userIdProvider = get(),
            storage = get(),
            workoutProgressStorage = get()
        )
    }
    factory<ChecklistRepository> {
        ChecklistRepositoryImpl(
            checklistDataSource = get(),
            storage = get(),
            fileProvider = get(),
            videoMapper = get(),
            mediaUtils = get(),
            dispatcherProvider = get()
        )
    }
    factory<AnalyticsRepository> { AnalyticsRepositoryImpl(dataSource = get()) }
    // getScope throws when no scope with that id is open, so this repository can be resolved only
    // while it is. All four info video repositories request the same scoped qualifier, so within
    // one open scope they share a single List<VideoItem> store.
    factory<InfoVideoRepository>(qualifier = named("SEXOLOGY_INFO_REPOSITORY")) {
        InfoVideoRepositoryImpl(
            remoteDataSource = get(named("SEXOLOGY_INFO_VIDEO_STRATEGY")),
            infoVideoMapper = get(),
            store = getScope("FeatureInfoScopeId").get(
                named("InfoVideoStorageQualifier")
            )
        )
    }
    // Same pattern as the sexology repository, with the how-it-works loader strategy.
    factory<InfoVideoRepository>(qualifier = named("STRETCHING_HOW_IT_WORKS_REPOSITORY")) {
        InfoVideoRepositoryImpl(
            remoteDataSource = get(named("STRETCHING_HOW_IT_WORKS_VIDEO_STRATEGY")),
            infoVideoMapper = get(),
            store = getScope("FeatureInfoScopeId").get(
                named("InfoVideoStorageQualifier")
            )
        )
    }
    // Same pattern, with the tutorial loader strategy.
    factory<InfoVideoRepository>(qualifier = named("STRETCHING_TUTORIAL_REPOSITORY")) {
        InfoVideoRepositoryImpl(
            remoteDataSource = get(named("STRETCHING_TUTORIAL_VIDEO_STRATEGY")),
            infoVideoMapper = get(),
            store = getScope("FeatureInfoScopeId").get(
                named("InfoVideoStorageQualifier")
            )
        )
    }
    // Uses one string both as its own qualifier and for its loader strategy.
    factory<InfoVideoRepository>(qualifier = named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) {
        InfoVideoRepositoryImpl(
            remoteDataSource = get(named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")),
            infoVideoMapper = get(),
            store = getScope("FeatureInfoScopeId").get(
                named("InfoVideoStorageQualifier")
            )
        )
    }
    // The index store is a singleton Set<Int>, so downloaded indexes are seen by every repository
    // instance for the life of the process.
    factory<InfoVideoDownloadIndexRepository> {
        InfoVideoDownloadIndexRepositoryImpl(
            downloadedIndexesItemStore = get(named("VIDEO_INFO_DOWNLOAD_INDEX"))
        )
    }
    // Four of the stores come from the open stretching scope, so resolution fails when that scope
    // is closed. Both language codes are read when the factory runs. A repository built before
    // AppConfig.languageCode changes keeps the old code, and one resolved afterwards gets the new
    // one.
    factory<StretchingRepository> {
        StretchingRepositoryImpl(
            stretchingStorage = get(),
            stretchingAssetsProvider = get(),
            currentProgramIdItemStore = getScope("StretchingScopeId").get(
                named("STRETCHING_CURRENT_PROGRAM_ID")
            ),
            stretchingDefaultProgramDataItemStore = getScope("StretchingScopeId").get(
                named("STRETCHING_PROGRAM_DATA")
            ),
            dispatcherProvider = get(),
            isShowExerciseTutorialEnabledItemStore = getScope("StretchingScopeId").get(
                named("STRETCHING_AUTO_SKIP_TUTORIAL")
            ),
            stretchingProgramDataItemStore = getScope("StretchingScopeId").get(
                named("STRETCHING_DEFAULT_LOCALE_PROGRAM_DATA")
            ),
            currentAppLanguageCode = AppConfig.languageCode,
            defaultAppLanguageCode = LanguageDatasource().defaultLanguage.languageCode,
        )
    }
    // The storage comes from storeModule and writes into the shared stretching preferences.
    factory<StretchingHowItWorksRepository> {
        StretchingHowItWorksRepositoryImpl(
            stretchingHowItWorksStorage = get()
        )
    }
    // Unlike the info video repositories, this broker's store is resolved from the root container,
    // not from a scope.
    factory<InfoVideoBroker> {
        InfoVideoBrokerImpl(
            store = get(named("InfoVideoBusinessEventStorageQualifier"))
        )
    }
    // Both item stores are scoped, so the watched index and flag last only as long as the
    // stretching scope.
    factory<StretchingTutorialRepository> {
        StretchingTutorialRepositoryImpl(
            storage = get(),
            watchedIndexItemStore = getScope("StretchingScopeId").get(
                named("STRETCHING_TUTORIAL_WATCHED_INDEX")
            ),
            isTutorialWatchedItemStore = getScope("StretchingScopeId").get(
                named("STRETCHING_TUTORIAL_IS_WATCHED")
            ),
            dispatcherProvider = get()
        )
    }
    factory<StretchingWorkoutRepository> {
        StretchingWorkoutRepositoryImpl(
            storage = get(),
            dispatcherProvider = get()
        )
    }
    factory<TrialReminderRepository> {
        TrialReminderRepositoryImpl(
            storage = get()
        )
    }
    // userProgressDao is the single DAO taken from the database in databaseModule.
    factory<DiscoverChecklistNotificationRepository> {
        DiscoverChecklistNotificationRepositoryImpl(
            notificationsStorage = get(),
            storage = get(),
            userProgressDao = get(),
            dispatcherProvider = get()
        )
    }
    factory<StretchingFaqRepository> { StretchingFaqRepositoryImpl() }
    factory<LanguageRepository> { LanguageRepositoryImpl(languageStorage = get()) }
    factory<SelectLanguageRepository> { SelectLanguageRepositoryImpl() }
    // store = get() has no qualifier, so it resolves to the one unqualified ItemStore: the config
    // event store.
    factory<AppConfigurationBroker> {
        AppConfigurationBrokerImpl(
            store = get()
        )
    }
    // analyticsStorage writes into the analytics alias preferences.
    factory<AnalyticsAliasRepository> { AnalyticsAliasRepositoryImpl(analyticsStorage = get()) }
    factory<AppSoundRepository> { AppSoundRepositoryImpl(storage = get()) }
    factory<ChecklistStoryVideoV1Repository> {
        ChecklistStoryVideoV1RepositoryImpl(
            dataSource = get(),
            storage = get()
        )
    }
    // Each broker here is a factory around a singleton store, so every broker of one type reads
    // and writes the same event stream.
    factory<UserIdUpdateBroker> {
        UserIdUpdateBrokerImpl(store = get(named("APP_USER_ID")))
    }
    // The onboarding broker's store is the one registered as BILLING_BUSINESS_EVENT.
    factory<OnboardingBusinessEventBroker> {
        OnboardingBusinessEventBrokerImpl(store = get(named("BILLING_BUSINESS_EVENT")))
    }
    factory<SubscriptionBroker> {
        SubscriptionBrokerImpl(store = get(named("SUBSCRIPTION_BUSINESS_EVENT")))
    }
    factory<WorkoutBroker> {
        WorkoutBrokerImpl(store = get(named("WORKOUT_BUSINESS_EVENT")))
    }
    factory<DeeplinkBusinessEventBroker> {
        DeeplinkBusinessEventBrokerImpl(
            store = get(named("DEEPLINK_BUSINESS_EVENT"))
        )
    }
    factory<SurveyBusinessEventBroker> {
        SurveyBusinessEventBrokerImpl(
            store = get(named("SURVEY_BUSINESS_EVENT"))
        )
    }
    factory<SurveyActualMetadataBroker> {
        SurveyActualMetadataBrokerImpl(
            store = get(named("SURVEY_ACTUAL_METADATA_EVENT"))
        )
    }
    factory<WorkoutProgressBusinessEventBroker> {
        WorkoutProgressBusinessEventBrokerImpl(
            store = get(named("WORKOUT_PROGRESS_BUSINESS_EVENT"))
        )
    }
    // Uses a type-based qualifier, so the measure-finished store must be registered with
    // named<ProgressTrackerItemStoreQualifier.MeasureFinishedStatus>().
    factory<ProgressTrackerBusinessEventBroker> {
        ProgressTrackerBusinessEventBrokerImpl(
            store = get(named<ProgressTrackerItemStoreQualifier.MeasureFinishedStatus>())
        )
    }
    factory<TimeChangedBroker> {
        TimeChangedBrokerImpl(
            store = get(named("TIME_CHANGED_BUSINESS_EVENT"))
        )
    }
    // The force-updated flag is a singleton Boolean store, so the flag survives across repository
    // instances until the process ends.
    factory<ForceUpdateVibroWorkoutProgressRepository> {
        ForceUpdateVibroWorkoutProgressRepositoryImpl(
            userIdProvider = get(),
            vibroWorkoutProgressNetworkDataSource = get(),
            workoutProgressStorage = get(),
            isProgressForceUpdatedItemStore = get(named("IS_PROGRESS_FORCE_UPDATED"))
        )
    }
}

/**
 * Registers the factory bindings for the app's mapper classes,
 * each one created from its implementation and its dependencies.
 */
val mapperModule = module {
    // Uses the single ExerciseLevelLoader, which reads levels through the shared AssetManager.
    factory<ExerciseMapper> { ExerciseMapperImpl(get<ExerciseLevelLoader>()) }
    factory<ExerciseItemProgressMapper> { ExerciseItemProgressMapperImpl() }
    factory<UserProgressMapper> { UserProgressMapperImpl() }
    // purchaseRepository is a factory, so each mapper gets its own UserPurchaseRepository.
    factory<UserCourseProgressMapper> { UserCourseProgressMapperImpl(purchaseRepository = get()) }

    factory<SexologyMapper> { SexologyMapperImpl() }
    // sexologyActivitySorter is resolved by its parameter type.
    factory<SexologyEntityMapper> { SexologyEntityMapperImpl(sexologyActivitySorter = get()) }
    factory<SexologyUiMapper> { SexologyUiPracticeMapperImpl() }
    factory<VideoMapper> { VideoMapperImpl() }
    // The video host is a constant string passed here, so changing the host means editing this
    // definition.
    factory<InfoVideoMapper> { InfoVideoMapperImpl(videoHostUrl = "https://video-host.example") }

    // Without an explicit type, the definition is registered under StretchingTimeMapper itself.
    factory { StretchingTimeMapper() }
}

// Provides the database and its DAOs.
internal val databaseModule = module {
    // gson resolves to the single Gson.
    factory {
        RoomListConverter(
            gson = get(),
        )
    }

    // A single, so the whole app shares one database object, created on first resolution with the
    // context and the shared Gson.
    single {
        KegelDatabase.create(
            androidContext(),
            get<Gson>(),
        )
    }

    // Each DAO is a single read once from the database and registered under the DAO's own type.
    single { get<KegelDatabase>().sexologyDao }

    single { get<KegelDatabase>().userProgressDao }

    single { get<KegelDatabase>().fitnessProgressDao }

    single { get<KegelDatabase>().stretchingProgressDao }
}

// Provides the notification managers.
internal val notificationModule = module {
    // Depends on the single NotificationManager below and on StringFormater, and holds the
    // application context.
    single<KegelNotificationManager> {
        KegelNotificationManagerImpl(
            get<NotificationManager>(),
            get<StringFormater>(),
            androidContext()
        )
    }
    // One instance, shared by KegelNotificationManagerImpl and any other consumer.
    single<NotificationManager> {
        NotificationManagerImpl()
    }
}

internal val dispatcherModule =
    module {
        // The single DispatcherProvider passed to loaders and repositories.
        single<DispatcherProvider> { DispatcherProvider.Impl() }
    }

// Event publishers/subscribers share a broker; controllers are singletons bound to both sides.
internal val publisherModule =
    module {
        // A publisher and subscriber resolved together each get their own broker, since brokers
        // are factories. They still meet in the singleton store behind that broker.
        factory { SexologyUpdateLessonDataPublisher(get<SexologyLessonDataBroker>()) }
        factory { SexologyUpdateLessonDataSubscriber(get<SexologyLessonDataBroker>()) }

        // binds makes the single InsetsController answer lookups for InsetsPublisher and
        // InsetsSubscriber too. Anything published through one interface is therefore visible
        // through the other.
        single { InsetsController() } binds arrayOf(InsetsPublisher::class, InsetsSubscriber::class)

        // Both sides go through AppConfigurationBroker and so reach the unqualified config store.
        factory { AppConfigEventPublisher(get<AppConfigurationBroker>()) }
        factory { AppConfigEventSubscriber(get<AppConfigurationBroker>()) }

        factory { UserIdUpdateEventPublisher(get<UserIdUpdateBroker>()) }
        factory { UserIdUpdateEventSubscriber(get<UserIdUpdateBroker>()) }

        // Only the publishing side of workout events is registered in this module.
        factory { WorkoutBusinessEventPublisher(get<WorkoutBroker>()) }

        // The same binds pattern: one WindowFocusStateController serves both the focus publisher
        // and subscriber.
        single {
            WindowFocusStateController()
        } binds arrayOf(WindowFocusStatePublisher::class, WindowFocusStateSubscriber::class)

        // These pairs share the WORKOUT_PROGRESS_BUSINESS_EVENT store through their brokers.
        factory { WorkoutProgressBusinessEventPublisher(get<WorkoutProgressBusinessEventBroker>()) }
        factory { WorkoutProgressBusinessEventSubscriber(get<WorkoutProgressBusinessEventBroker>()) }

        // Time-changed events pass through TimeChangedBroker and its TIME_CHANGED_BUSINESS_EVENT
        // store.
        factory { TimeChangedPublisher(get<TimeChangedBroker>()) }
        factory { TimeChangedSubscriber(get<TimeChangedBroker>()) }
    }

val storeModule = module {

    // STRETCHING PART

    single<KeyValueStoreApi>(named("STRETCHING_SHARED_PREFERENCES")) {
        // A single over one preference file. The second argument is resolved by its parameter
        // type.
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getStretchingPref(androidContext()),
            get()
        )
    }

    // The three stretching storages are factories over the same KeyValueStoreApi, so they write
    // into one preference file, and their keys must not collide.
    factory<StretchingStorage> {
        StretchingStorageImpl(get(named("STRETCHING_SHARED_PREFERENCES")))
    }

    factory<StretchingHowItWorksStorage> {
        StretchingHowItWorksStorageImpl(get(named("STRETCHING_SHARED_PREFERENCES")))
    }

    factory<StretchingTutorialStorage> {
        StretchingTutorialStorageImpl(get(named("STRETCHING_SHARED_PREFERENCES")))
    }

    // NOTIFICATION PART

    single<KeyValueStoreApi>(named("NOTIFICATIONS_SHARED_PREFERENCES_QUALIFIER")) {
        // The notification storage below is the only consumer in this file of this preference
        // store.
        KeyValueStoreApiImpl(SharedPreferencesQualifier.getNotificationPref(androidContext()), get())
    }

    factory<NotificationsStorage> { NotificationsStorageImpl(get(named("NOTIFICATIONS_SHARED_PREFERENCES_QUALIFIER"))) }

    // REMINDER PART
    single<KeyValueStoreApi>(named("REMINDERS_SHARED_PREFERENCES_QUALIFIER")) {
        // One store over the reminders preference file, shared by whoever resolves this qualifier.
        KeyValueStoreApiImpl(SharedPreferencesQualifier.getRemindersPref(androidContext()), get())
    }

    // LANGUAGE PART
    single<KeyValueStoreApi>(named("LANGUAGES_SHARED_PREFERENCES_QUALIFIER")) {
        // LanguageStorageImpl is built over this store.
        KeyValueStoreApiImpl(SharedPreferencesQualifier.getLanguagesPref(androidContext()), get())
    }

    factory<LanguageStorage> { LanguageStorageImpl(get(named("LANGUAGES_SHARED_PREFERENCES_QUALIFIER"))) }

    // ANALYTICS PART
    single<KeyValueStoreApi>(named("ANALYTICS_ALIAS_SHARED_PREFERENCES")) {
        // Backs AnalyticsStorage, which AnalyticsAliasRepositoryImpl uses.
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getAnalyticsAliasPref(
                androidContext()
            ),
            get()
        )
    }
    factory<AnalyticsStorage> { AnalyticsStorageImpl(get(named("ANALYTICS_ALIAS_SHARED_PREFERENCES"))) }

    // CHECKLIST PART

    single<KeyValueStoreApi>(named("CHECKLIST_STORY_VIDEO")) {
        // Backs ChecklistStoryVideoStorage.
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getChecklistStoryVideoPref(androidContext()),
            get()
        )
    }

    factory<ChecklistStoryVideoStorage> {
        ChecklistStoryVideoStorageImpl(
            get(named("CHECKLIST_STORY_VIDEO"))
        )
    }

    // Backs WorkoutProgressStorage, which both ServerUserProgressRepository and
    // ForceUpdateVibroWorkoutProgressRepository receive.
    single<KeyValueStoreApi>(named("WORKOUT_PROGRESS")) {
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getWorkoutProgressPref(androidContext()),
            get()
        )
    }

    factory<WorkoutProgressStorage> {
        WorkoutProgressStorageImpl(
            get(named("WORKOUT_PROGRESS"))
        )
    }

    // NAMED ITEM STORES
    // One store per name, shared by every consumer resolving that name. All are kept in memory
    // only: the code has no persistent ItemStore.

    // The default, unnamed store: the app configuration broker's
    single<ItemStore<AppConfigEvent>> { HeapItemStore() }
    // Koin registers each ItemStore under the ItemStore class with type arguments erased, so the
    // qualifier alone tells these stores apart. Fetching a qualifier with the wrong element type
    // still returns the registered store, so each lookup's type must match its registration.
    single<ItemStore<UserIdUpdateEvent>>(named(ItemStoreQualifier.APP_USER_ID)) { HeapItemStore() }
    single<ItemStore<TimeChangedBusinessEvent>>(named(ItemStoreQualifier.TIME_CHANGED_BUSINESS_EVENT)) { HeapItemStore() }
    // The onboarding event store is the one behind the BILLING_BUSINESS_EVENT name.
    single<ItemStore<OnboardingBusinessEvent>>(named(ItemStoreQualifier.BILLING_BUSINESS_EVENT)) { HeapItemStore() }
    single<ItemStore<SubscriptionChangedBusinessEvent>>(named(ItemStoreQualifier.SUBSCRIPTION_BUSINESS_EVENT)) { HeapItemStore() }
    single<ItemStore<DeeplinkEventOccurred>>(named(ItemStoreQualifier.DEEPLINK_BUSINESS_EVENT)) { HeapItemStore() }
    single<ItemStore<WorkoutBusinessEvent>>(named(ItemStoreQualifier.WORKOUT_BUSINESS_EVENT)) { HeapItemStore() }
    single<ItemStore<WorkoutProgressUpdatedBusinessEvent>>(named(ItemStoreQualifier.WORKOUT_PROGRESS_BUSINESS_EVENT)) { HeapItemStore() }
    single<ItemStore<SurveyBusinessEvent>>(named(ItemStoreQualifier.SURVEY_BUSINESS_EVENT)) { HeapItemStore() }
    // The Boolean stores differ only by qualifier, so a wrong name would silently read another
    // flag.
    single<ItemStore<Boolean>>(named(ItemStoreQualifier.IS_PROGRESS_FORCE_UPDATED)) { HeapItemStore() }
    single<ItemStore<Boolean>>(named(ItemStoreQualifier.ONBOARDING_FEATURE_IS_ONBOARDING_FINISHED)) { HeapItemStore() }
    single<ItemStore<Boolean>>(named(ItemStoreQualifier.SURVEY_IS_SHOWN)) { HeapItemStore() }
    single<ItemStore<SurveyMetadataDto>>(named(ItemStoreQualifier.SURVEY_METADATA)) { HeapItemStore() }
    single<ItemStore<SurveyActualMetadataEvent>>(named(ItemStoreQualifier.SURVEY_ACTUAL_METADATA_EVENT)) { HeapItemStore() }
    // Int stores for the completed campaign and the checklist progress.
    single<ItemStore<Int>>(named(ItemStoreQualifier.SURVEY_COMPLETED_CAMPAIGN_ID)) { HeapItemStore() }
    single<ItemStore<SurveyRuntimeStatus>>(named(ItemStoreQualifier.SURVEY_RUNTIME_STATUS)) { HeapItemStore() }
    single<ItemStore<Int>>(named(ItemStoreQualifier.CHECKLIST_FEATURE_PROGRESS_CHECKLIST)) { HeapItemStore() }
    single<ItemStore<Boolean>>(named(ItemStoreQualifier.CHECKLIST_FEATURE_ENABLED_CHECKLIST)) { HeapItemStore() }
    single<ItemStore<Boolean>>(named(ItemStoreQualifier.CHECKLIST_FEATURE_IS_CHECKLIST_SHOWN)) { HeapItemStore() }
    single<ItemStore<Boolean>>(named(ItemStoreQualifier.REMINDERS_IS_REPEATED_REMINDERS_ENABLED)) { HeapItemStore() }
    single<ItemStore<Long>>(named(ItemStoreQualifier.REMINDERS_LAST_TIME_OPENED)) { HeapItemStore() }
    single<ItemStore<Boolean>>(named(ItemStoreQualifier.BILLING_FEATURE_IS_SHOWN)) { HeapItemStore() }
    // A singleton set, so downloaded indexes accumulate across screens for the life of the
    // process.
    single<ItemStore<Set<Int>>>(named(ItemStoreQualifier.VIDEO_INFO_DOWNLOAD_INDEX)) { HeapItemStore() }
    single<ItemStore<InfoVideoDomainBusinessEvent>>(named(INFO_VIDEO_BUSINESS_EVENT_STORAGE_QUALIFIER)) { HeapItemStore() }

    // The info videos' list is resolved from the "FeatureInfoScopeId" scope that the story screens open.
    scope(FeatureInfoScope.name) {
        // scoped means one store per open scope instance; closing the scope drops the video list.
        scoped<ItemStore<List<VideoItem>>>(named(INFO_VIDEO_STORAGE_QUALIFIER)) { HeapItemStore() }
    }

    // The stretching stores are resolved from the "StretchingScopeId" scope: one store per name
    // for each open scope, dropped with it.
    scope(StretchingScope.name) {
        // A newly opened stretching scope gets fresh stores, so nothing held in a closed scope
        // carries over.
        scoped<ItemStore<Int>>(named(ItemStoreQualifier.STRETCHING_CURRENT_PROGRAM_ID)) { HeapItemStore() }
        scoped<ItemStore<List<StretchingProgram>>>(named(ItemStoreQualifier.STRETCHING_PROGRAM_DATA)) { HeapItemStore() }
        scoped<ItemStore<List<StretchingProgram>>>(named(ItemStoreQualifier.STRETCHING_DEFAULT_LOCALE_PROGRAM_DATA)) { HeapItemStore() }
        scoped<ItemStore<Boolean>>(named(ItemStoreQualifier.STRETCHING_AUTO_SKIP_TUTORIAL)) { HeapItemStore() }
        scoped<ItemStore<Boolean>>(named(ItemStoreQualifier.STRETCHING_TUTORIAL_IS_WATCHED)) { HeapItemStore() }
        scoped<ItemStore<Int>>(named(ItemStoreQualifier.STRETCHING_TUTORIAL_WATCHED_INDEX)) { HeapItemStore() }
    }

}
