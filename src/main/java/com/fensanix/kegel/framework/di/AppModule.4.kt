package com.fensanix.kegel.framework.di

import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.common.config.data.AppConfigurationBrokerImpl
import com.fensanix.kegel.common.config.domain.AppConfigurationBroker
import com.fensanix.kegel.core.analytics.data.repository.AnalyticsAliasRepositoryImpl
import com.fensanix.kegel.core.analytics.domain.AnalyticsAliasRepository
import com.fensanix.kegel.core.checklist.data.ChecklistStoryVideoV1RepositoryImpl
import com.fensanix.kegel.core.checklist.domain.repository.ChecklistStoryVideoV1Repository
import com.fensanix.kegel.core.datechanged.data.repository.TimeChangedBrokerImpl
import com.fensanix.kegel.core.datechanged.domain.repository.TimeChangedBroker
import com.fensanix.kegel.core.deeplink.data.broker.DeeplinkBusinessEventBrokerImpl
import com.fensanix.kegel.core.deeplink.domain.broker.DeeplinkBusinessEventBroker
import com.fensanix.kegel.core.sound.data.AppSoundRepositoryImpl
import com.fensanix.kegel.core.sound.domain.repository.AppSoundRepository
import com.fensanix.kegel.core.userid.data.UserIdUpdateBrokerImpl
import com.fensanix.kegel.core.userid.domain.UserIdUpdateBroker
import com.fensanix.kegel.core.workout.domain.repository.ForceUpdateVibroWorkoutProgressRepository
import com.fensanix.kegel.feature.info.data.InfoVideoBrokerImpl
import com.fensanix.kegel.feature.info.data.InfoVideoDownloadIndexRepositoryImpl
import com.fensanix.kegel.feature.info.data.InfoVideoRepositoryImpl
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoBroker
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoDownloadIndexRepository
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource
import com.fensanix.kegel.feature.language.list.data.repository.SelectLanguageRepositoryImpl
import com.fensanix.kegel.feature.language.list.domain.SelectLanguageRepository
import com.fensanix.kegel.feature.progress.data.repository.WorkoutProgressBusinessEventBrokerImpl
import com.fensanix.kegel.feature.progress.domain.repository.WorkoutProgressBusinessEventBroker
import com.fensanix.kegel.feature.progresstracker.common.data.repository.ProgressTrackerBusinessEventBrokerImpl
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerBusinessEventBroker
import com.fensanix.kegel.feature.survey.common.data.repository.SurveyActualMetadataBrokerImpl
import com.fensanix.kegel.feature.survey.common.data.repository.SurveyBusinessEventBrokerImpl
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyActualMetadataBroker
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyBusinessEventBroker
import com.fensanix.kegel.framework.di.qualifier.progresstracker.ProgressTrackerItemStoreQualifier
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.ProfileRepositoryImpl
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepositoryImpl
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.repository.UserProgressRepositoryImpl
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepositoryImpl
import com.fensanix.kegel.framework.repository.analytics.AnalyticsRepository
import com.fensanix.kegel.framework.repository.analytics.AnalyticsRepositoryImpl
import com.fensanix.kegel.framework.repository.app.UserEventRepository
import com.fensanix.kegel.framework.repository.app.UserEventRepositoryImpl
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepositoryImpl
import com.fensanix.kegel.framework.repository.checklist.DiscoverChecklistNotificationRepository
import com.fensanix.kegel.framework.repository.checklist.DiscoverChecklistNotificationRepositoryImpl
import com.fensanix.kegel.framework.repository.language.LanguageRepository
import com.fensanix.kegel.framework.repository.language.LanguageRepositoryImpl
import com.fensanix.kegel.screens.main.billing.common.data.SubscriptionBrokerImpl
import com.fensanix.kegel.screens.main.billing.common.domain.SubscriptionBroker
import com.fensanix.kegel.screens.onboarding.common.data.OnboardingBusinessEventBrokerImpl
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingBusinessEventBroker
import com.fensanix.kegel.screens.trainingchecklist.repository.TrialReminderRepository
import com.fensanix.kegel.screens.trainingchecklist.repository.TrialReminderRepositoryImpl
import com.fensanix.kegel.screens.workout.common.data.ForceUpdateVibroWorkoutProgressRepositoryImpl
import com.fensanix.kegel.screens.workout.common.data.WorkoutBrokerImpl
import com.fensanix.kegel.screens.workout.common.domain.WorkoutBroker
import com.fensanix.kegel.stretching.common.data.repository.StretchingRepositoryImpl
import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository
import com.fensanix.kegel.stretching.faq.data.repository.StretchingFaqRepositoryImpl
import com.fensanix.kegel.stretching.faq.domain.repository.StretchingFaqRepository
import com.fensanix.kegel.stretching.tutorial.data.repository.StretchingTutorialRepositoryImpl
import com.fensanix.kegel.stretching.tutorial.domain.repository.StretchingTutorialRepository
import com.fensanix.kegel.stretching.whatisstetching.data.repository.StretchingHowItWorksRepositoryImpl
import com.fensanix.kegel.stretching.whatisstetching.domain.StretchingHowItWorksRepository
import com.fensanix.kegel.stretching.workout.data.repository.StretchingWorkoutRepositoryImpl
import com.fensanix.kegel.stretching.workout.domain.repository.StretchingWorkoutRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every binding here is a factory, so each get() builds a new repository or broker. Any state that
 * must survive between callers lives in the injected stores and storages, not in these objects.
 */
