/*
 * Builds the survey feature's object graph as a Koin module. Network calls go from the
 * Retrofit-made SurveyApi through SurveyDataSource into SurveyDataRepository, and local state
 * lives in SurveyStorage and several qualifier-named ItemStores. Use cases combine those
 * repositories, and SurveyViewModel and SurveyShowTracker sit on top. Only SurveyApi and the
 * "SURVEY_FEATURE" KeyValueStoreApi are singles; every other definition is a factory, so a fresh
 * object is built on each resolution and any state shared between holders goes through those
 * singles or the injected stores.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.config.system.SystemConfig
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.core.progress.domain.usecase.GetWorkoutUserProgressUseCase
import com.fensanix.kegel.core.survey.domain.SurveyShowTracker
import com.fensanix.kegel.core.survey.domain.repository.SurveyShownRepository
import com.fensanix.kegel.core.survey.domain.subscriber.SurveyActualMetadataSubscriber
import com.fensanix.kegel.core.survey.domain.usecase.FetchSurveyDataUseCase
import com.fensanix.kegel.core.survey.domain.usecase.IsSurveyDataValidUseCase
import com.fensanix.kegel.core.survey.domain.usecase.SurveyShownStateUseCase
import com.fensanix.kegel.core.survey.domain.usecase.ValidateSurveyDataUseCase
import com.fensanix.kegel.core.survey.framework.SurveyWhiteListChecker
import com.fensanix.kegel.core.survey.framework.SurveyWhiteListCheckerImpl
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.survey.analytics.SurveyAnalyticsSender
import com.fensanix.kegel.feature.survey.analytics.SurveyAnalyticsSenderImpl
import com.fensanix.kegel.feature.survey.common.data.api.service.SurveyApi
import com.fensanix.kegel.feature.survey.common.data.datasource.SurveyDataSource
import com.fensanix.kegel.feature.survey.common.data.datasource.SurveyDataSourceImpl
import com.fensanix.kegel.feature.survey.common.data.repository.SurveyDataRepositoryImpl
import com.fensanix.kegel.feature.survey.common.data.repository.SurveyMetadataRepositoryImpl
import com.fensanix.kegel.feature.survey.common.data.repository.SurveyRuntimeRepositoryImpl
import com.fensanix.kegel.feature.survey.common.data.repository.SurveyShownRepositoryImpl
import com.fensanix.kegel.feature.survey.common.domain.publisher.SurveyActualMetadataPublisher
import com.fensanix.kegel.feature.survey.common.domain.publisher.SurveyBusinessEventPublisher
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyActualMetadataBroker
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyBusinessEventBroker
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyDataRepository
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyMetadataRepository
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyRuntimeRepository
import com.fensanix.kegel.feature.survey.common.domain.usecase.GetSurveyMetadataUseCase
import com.fensanix.kegel.feature.survey.common.domain.usecase.InvalidateSurveyCompletedCampaignIdUseCase
import com.fensanix.kegel.feature.survey.common.domain.usecase.MarkSurveyCompletedUseCase
import com.fensanix.kegel.feature.survey.common.storage.SurveyStorage
import com.fensanix.kegel.feature.survey.common.storage.SurveyStorageImpl
import com.fensanix.kegel.feature.survey.framework.SurveyHtmlExtractor
import com.fensanix.kegel.feature.survey.framework.SurveyHtmlExtractorImpl
import com.fensanix.kegel.feature.survey.presentation.SurveyViewModel
import com.fensanix.kegel.framework.archive.ArchiveManager
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.managers.FileDownloadManager
import com.fensanix.kegel.framework.managers.FileManager
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.survey.managers.SurveyCacheDataManager
import com.fensanix.kegel.framework.survey.managers.SurveyCacheDataManagerImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import com.fensanix.kegel.feature.survey.common.data.model.SurveyMetadataDto
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyRuntimeStatus
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin runs each definition lambda only when that type is first requested, so declaration order is
 * free: SurveyShowTracker already uses SurveyShownStateUseCase, which is declared further down. A
 * missing type or misspelled qualifier only fails, with an exception, at that first get.
 */
