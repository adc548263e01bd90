/*
 * Builds the meditations feature's object graph as one Koin module. Retrofit-created APIs and a
 * local database feed data sources and repositories. Repositories feed use cases, and use cases
 * feed view models. Most bindings are factories, so each lookup builds a new object. State that
 * must be shared lives in singles: the database and its DAO, the meditations key-value store, the
 * video download manager, the progress-reset flag store and the progress sync runner. Values known
 * only at runtime, such as ids, a navigation source, a prefetch strategy or a NavController, must
 * be passed by the caller with parametersOf, in the index order each definition reads.
 */
@file:JvmName("MeditationsModuleKt")

package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result
import androidx.navigation.NavController

import com.fensanix.kegel.common.itemstore.HeapItemStore
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.common.sync.SingleFlightRunner
import com.fensanix.kegel.core.meditations.domain.usecase.ResetMeditationProgressUseCase
import com.fensanix.kegel.core.meditations.domain.usecase.SyncMeditationProgressUseCase
import com.fensanix.kegel.feature.info.data.InfoVideoRepositoryImpl
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.fensanix.kegel.feature.info.domain.loader.VideoLoader
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository
import com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase
import com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase
import com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategyImpl
import com.fensanix.kegel.feature.info.presentation.VideoInfoStoryViewModel
import com.fensanix.kegel.feature.info.presentation.model.VideoInfoSource
import com.fensanix.kegel.feature.meditations.category.presentation.MeditationCategoryViewModel
import com.fensanix.kegel.feature.meditations.cheat.MeditationsCheatViewModel
import com.fensanix.kegel.feature.meditations.common.data.MeditationsDao
import com.fensanix.kegel.feature.meditations.common.data.api.service.MeditationProgressApi
import com.fensanix.kegel.feature.meditations.common.data.api.service.MeditationsApi
import com.fensanix.kegel.feature.meditations.common.data.datasource.MeditationProgressNetworkDataSource
import com.fensanix.kegel.feature.meditations.common.data.datasource.MeditationProgressNetworkDataSourceImpl
import com.fensanix.kegel.feature.meditations.common.data.datasource.MeditationsCategoryDataSource
import com.fensanix.kegel.feature.meditations.common.data.datasource.MeditationsCategoryDataSourceImpl
import com.fensanix.kegel.feature.meditations.common.data.mapper.MeditationSessionProgressTaskMapper
import com.fensanix.kegel.feature.meditations.common.data.repository.MeditationsCategoryRepositoryImpl
import com.fensanix.kegel.feature.meditations.common.data.storage.MeditationProgressStorage
import com.fensanix.kegel.feature.meditations.common.data.storage.MeditationProgressStorageImpl
import com.fensanix.kegel.feature.meditations.common.database.MeditationsDatabase
import com.fensanix.kegel.feature.meditations.common.database.mapper.MeditationsEntityMapper
import com.fensanix.kegel.feature.meditations.common.database.mapper.MeditationsEntityMapperImpl
import com.fensanix.kegel.feature.meditations.common.database.sorter.MeditationsActivitiesSorter
import com.fensanix.kegel.feature.meditations.common.database.sorter.MeditationsActivitiesSorterImpl
import com.fensanix.kegel.feature.meditations.common.domain.usecase.GetMeditationActivityUseCase
import com.fensanix.kegel.feature.meditations.common.domain.usecase.IsMeditationActivityAvailableUseCase
import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsCategoryRepository
import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsDisableHowItWorksUseCase
import com.fensanix.kegel.feature.meditations.common.navigation.router.internal.MeditationsInternalRouter
import com.fensanix.kegel.feature.meditations.common.navigation.router.internal.MeditationsInternalRouterImpl
import com.fensanix.kegel.feature.meditations.faq.analytics.MeditationsFaqAnalyticsSender
import com.fensanix.kegel.feature.meditations.faq.analytics.MeditationsFaqAnalyticsSenderImpl
import com.fensanix.kegel.feature.meditations.faq.data.repository.MeditationFaqRepositoryImpl
import com.fensanix.kegel.feature.meditations.faq.domain.domain.MeditationFaqRepository
import com.fensanix.kegel.feature.meditations.faq.domain.usecase.GetMeditationFaqDataUseCase
import com.fensanix.kegel.feature.meditations.faq.presentation.MeditationsFaqViewModel
import com.fensanix.kegel.feature.meditations.feedback.analytics.MeditationFeedbackAnalyticsSender
import com.fensanix.kegel.feature.meditations.feedback.analytics.MeditationFeedbackAnalyticsSenderImpl
import com.fensanix.kegel.feature.meditations.feedback.presentation.MeditationFeedbackViewModel
import com.fensanix.kegel.feature.meditations.howitworks.analytics.sender.MeditationsHowItWorksAnalyticsSender
import com.fensanix.kegel.feature.meditations.howitworks.analytics.sender.MeditationsHowItWorksAnalyticsSenderImpl
import com.fensanix.kegel.feature.meditations.howitworks.data.MeditationsHowItWorksVideoApiLoaderStrategy
import com.fensanix.kegel.feature.meditations.howitworks.data.api.MeditationsHowItWorksVideoApi
import com.fensanix.kegel.feature.meditations.howitworks.data.repository.MeditationsHowItWorksRepositoryImpl
import com.fensanix.kegel.feature.meditations.howitworks.data.storage.MeditationsHowItWorksStorage
import com.fensanix.kegel.feature.meditations.howitworks.data.storage.MeditationsHowItWorksStorageImpl
import com.fensanix.kegel.feature.meditations.howitworks.domain.MaxWatchVideoIndexUseCase
import com.fensanix.kegel.feature.meditations.howitworks.domain.MeditationsHowItWorksRepository
import com.fensanix.kegel.feature.meditations.howitworks.presentation.MeditationsHowItWorksViewModel
import com.fensanix.kegel.feature.meditations.howitworks.presentation.model.MeditationsHowItWorksNavigationSource
import com.fensanix.kegel.feature.meditations.main.analytics.MeditationsMainAnalyticsSender
import com.fensanix.kegel.feature.meditations.main.analytics.MeditationsMainAnalyticsSenderImpl
import com.fensanix.kegel.feature.meditations.main.domain.usecase.MeditationsCategoriesUseCase
import com.fensanix.kegel.feature.meditations.main.domain.usecase.SubscribeMeditationsHowItWorksEnabledUseCase
import com.fensanix.kegel.feature.meditations.main.domain.usecase.SubscribeMeditationsLaunchedActivitiesUseCase
import com.fensanix.kegel.feature.meditations.main.presentation.MeditationMainViewModel
import com.fensanix.kegel.feature.meditations.meditation.analytics.MeditationAnalyticsSender
import com.fensanix.kegel.feature.meditations.meditation.analytics.MeditationAnalyticsSenderImpl
import com.fensanix.kegel.feature.meditations.meditation.data.MeditationProgressRepositoryImpl
import com.fensanix.kegel.feature.meditations.meditation.data.MeditationRepositoryImpl
import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationProgressRepository
import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationRepository
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.MeditationHlsUseCase
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.SetMeditationActivityAsCompletedUseCase
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.SetMeditationActivityOpenedTimeUseCase
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.SetMeditationActivityPlayingTimeUseCase
import com.fensanix.kegel.feature.meditations.meditation.presentation.MeditationViewModel
import com.fensanix.kegel.feature.meditations.meditation.presentation.manager.MeditationTimeManager
import com.fensanix.kegel.feature.meditations.nowifi.analytics.MeditationsNoWiFiAnalyticsSender
import com.fensanix.kegel.feature.meditations.nowifi.analytics.MeditationsNoWiFiAnalyticsSenderImpl
import com.fensanix.kegel.feature.meditations.nowifi.domain.usecase.IsMeditationCategoriesCachedUseCase
import com.fensanix.kegel.feature.meditations.nowifi.presentation.MeditationsNoWiFiViewModel
import com.fensanix.kegel.feature.meditations.rate.analytics.MeditationRateAnalyticsSender
import com.fensanix.kegel.feature.meditations.rate.analytics.MeditationRateAnalyticsSenderImpl
import com.fensanix.kegel.feature.meditations.rate.presentation.MeditationRateViewModel
import com.fensanix.kegel.framework.di.qualifier.info.StoryEndBehaviorQualifier
import com.fensanix.kegel.framework.di.qualifier.meditations.MeditationsQualifier
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.di.qualifier.singleflightrunner.SingleFlightRunnerQualifier
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.VideoDownloadManagerImpl