private val repositoryModule = module {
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
            networkDataSource = get(),
            analyticsLogger = get()
        )
    }
    factory<UserEventRepository> { UserEventRepositoryImpl(userEventManager = get()) }
    factory<ServerUserProgressRepository> {
        ServerUserProgressRepositoryImpl(
            userProgressApi = get(),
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
            checklistMediaUtils = get(),
            dispatcherProvider = get()
        )
    }
    factory<AnalyticsRepository> { AnalyticsRepositoryImpl(networkDataSource = get()) }
    // Each InfoVideoRepository binding pairs a named video strategy with the single storage held
    // in the "FeatureInfoScopeId" scope, so all four variants read and write the same store.
    // getScope throws if that scope id has not been created yet, so these repositories can only be
    // resolved after the info feature opens its scope.
    factory<InfoVideoRepository>(qualifier = named("SEXOLOGY_INFO_REPOSITORY")) {
        InfoVideoRepositoryImpl(
            api = get(named("SEXOLOGY_INFO_VIDEO_STRATEGY")),
            mapper = get(),
            store = getScope("FeatureInfoScopeId").get(
                named("InfoVideoStorageQualifier")
            )
        )
    }
    factory<InfoVideoRepository>(qualifier = named("STRETCHING_HOW_IT_WORKS_REPOSITORY")) {
        InfoVideoRepositoryImpl(
            api = get(named("STRETCHING_HOW_IT_WORKS_VIDEO_STRATEGY")),
            mapper = get(),
            store = getScope("FeatureInfoScopeId").get(
                named("InfoVideoStorageQualifier")
            )
        )
    }
    factory<InfoVideoRepository>(qualifier = named("STRETCHING_TUTORIAL_REPOSITORY")) {
        InfoVideoRepositoryImpl(
            api = get(named("STRETCHING_TUTORIAL_VIDEO_STRATEGY")),
            mapper = get(),
            store = getScope("FeatureInfoScopeId").get(
                named("InfoVideoStorageQualifier")
            )
        )
    }
    // The qualifier string here equals the strategy's qualifier. The two are told apart by type,
    // and callers must request the repository under this exact name.
    factory<InfoVideoRepository>(qualifier = named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) {
        InfoVideoRepositoryImpl(
            api = get(named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")),
            mapper = get(),
            store = getScope("FeatureInfoScopeId").get(
                named("InfoVideoStorageQualifier")
            )
        )
    }
    // The download index store is resolved by name from the root scope, not from
    // "FeatureInfoScopeId", so it does not depend on the info feature's scope being open.
    factory<InfoVideoDownloadIndexRepository> {
        InfoVideoDownloadIndexRepositoryImpl(
            itemStore = get(named("VIDEO_INFO_DOWNLOAD_INDEX"))
        )
    }
    // appLanguage is read from AppConfig when the factory runs, so an instance keeps the language
    // current at its creation and only later resolutions see a change. A fresh LanguageDatasource
    // is built on every resolution just to read its default language code.
    factory<StretchingRepository> {
        // All four stores come from the "StretchingScopeId" scope, which must already exist or
        // resolution throws. The qualifier strings must match the scope's declarations exactly,
        // and a mismatch only fails at runtime.
        StretchingRepositoryImpl(
            stretchingStorage = get(),
            assetsProvider = get(),
            currentProgramIdStore = getScope("StretchingScopeId").get(
                named("STRETCHING_CURRENT_PROGRAM_ID")
            ),
            programStore = getScope("StretchingScopeId").get(
                named("STRETCHING_PROGRAM_DATA")
            ),
            dispatcherProvider = get(),
            autoSkipTutorialStore = getScope("StretchingScopeId").get(
                named("STRETCHING_AUTO_SKIP_TUTORIAL")
            ),
            defaultLocalProgramStore = getScope("StretchingScopeId").get(
                named("STRETCHING_DEFAULT_LOCALE_PROGRAM_DATA")
            ),
            appLanguage = AppConfig.languageCode,
            defaultLanguage = LanguageDatasource().defaultLanguage.languageCode,
        )
    }
    factory<StretchingHowItWorksRepository> {
        StretchingHowItWorksRepositoryImpl(
            stretchingHowItWorksStorage = get()
        )
    }
    factory<InfoVideoBroker> {
        InfoVideoBrokerImpl(
            itemStore = get(named("InfoVideoBusinessEventStorageQualifier"))
        )
    }
    // The watched-index and is-watched stores share the "StretchingScopeId" scope with
    // StretchingRepository, so a scope instance hands out one store per qualifier to both
    // repositories.
    factory<StretchingTutorialRepository> {
        StretchingTutorialRepositoryImpl(
            stretchingTutorialStorage = get(),
            watchedIndexStore = getScope("StretchingScopeId").get(
                named("STRETCHING_TUTORIAL_WATCHED_INDEX")
            ),
            isStretchingTutorialWatchedItemStore = getScope("StretchingScopeId").get(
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
            notificationsStorage = get()
        )
    }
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
    // This is resolved with no qualifier, so it takes the default, unnamed definition of the
    // requested store type rather than any of the named event stores.
    factory<AppConfigurationBroker> {
        AppConfigurationBrokerImpl(
            itemStore = get()
        )
    }
    factory<AnalyticsAliasRepository> { AnalyticsAliasRepositoryImpl(storage = get()) }
    factory<AppSoundRepository> { AppSoundRepositoryImpl(storage = get()) }
    factory<ChecklistStoryVideoV1Repository> {
        ChecklistStoryVideoV1RepositoryImpl(
            dataSource = get(),
            chacklistStorage = get()
        )
    }
    // The broker bindings below each resolve one item store by string name. The names must match
    // their declarations character for character, and a typo surfaces as a resolution error at
    // runtime, not at compile time.
    factory<UserIdUpdateBroker> {
        UserIdUpdateBrokerImpl(itemStore = get(named("APP_USER_ID")))
    }
    factory<OnboardingBusinessEventBroker> {
        OnboardingBusinessEventBrokerImpl(billingBusinessEventStore = get(named("BILLING_BUSINESS_EVENT")))
    }
    factory<SubscriptionBroker> {
        SubscriptionBrokerImpl(subscriptionBusinessEventStore = get(named("SUBSCRIPTION_BUSINESS_EVENT")))
    }
    factory<WorkoutBroker> {
        WorkoutBrokerImpl(workoutBusinessEventStore = get(named("WORKOUT_BUSINESS_EVENT")))
    }
    factory<DeeplinkBusinessEventBroker> {
        DeeplinkBusinessEventBrokerImpl(
            itemStore = get(named("DEEPLINK_BUSINESS_EVENT"))
        )
    }
    factory<SurveyBusinessEventBroker> {
        SurveyBusinessEventBrokerImpl(
            itemStore = get(named("SURVEY_BUSINESS_EVENT"))
        )
    }
    factory<SurveyActualMetadataBroker> {
        SurveyActualMetadataBrokerImpl(
            itemStore = get(named("SURVEY_ACTUAL_METADATA_EVENT"))
        )
    }
    factory<WorkoutProgressBusinessEventBroker> {
        WorkoutProgressBusinessEventBrokerImpl(
            itemStore = get(named("WORKOUT_PROGRESS_BUSINESS_EVENT"))
        )
    }
    // This type-based qualifier resolves by the qualifier class, not by a string, and must match a
    // declaration made with the same named<MeasureFinishedStatus>() form.
    factory<ProgressTrackerBusinessEventBroker> {
        ProgressTrackerBusinessEventBrokerImpl(
            itemStore = get(named<ProgressTrackerItemStoreQualifier.MeasureFinishedStatus>())
        )
    }
    factory<TimeChangedBroker> {
        TimeChangedBrokerImpl(
            itemStore = get(named("TIME_CHANGED_BUSINESS_EVENT"))
        )
    }
    // isProgressForceUpdatedStore is the only qualified dependency here. The user id provider,
    // network source and progress storage resolve to their default definitions, the same ones
    // ServerUserProgressRepository receives.
    factory<ForceUpdateVibroWorkoutProgressRepository> {
        ForceUpdateVibroWorkoutProgressRepositoryImpl(
            userIdProvider = get(),
            networkDataSource = get(),
            workoutProgressStorage = get(),
            isProgressForceUpdatedStore = get(named("IS_PROGRESS_FORCE_UPDATED"))
        )
    }
}