@Suppress("LargeClass")
val surveyModule = module {
    // Takes the Retrofit instance bound under the "SURVEY" qualifier rather than any unqualified
    // one. As a single, the proxy from create() is built once per Koin container and reused by
    // every SurveyDataSource.
    single<SurveyApi> {
        get<Retrofit>(qualifier = named("SURVEY")).create(SurveyApi::class.java)
    }
    // Each injection gets a new data source, but all of them wrap the same single SurveyApi.
    factory<SurveyDataSource> {
        SurveyDataSourceImpl(
            surveyApi = get<SurveyApi>()
        )
    }
    // Koin keys definitions by class, and generic arguments are erased, so
    // ItemStore<SurveyRuntimeStatus>, ItemStore<Int> and ItemStore<Boolean> are all just
    // ItemStore. Only the string qualifier chooses which store is injected, and it must match the
    // name used where that store is declared.
    factory<SurveyRuntimeRepository> {
        SurveyRuntimeRepositoryImpl(
            surveyRuntimeItemStore = get<ItemStore<SurveyRuntimeStatus>>(
                qualifier = named("SURVEY_RUNTIME_STATUS")
            ),
        )
    }
    // Reads metadata from two sources: the SurveyStorage wrapper and the "SURVEY_METADATA" item
    // store.
    factory<SurveyMetadataRepository> {
        SurveyMetadataRepositoryImpl(
            storage = get<SurveyStorage>(),
            surveyMetadataItemStore = get<ItemStore<SurveyMetadataDto>>(
                qualifier = named("SURVEY_METADATA")
            ),
        )
    }
    // Combines remote access (data source), local storage, SystemConfig and the
    // "SURVEY_COMPLETED_CAMPAIGN_ID" store. The factory builds a new repository every time, so
    // anything it must remember has to live in those injected stores.
    factory<SurveyDataRepository> {
        SurveyDataRepositoryImpl(
            dataSource = get<SurveyDataSource>(),
            storage = get<SurveyStorage>(),
            systemConfig = get<SystemConfig>(),
            completedCampaignIdItemStore = get<ItemStore<Int>>(
                qualifier = named("SURVEY_COMPLETED_CAMPAIGN_ID")
            ),
        )
    }
    // The shown flag comes from the Boolean store named "SURVEY_WAS_SHOWN"; a different qualifier
    // here would silently bind another Boolean store.
    factory<SurveyShownRepository> {
        SurveyShownRepositoryImpl(
            surveyIsShownItemStore = get<ItemStore<Boolean>>(
                qualifier = named("SURVEY_WAS_SHOWN")
            ),
        )
    }
    // androidContext() works only if the Koin app was started with an Android context; otherwise
    // it throws when this single is first created. Being a single, one wrapper over the survey
    // preferences exists for the whole container.
    single<KeyValueStoreApi>(qualifier = named("SURVEY_FEATURE")) {
        KeyValueStoreApiImpl(
            preferences = SharedPreferencesQualifier.getSurveyFeaturePref(
                androidContext()
            ),
            dispatcherProvider = get()
        )
    }
    // storeApi has no explicit type argument, so Koin infers KeyValueStoreApi from the constructor
    // parameter. The qualifier must equal the one on the single above. Each SurveyStorage is new,
    // but all of them share that one KeyValueStoreApi.
    factory<SurveyStorage> {
        SurveyStorageImpl(
            storeApi = get(qualifier = named("SURVEY_FEATURE")),
            jsonHolder = get()
        )
    }
    // All four collaborators are unqualified, so whatever default bindings exist for these manager
    // types are used.
    factory<SurveyCacheDataManager> {
        SurveyCacheDataManagerImpl(
            fileDownloadManager = get<FileDownloadManager>(),
            fileProvider = get<FileProvider>(),
            archiveManager = get<ArchiveManager>(),
            fileManager = get<FileManager>()
        )
    }
    // Has no dependencies; a new instance is made per request.
    factory<SurveyHtmlExtractor> {
        SurveyHtmlExtractorImpl()
    }
    factory<SurveyWhiteListChecker> {
        SurveyWhiteListCheckerImpl()
    }
    // Gets its own SurveyShownStateUseCase, separate from the view model's, so the two only agree
    // through the shared "SURVEY_WAS_SHOWN" store.
    factory<SurveyShowTracker> {
        SurveyShowTracker(
            appStateObserver = get<AppStateObserver>(),
            surveyShownStateUseCase = get<SurveyShownStateUseCase>(),
            surveyActualMetadataSubscriber = get<SurveyActualMetadataSubscriber>(),
        )
    }
    factory<MarkSurveyCompletedUseCase> {
        MarkSurveyCompletedUseCase(
            surveyMetadataRepository = get<SurveyMetadataRepository>(),
            surveyDataRepository = get<SurveyDataRepository>(),
            getUserIdUseCase = get<GetUserIdUseCase>()
        )
    }
    factory<GetSurveyMetadataUseCase> {
        GetSurveyMetadataUseCase(
            surveyMetadataRepository = get<SurveyMetadataRepository>()
        )
    }
    // One resolution fans out through nested factories. SurveyDataRepositoryImpl is built three
    // times: directly, inside FetchSurveyDataUseCase and inside
    // InvalidateSurveyCompletedCampaignIdUseCase. SurveyMetadataRepositoryImpl is built twice:
    // directly and inside IsSurveyDataValidUseCase. That makes five SurveyStorage objects, all
    // writing through the one KeyValueStoreApi.
    factory<ValidateSurveyDataUseCase> {
        ValidateSurveyDataUseCase(
            fetchSurveyDataUseCase = get<FetchSurveyDataUseCase>(),
            invalidateSurveyCompletedCampaignIdUseCase = get<InvalidateSurveyCompletedCampaignIdUseCase>(),
            isSurveyDataValidUseCase = get<IsSurveyDataValidUseCase>(),
            timeProvider = get<TimeProvider>(),
            surveyRuntimeRepository = get<SurveyRuntimeRepository>(),
            surveyMetadataRepository = get<SurveyMetadataRepository>(),
            surveyDataRepository = get<SurveyDataRepository>(),
            surveyActualMetadataPublisher = get<SurveyActualMetadataPublisher>(),
            surveyCacheDataManager = get<SurveyCacheDataManager>()
        )
    }
    // Gathers user progress, subscription status and user id next to the data repository; these
    // use cases are resolved from the graph by type.
    factory<FetchSurveyDataUseCase> {
        FetchSurveyDataUseCase(
            surveyDataRepository = get<SurveyDataRepository>(),
            userProgressUseCase = get<GetWorkoutUserProgressUseCase>(),
            hasAnyActiveSubscriptionUseCase = get<HasAnyActiveSubscriptionUseCase>(),
            getUserIdUseCase = get<GetUserIdUseCase>()
        )
    }
    // Needs the user id as well as the repository that owns the completed-campaign-id store.
    factory<InvalidateSurveyCompletedCampaignIdUseCase> {
        InvalidateSurveyCompletedCampaignIdUseCase(
            getUserIdUseCase = get<GetUserIdUseCase>(),
            surveyDataRepository = get<SurveyDataRepository>()
        )
    }
    // Uses runtime status, metadata and TimeProvider. Those are the same three kinds of source
    // ValidateSurveyDataUseCase also receives directly.
    factory<IsSurveyDataValidUseCase> {
        IsSurveyDataValidUseCase(
            surveyRuntimeRepository = get<SurveyRuntimeRepository>(),
            surveyMetadataRepository = get<SurveyMetadataRepository>(),
            timeProvider = get<TimeProvider>()
        )
    }
    // A thin layer over SurveyShownRepository, and a new one each time it is requested.
    factory<SurveyShownStateUseCase> {
        SurveyShownStateUseCase(
            surveyShownRepository = get<SurveyShownRepository>()
        )
    }
    // The publisher holds whichever SurveyBusinessEventBroker the graph provides for that type.
    factory<SurveyBusinessEventPublisher> {
        SurveyBusinessEventPublisher(
            broker = get<SurveyBusinessEventBroker>()
        )
    }
    // ValidateSurveyDataUseCase sends through this publisher, and SurveyShowTracker takes a
    // SurveyActualMetadataSubscriber. Any link between them depends on how the broker and
    // subscriber types are bound.
    factory<SurveyActualMetadataPublisher> {
        SurveyActualMetadataPublisher(
            broker = get<SurveyActualMetadataBroker>()
        )
    }
    // Registered as a plain factory, so every get returns a new view model whose use cases are
    // also newly built.
    factory<SurveyViewModel> {
        SurveyViewModel(
            getSurveyMetadataUseCase = get<GetSurveyMetadataUseCase>(),
            surveyHtmlExtractor = get<SurveyHtmlExtractor>(),
            surveyShownStateUseCase = get<SurveyShownStateUseCase>(),
            markSurveyCompletedUseCase = get<MarkSurveyCompletedUseCase>(),
            surveyAnalyticsSender = get<SurveyAnalyticsSender>()
        )
    }

    // Receives the CoroutineScope named "APP_COROUTINE_SCOPE" instead of a scope owned by the view
    // model that holds the sender.
    factory<SurveyAnalyticsSender> {
        SurveyAnalyticsSenderImpl(
            analyticsLogger = get<AnalyticsLogger>(),
            appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE"))
        )
    }
}