import kotlinx.coroutines.CoroutineScope

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Each definition is only a recipe, and nothing runs until something is requested. Arguments
 * written as get() are looked up by their type (plus name, if given) across the whole Koin
 * container at that moment. So the order of definitions in this block does not matter, and a
 * missing binding fails only when the object that needs it is built.
 */
val meditationsModule = module {

    // Api
    single<MeditationsApi> {
        // The API is a single, so the Retrofit proxy is created once, on first request, and
        // reused. The name must match the one the Retrofit instance was registered under, and each
        // API here picks its own named Retrofit configuration.
        get<Retrofit>(named("RETROFIT_MEDITATIONS")).create(
            MeditationsApi::class.java
        )
    }

    // Takes the default video Retrofit rather than the meditations one, so how-it-works video
    // requests follow that instance's configuration.
    single<MeditationsHowItWorksVideoApi> {
        get<Retrofit>(named("RETROFIT_VIDEO_DEFAULT")).create(
            MeditationsHowItWorksVideoApi::class.java
        )
    }

    // Progress calls go through a third Retrofit instance, registered under its own name, separate
    // from the catalogue API above.
    single<MeditationProgressApi> {
        get<Retrofit>(named("USER_PROGRESS_KOTLINX_SERIALIZATION"))
            .create(MeditationProgressApi::class.java)
    }

    // mapper
    factory<MeditationsEntityMapper> {
        // A new mapper is made for every lookup, and its single constructor argument is resolved
        // by type.
        MeditationsEntityMapperImpl(
            get()
        )
    }
    factory<MeditationsActivitiesSorter> {
        MeditationsActivitiesSorterImpl()
    }

    factory<MeditationsCategoryDataSource> {
        // Wraps the catalogue API, which is a single, so every data source built here shares the
        // same Retrofit proxy.
        MeditationsCategoryDataSourceImpl(
            meditationsApi = get(),
        )
    }

    factory<MeditationProgressNetworkDataSource> {
        // The network queue and the task mapper are resolved by type, so the mapper comes from the
        // factoryOf binding just below.
        MeditationProgressNetworkDataSourceImpl(
            api = get(),
            networkQueue = get(),
            sessionProgressTaskMapper = get(),
        )
    }

    // factoryOf takes the constructor reference and resolves each constructor parameter by type.
    // Each lookup builds a new mapper.
    factoryOf(::MeditationSessionProgressTaskMapper)

    // Database
    single<MeditationsDatabase> { MeditationsDatabase.create(androidContext()) }

    // The DAO is read from the single database, which is created on first access. Every repository
    // built here therefore shares one DAO and one database, even though the repositories
    // themselves are factories.
    single<MeditationsDao> { get<MeditationsDatabase>().meditationsDao }

    // VideoDownload Feature Factory
    factory<DownloadVideoPrefetchStrategy>(named("MEDITATIONS_HOW_IT_WORKS_VIDEO_STRATEGY")) {
        // Koin keys a definition by type and name together. So this prefetch strategy and the
        // loader strategy below can share a name without clashing. Its argument is looked up under
        // the video-download name, and the constructor's parameter type decides which of the
        // bindings registered under that name is used.
        DownloadVideoPrefetchStrategyImpl(
            get(
                named("MEDITATIONS_HOW_IT_WORKS_VIDEO_DOWNLOAD")
            )
        )
    }
    factory<InfoVideoApiLoaderStrategy>(named("MEDITATIONS_HOW_IT_WORKS_VIDEO_STRATEGY")) {
        // The how-it-works API passed in here is the single defined above.
        MeditationsHowItWorksVideoApiLoaderStrategy(howItWorksApi = get())
    }

    // Category
    factory<MeditationsCategoryRepository> {
        // A factory, so each use case gets its own repository. The DAO, however, is a single, so
        // cached categories written through one instance are visible through all the others.
        MeditationsCategoryRepositoryImpl(
            meditationsDao = get(),
            entityMapper = get(),
            meditationsCategoryDataSource = get()
        )
    }

    //Video Info
    factory<InfoVideoRepository>(named("MEDITATIONS_HOW_IT_WORKS_REPOSITORY")) {
        // getScope looks up an already-open scope by its id and throws if that scope has not been
        // created. The store therefore lives as long as that scope does, not as long as this
        // repository. The remote source is the loader strategy registered under the strategy name.
        InfoVideoRepositoryImpl(
            remoteDataSource = get(named("MEDITATIONS_HOW_IT_WORKS_VIDEO_STRATEGY")),
            infoVideoMapper = get(),
            store = getScope("FeatureInfoScopeId").get(named("InfoVideoStorageQualifier"))
        )
    }

    // How it work
    factory<MeditationsHowItWorksRepository> {
        // The storage is resolved by type, which gives the shared-preferences-backed
        // MeditationsHowItWorksStorageImpl defined under Storages.
        MeditationsHowItWorksRepositoryImpl(
            howItWorksStorage = get()
        )
    }

    // Faq
    factory<MeditationFaqRepository> { MeditationFaqRepositoryImpl() }

    // Activity
    factory<MeditationProgressRepository> {
        // The reset-flag store is looked up with TypeQualifier of the flag class. This is the same
        // qualifier that named<MeditationProgressNeedResetFlag>() produces further down, so every
        // repository built here receives that one single store.
        MeditationProgressRepositoryImpl(
            meditationsDao = get(),
            userIdProvider = get(),
            networkDataSource = get(),
            progressStorage = get(),
            isNeedResetItemStore = get(
                TypeQualifier(
                    MeditationsQualifier.MeditationProgressNeedResetFlag::class
                )
            ),
            timeProvider = get(),
        )
    }

    factory<MeditationRepository> {
        // Reads activities through the shared DAO and turns them into domain objects with a new
        // entity mapper on each build.
        MeditationRepositoryImpl(
            meditationsDao = get(),
            meditationsEntityMapper = get()
        )
    }

    // ViewModels
    factory<VideoInfoStoryViewModel>(named("MEDITATIONS_HOW_IT_WORKS_STORY_VIEW_MODEL")) {
        // The prefetch strategy is not resolved from the container. It must be passed by the
        // caller as parameter 0, so the call needs something like parametersOf(strategy), for
        // example the one registered under the strategy name above. Resolution fails if that
        // parameter is missing or of another type. The video use cases come from the named
        // bindings further down.
        VideoInfoStoryViewModel(
            featureSource = VideoInfoSource.SexologyInfoStory,
            getVideoInfoUseCase = get(named("MEDITATIONS_HOW_IT_WORKS_VIDEO_DOWNLOAD")),
            videoDownloadUseCase = get(named("MEDITATIONS_HOW_IT_WORKS_VIDEO_DOWNLOAD")),
            isVideoInfoDownloadedUseCase = get(named("MEDITATIONS_HOW_IT_WORKS_IS_VIDEO_DOWNLOADED")),
            downloadVideoPrefetchStrategy = it.elementAt(0, DownloadVideoPrefetchStrategy::class),
            videoInfoStoryPlayingRuleStrategy = get(named("DEFAULT_VIDEO_PLAYING_RULE")),
            storyEndBehavior = get(TypeQualifier(StoryEndBehaviorQualifier.Finish::class)),
            infoVideoBusinessEventPublisher = get(),
            dispatcherProvider = get()
        )
    }

    factory<MeditationMainViewModel> {
        // Every dependency is resolved by type. The use cases are new instances per view model,
        // while the repositories underneath them share the single DAO.
        MeditationMainViewModel(
            meditationsDisableHowItWorksUseCase = get(),
            subscribeMeditationsHowItWorksEnabledUseCase = get(),
            subscribeMeditationsCategoriesUseCase = get(),
            setMeditationActivityOpenedTimeUseCase = get(),
            subscribeMeditationsLaunchedActivitiesUseCase = get(),
            timeProvider = get(),
            analyticsSender = get(),
            isMeditationActivityAvailableUseCase = get(),
            dispatcherProvider = get()
        )
    }

    factory<MeditationsHowItWorksViewModel> {
        // The caller must pass a MeditationsHowItWorksNavigationSource at index 0. The other
        // arguments are resolved by type from the container.
        MeditationsHowItWorksViewModel(
            navigationSource = it.elementAt(0, MeditationsHowItWorksNavigationSource::class),
            infoVideoBusinessEventSubscriber = get(),
            disableHowItWorksUseCase = get(),
            maxWatchVideoIndexUseCase = get(),
            meditationsHowItWorksAnalyticsSender = get()
        )
    }

    factory<MeditationsFaqViewModel> {
        // Both arguments are resolved by type from the container: the FAQ use case and its
        // analytics sender, each built new for this view model.
        MeditationsFaqViewModel(
            getMeditationFaqDataUseCase = get(),
            analyticsSender = get()
        )
    }

    factory<MeditationsCheatViewModel> {
        // Receives its own MeditationsHowItWorksRepository instance. Its state still ends up in
        // the shared meditations preferences through the storage binding.
        MeditationsCheatViewModel(
            howItWorksRepository = get()
        )
    }

    // NoWiFi
    factory<MeditationsNoWiFiViewModel> {
        // manageMeditationsDataUseCase and networkUtil are resolved by type from the container,
        // like every other argument here.
        MeditationsNoWiFiViewModel(
            networkUtil = get(),
            manageMeditationsDataUseCase = get(),
            isMeditationCategoriesCachedUseCase = get(),
            userIdProvider = get(),
            dispatcherProvider = get(),
            meditationsNoWiFiAnalyticsSender = get()
        )
    }

    factory<MeditationCategoryViewModel> {
        // Expects the category id as an Int at parameter index 0. For example, parametersOf(3)
        // opens category 3, and a non-Int value fails resolution.
        MeditationCategoryViewModel(
            categoryId = it.elementAt<Int>(0, Int::class),
            subscribeMeditationsCategoriesUseCase = get(),
            setMeditationActivityOpenedTimeUseCase = get(),
            timeProvider = get(),
            isMeditationActivityAvailableUseCase = get()
        )
    }

    factory<MeditationViewModel> {
        // The activity id is parameter 0 and must be an Int. The playing-time and completion use
        // cases both write through MeditationProgressRepository.
        MeditationViewModel(
            activityId = it.elementAt<Int>(0, Int::class),
            getMeditationActivityUseCase = get(),
            saveMeditationActivityPlayingTimeUseCase = get(),
            setMeditationActivityAsCompletedUseCase = get(),
            meditationAnalyticsSender = get(),
            meditationTimeManager = get()
        )
    }

    factory<MeditationRateViewModel> {
        // Reads the meditation id from parameter index 0, the same way MeditationViewModel reads
        // its activity id.
        MeditationRateViewModel(
            meditationId = it.elementAt<Int>(0, Int::class),
            getMeditationActivityUseCase = get(),
            meditationRateAnalyticsSender = get()
        )
    }

    // Parameter order is fixed: the Int rating at index 0, then the String meditation name
    // at index 1. Swapping them at the call site fails resolution.
    factory<MeditationFeedbackViewModel> {
        MeditationFeedbackViewModel(
            rating = it.elementAt<Int>(0, Int::class),
            meditationName = it.elementAt<String>(1, String::class),
            meditationFeedbackAnalyticsSender = get()
        )
    }

    // Video Loader
    factory<VideoLoader>(named("MEDITATIONS_VIDEO_LOADER")) {
        // Combines the shared meditations download manager with a storage loader resolved by type.
        // The loader is then consumed by VideoDownloadUseCase under its own name.
        VideoLoader(
            videoDownloadManager = get(named("MEDITATIONS_VIDEO_DOWNLOAD_MANAGER")),
            storageMediaLoader = get()
        )
    }

    factory<GetVideoInfoUseCase>(named("MEDITATIONS_HOW_IT_WORKS_VIDEO_DOWNLOAD")) {
        // This name is shared with VideoDownloadUseCase below. The two different types keep the
        // definitions apart. Both use the same named repository and the same single download
        // manager.
        GetVideoInfoUseCase(
            repository = get(named("MEDITATIONS_HOW_IT_WORKS_REPOSITORY")),
            videoDownloadManager = get(named("MEDITATIONS_VIDEO_DOWNLOAD_MANAGER")),
            storageMediaLoader = get()
        )
    }

    factory<VideoDownloadUseCase>(named("MEDITATIONS_HOW_IT_WORKS_VIDEO_DOWNLOAD")) {
        // Downloads go through the named VideoLoader, so they reuse the same download manager
        // single that the info and is-downloaded use cases query.
        VideoDownloadUseCase(
            videoLoader = get(named("MEDITATIONS_VIDEO_LOADER")),
            repository = get(named("MEDITATIONS_HOW_IT_WORKS_REPOSITORY"))
        )
    }

    factory<IsVideoInfoDownloadedUseCase>(named("MEDITATIONS_HOW_IT_WORKS_IS_VIDEO_DOWNLOADED")) {
        // Because it uses the same single download manager, the downloaded state seen here
        // reflects downloads started by VideoDownloadUseCase.
        IsVideoInfoDownloadedUseCase(
            videoDownloadManager = get(named("MEDITATIONS_VIDEO_DOWNLOAD_MANAGER")),
            repository = get(named("MEDITATIONS_HOW_IT_WORKS_REPOSITORY"))
        )
    }

    // Category
    factory<MeditationsDisableHowItWorksUseCase> {
        // Disables how-it-works through the how-it-works repository.
        // SubscribeMeditationsHowItWorksEnabledUseCase observes that same repository type, backed
        // by the shared preferences.
        MeditationsDisableHowItWorksUseCase(howItWorksRepository = get())
    }

    factory<SubscribeMeditationsHowItWorksEnabledUseCase> {
        SubscribeMeditationsHowItWorksEnabledUseCase(meditationsHowItWorksRepository = get())
    }

    factory<MeditationsCategoriesUseCase> {
        // Each argument is resolved by type. userPurchasesUseCase and
        // meditationAvailableCategoriesUseCase are looked up in the container.
        MeditationsCategoriesUseCase(
            meditationsCategoryRepository = get(),
            userPurchasesUseCase = get(),
            meditationAvailableCategoriesUseCase = get()
        )
    }

    // Faq
    factory<GetMeditationFaqDataUseCase> {
        GetMeditationFaqDataUseCase(
            repository = get()
        )
    }

    // NoWiFi
    factory<IsMeditationCategoriesCachedUseCase> {
        // Checks caching through the category repository, whose DAO is the shared single.
        IsMeditationCategoriesCachedUseCase(
            meditationsCategoryRepository = get()
        )
    }

    // Meditation
    factory<GetMeditationActivityUseCase> {
        // Reads activities through MeditationRepository, which is backed by the same DAO as the
        // progress repository.
        GetMeditationActivityUseCase(
            meditationRepository = get()
        )
    }

    // Time
    factory<SetMeditationActivityOpenedTimeUseCase> {
        // This and the next two use cases each get a new MeditationProgressRepository. All three
        // share the single DAO and the single reset-flag store.
        SetMeditationActivityOpenedTimeUseCase(
            meditationProgressRepository = get()
        )
    }

    factory<SetMeditationActivityPlayingTimeUseCase> {
        SetMeditationActivityPlayingTimeUseCase(
            meditationProgressRepository = get()
        )
    }

    factory<SetMeditationActivityAsCompletedUseCase> {
        SetMeditationActivityAsCompletedUseCase(
            meditationProgressRepository = get()
        )
    }

    // Hls
    factory<MeditationHlsUseCase> {
        // hlsDataSource is looked up by its parameter type in the container.
        MeditationHlsUseCase(hlsDataSource = get())
    }

    // Observe Launched Meditations
    factory<SubscribeMeditationsLaunchedActivitiesUseCase> {
        // Built from the same three kinds of dependency as MeditationsCategoriesUseCase, with a
        // new instance of each.
        SubscribeMeditationsLaunchedActivitiesUseCase(
            meditationsCategoryRepository = get(),
            userPurchasesUseCase = get(),
            meditationAvailableCategoriesUseCase = get(),
        )
    }

    factory<MaxWatchVideoIndexUseCase> {
        // The item store under this name is a factory. Each new use case therefore gets its own
        // HeapItemStore that starts at 0 and is not shared with any other lookup.
        MaxWatchVideoIndexUseCase(maxWatchedVideoIndexItemStore = get(named("MEDITATIONS_STORY_ITEM_STORE")))
    }

    factory<IsMeditationActivityAvailableUseCase> {
        // All four dependencies are resolved by type, and meditationsCategoriesUseCase comes from
        // the factory above.
        IsMeditationActivityAvailableUseCase(
            meditationsCategoriesUseCase = get(),
            hasActivePurchasesUseCase = get(),
            getLoginStatusUseCase = get(),
            hasMeditationAddonUseCase = get()
        )
    }

    factory<SyncMeditationProgressUseCase> {
        // The qualifier must match the one on the runner single below. Otherwise, because generic
        // type arguments are erased, Koin cannot tell this runner apart from any other
        // SingleFlightRunner.
        SyncMeditationProgressUseCase(
            syncRunner = get<SingleFlightRunner<Result<Unit, Failure>>>(
                qualifier = named<SingleFlightRunnerQualifier.MeditationProgressSyncRunner>()
            )
        )
    }

    // Runs the progress sync at most once at a time on the app scope
    single<SingleFlightRunner<Result<Unit, Failure>>>(
        qualifier = named<SingleFlightRunnerQualifier.MeditationProgressSyncRunner>()
    ) {
        // The task lambda calls get when it runs, not when the runner is built. So each sync run
        // resolves a new MeditationProgressRepository factory instance.
        SingleFlightRunner(
            appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE")),
            task = { get<MeditationProgressRepository>().sync() }
        )
    }

    single<ItemStore<Boolean>>(qualifier = named<MeditationsQualifier.MeditationProgressNeedResetFlag>()) {
        // As a single, this store is handed to every MeditationProgressRepositoryImpl, so a flag
        // set through one repository is read by the others. It is keyed as ItemStore plus this
        // qualifier. Only the qualifier separates it from the ItemStore<Int> binding at the end.
        HeapItemStore()
    }

    factory {
        // No type is given, so the factory is registered under ResetMeditationProgressUseCase
        // itself.
        ResetMeditationProgressUseCase(
            meditationProgressRepository = get()
        )
    }

    // Storages
    single<KeyValueStoreApi>(named("MEDITATIONS_SHARED_PREFERENCES_QUALIFIER")) {
        // A single over the meditations preferences. Both storages below write through this one
        // instance.
        KeyValueStoreApiImpl(
            preferences = SharedPreferencesQualifier.getMeditationsPref(androidContext()),
            dispatcherProvider = get()
        )
    }

    factory<MeditationsHowItWorksStorage> {
        // Reads and writes through the shared meditations key-value store, not a store of its own.
        MeditationsHowItWorksStorageImpl(
            storeApi = get(named("MEDITATIONS_SHARED_PREFERENCES_QUALIFIER"))
        )
    }

    factory<MeditationProgressStorage> {
        // Progress storage uses the same key-value store as how-it-works storage, so both keep
        // their values in the same meditations preferences.
        MeditationProgressStorageImpl(
            storeApi = get(named("MEDITATIONS_SHARED_PREFERENCES_QUALIFIER"))
        )
    }

    // Analytics
    factory<MeditationRateAnalyticsSender> {
        // Each analytics sender is a new factory instance, and its logger is resolved by type.
        MeditationRateAnalyticsSenderImpl(
            analyticsLogger = get()
        )
    }

    factory<MeditationFeedbackAnalyticsSender> {
        MeditationFeedbackAnalyticsSenderImpl(
            analyticsLogger = get()
        )
    }

    // Meditation Main Analytics
    factory<MeditationsMainAnalyticsSender> {
        // Unlike the other senders, it also receives the app-wide coroutine scope and a dispatcher
        // provider.
        MeditationsMainAnalyticsSenderImpl(
            analyticsLogger = get(),
            addonAnalyticsDataUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get()
        )
    }

    // Meditation How It Works Analytics
    factory<MeditationsHowItWorksAnalyticsSender> {
        MeditationsHowItWorksAnalyticsSenderImpl(
            analyticsLogger = get()
        )
    }

    // Meditation Faq Analytics
    factory<MeditationsFaqAnalyticsSender> {
        MeditationsFaqAnalyticsSenderImpl(
            analyticsLogger = get()
        )
    }

    // Meditation Analytics
    factory<MeditationAnalyticsSender> {
        MeditationAnalyticsSenderImpl(
            analyticsLogger = get()
        )
    }

    // Meditation NoWiFi Analytics
    factory<MeditationsNoWiFiAnalyticsSender> {
        MeditationsNoWiFiAnalyticsSenderImpl(
            analyticsLogger = get()
        )
    }

    // VideoLoader
    single<VideoDownloadManager>(named("MEDITATIONS_VIDEO_DOWNLOAD_MANAGER")) {
        // A single, so VideoLoader, GetVideoInfoUseCase and IsVideoInfoDownloadedUseCase all share
        // one manager and one download directory path. The relative path is passed as is, and how
        // it is resolved to real storage is left to VideoDownloadManagerImpl.
        VideoDownloadManagerImpl(
            fileProvider = get(),
            videoApi = get(named("DEFAULT_VIDEO_API")),
            dispatcherProvider = get(),
            downloadDirectoryPath = "video_assets/meditations"
        )
    }

    // A new time manager is built for each MeditationViewModel, using a ticker resolved by type.
    factory<MeditationTimeManager> { MeditationTimeManager(timeTicker = get()) }

    // Router
    factory<MeditationsInternalRouter> {
        // The caller must pass a NavController at index 0. It is forwarded to the definition that
        // builds the wrapper.
        MeditationsInternalRouterImpl(
            wrapper = get {
                // The lambda given to get takes no parameters, so it refers to the router
                // factory's own parameters. The NavController is re-wrapped for the wrapper's
                // definition.
                parametersOf(
                    it.elementAt<NavController>(0, NavController::class)
                )
            }
        )
    }
    // A factory, unlike the reset-flag store. Every lookup builds a new store starting at 0, so
    // values stored through one instance are not seen by another.
    factory<ItemStore<Int>>(named("MEDITATIONS_STORY_ITEM_STORE")) {
        HeapItemStore(0)
    }
}
