/*
 * Registers the intimate-age feature's whole object graph with Koin, from Retrofit API proxies
 * through network data sources, storages, repositories and use cases up to the screen view models,
 * analytics senders and navigation helpers. View models and a few helpers take runtime arguments
 * through parametersOf, which are matched by position. All other dependencies are resolved by
 * type, or by a string or typed qualifier where one type has several definitions. Repositories,
 * storages and use cases are factories, so every injection builds a new object. The state they
 * share therefore lives only in the singles: the feature key-value store, the item stores, the two
 * API proxies, the story download manager and the questions assets provider. Story videos get
 * their own chain of qualified beans (download manager, loader, use cases, repository, loader
 * strategy), which must all name each other with matching strings.
 */
package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController
import com.fensanix.kegel.api.VideoApi
import com.fensanix.kegel.common.itemstore.HeapItemStore
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.core.intimateage.domain.model.measurement.IntimateAgeMeasurementProgressResult
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeQuestionnaire
import com.fensanix.kegel.core.intimateage.domain.model.sync.IntimateAgeDataSyncState
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.core.intimateage.domain.repository.common.IntimateAgeRepresentationRepository
import com.fensanix.kegel.core.intimateage.domain.repository.measurement.IntimateAgeMeasurementProgressRepository
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapRepository
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import com.fensanix.kegel.core.intimateage.domain.repository.recount.IntimateAgeRecountStateStatusRepository
import com.fensanix.kegel.core.intimateage.domain.repository.reset.IntimateAgeDataRepository
import com.fensanix.kegel.core.intimateage.domain.repository.stage.IntimateAgeProgressStageRepository
import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.core.intimateage.domain.repository.sync.IntimateAgeDataSyncRepository
import com.fensanix.kegel.core.intimateage.domain.repository.userage.IntimateAgeUserAgeRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.InvalidateIntimateAgeStoryVideoUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.measurement.CompleteIntimateAgeMeasurementProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapWatchedStepUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.ResetRecapProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recount.MarkRecountStateShownUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recount.ResetRecountStateUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.reset.IntimateAgeResetProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.survey.CompleteIntimateAgeSurveyUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.survey.ResetIntimateAgeSurveyProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.sync.SyncIntimateAgeDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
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
import com.fensanix.kegel.feature.intimateage.age.data.repository.IntimateAgeUserAgeRepositoryImpl
import com.fensanix.kegel.feature.intimateage.age.data.storage.IntimateAgeUserAgeStorage
import com.fensanix.kegel.feature.intimateage.age.data.storage.IntimateAgeUserAgeStorageImpl
import com.fensanix.kegel.feature.intimateage.analyz.analytics.IntimateAgeAnalyzingAnalyticsSender
import com.fensanix.kegel.feature.intimateage.analyz.analytics.IntimateAgeAnalyzingAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.analyz.presentation.IntimateAgeAnalyzingViewModel
import com.fensanix.kegel.feature.intimateage.analyz.presentation.viewmodel.IntimateAgeAnalyzingTimerViewModel
import com.fensanix.kegel.feature.intimateage.common.analytics.PoorInternetIntimateAgeAnalyticsManager
import com.fensanix.kegel.feature.intimateage.common.analytics.PoorInternetIntimateAgeAnalyticsManagerImpl
import com.fensanix.kegel.feature.intimateage.common.data.api.service.IntimateAgeApi
import com.fensanix.kegel.feature.intimateage.common.data.datasource.IntimateAgeNetworkDataSource
import com.fensanix.kegel.feature.intimateage.common.data.datasource.IntimateAgeNetworkDataSourceImpl
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.intimateage.common.data.model.IntimateAgeProgressStageDto
import com.fensanix.kegel.feature.intimateage.common.data.repository.IntimateAgeDataRepositoryImpl
import com.fensanix.kegel.feature.intimateage.common.data.repository.IntimateAgeDataSyncRepositoryImpl
import com.fensanix.kegel.feature.intimateage.common.data.repository.IntimateAgeProgressStageRepositoryImpl
import com.fensanix.kegel.feature.intimateage.common.data.repository.IntimateAgeRepresentationRepositoryImpl
import com.fensanix.kegel.feature.intimateage.common.data.repository.IntimateAgeStoryVideoRepositoryImpl
import com.fensanix.kegel.feature.intimateage.common.data.storage.IntimateAgeStorage
import com.fensanix.kegel.feature.intimateage.common.data.storage.IntimateAgeStorageImpl
import com.fensanix.kegel.feature.intimateage.common.domain.repository.IntimateAgeStoryVideoRepository
import com.fensanix.kegel.feature.intimateage.common.domain.usecase.IntimateAgePreloadStoryVideoUseCase
import com.fensanix.kegel.feature.intimateage.common.domain.usecase.SyncIntimateAgeProgressStageUseCase
import com.fensanix.kegel.feature.intimateage.common.navigation.handlers.IntimateAgeFeatureScreenHandler
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouterImpl
import com.fensanix.kegel.feature.intimateage.common.presentation.IntimateAgeTimerViewModel
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.intro.analytics.IntimateAgeIntroAnalyticsSender
import com.fensanix.kegel.feature.intimateage.intro.analytics.IntimateAgeIntroAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.intro.presentation.IntimateAgeIntroStoriesViewModel
import com.fensanix.kegel.feature.intimateage.introquiz.analytics.IntimateAgeIntroQuizAnalyticsSender
import com.fensanix.kegel.feature.intimateage.introquiz.analytics.IntimateAgeIntroQuizAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.introquiz.presentation.IntimateAgeIntroQuizViewModel
import com.fensanix.kegel.feature.intimateage.main.analytics.IntimateAgeMainAnalyticsSender
import com.fensanix.kegel.feature.intimateage.main.analytics.IntimateAgeMainAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.main.presentation.IntimateAgeMainViewModel
import com.fensanix.kegel.feature.intimateage.measurement.analytics.IntimateAgeMeasurementAnalyticsSender
import com.fensanix.kegel.feature.intimateage.measurement.analytics.IntimateAgeMeasurementAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.measurement.analytics.IntimateAgeTakeMeasurementIntroAnalyticsSender
import com.fensanix.kegel.feature.intimateage.measurement.analytics.IntimateAgeTakeMeasurementIntroAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.measurement.data.repository.IntimateAgeMeasurementProgressRepositoryImpl
import com.fensanix.kegel.feature.intimateage.measurement.data.storage.IntimateAgeMeasurementStorage
import com.fensanix.kegel.feature.intimateage.measurement.data.storage.IntimateAgeMeasurementStorageImpl
import com.fensanix.kegel.feature.intimateage.measurement.domain.usecase.IntimateAgeMeasurementProgressResultUseCase
import com.fensanix.kegel.feature.intimateage.measurement.presentation.IntimateAgeTakeMeasurementIntroViewModel
import com.fensanix.kegel.feature.intimateage.measurement.ui.model.IntimateAgeMeasureSourceArg
import com.fensanix.kegel.feature.intimateage.recap.available.analytics.IntimateAgeRecapAvailableAnalyticsSender
import com.fensanix.kegel.feature.intimateage.recap.available.analytics.IntimateAgeRecapAvailableAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.recap.available.data.repository.IntimateAgeRecapStatusStepRepositoryImpl
import com.fensanix.kegel.feature.intimateage.recap.available.data.storage.IntimateAgeRecapStatusStepStorage
import com.fensanix.kegel.feature.intimateage.recap.available.data.storage.IntimateAgeRecapStatusStepStorageImpl
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.GetAvailableRecapStepUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.MarkRecapStepShownUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.presentation.fourteen.IntimateAgeRecapFourteenDaysAvailableViewModel
import com.fensanix.kegel.feature.intimateage.recap.available.presentation.seven.IntimateAgeRecapSevenDaysAvailableViewModel
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.feature.intimateage.recap.common.data.repository.IntimateAgeRecapRepositoryImpl
import com.fensanix.kegel.feature.intimateage.recap.common.data.storage.IntimateAgeRecapDataStorage
import com.fensanix.kegel.feature.intimateage.recap.common.data.storage.IntimateAgeRecapDataStorageImpl
import com.fensanix.kegel.feature.intimateage.recap.common.ui.model.IntimateAgeRecapStoryTypeArg
import com.fensanix.kegel.feature.intimateage.recap.story.analytics.IntimateAgeRecapStoryAnalyticsSender
import com.fensanix.kegel.feature.intimateage.recap.story.analytics.IntimateAgeRecapStoryAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.IntimateAgeRecapStoryViewModel
import com.fensanix.kegel.feature.intimateage.recountavailable.analytics.sender.IntimateAgeRecountAvailableAnalyticsSender
import com.fensanix.kegel.feature.intimateage.recountavailable.analytics.sender.IntimateAgeRecountAvailableAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.recountavailable.data.repository.IntimateAgeRecountStateStatusRepositoryImpl
import com.fensanix.kegel.feature.intimateage.recountavailable.data.storage.IntimateAgeRecountStateStatusStorage
import com.fensanix.kegel.feature.intimateage.recountavailable.data.storage.IntimateAgeRecountStateStatusStorageImpl
import com.fensanix.kegel.feature.intimateage.recountavailable.presentation.IntimateAgeRecountAvailableViewModel
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin
import com.fensanix.kegel.feature.intimateage.stories.analytics.IntimateAgeStoryAnalyticsSender
import com.fensanix.kegel.feature.intimateage.stories.analytics.IntimateAgeStoryAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.stories.data.IntimateAgeStoryVideoApiLoaderStrategy
import com.fensanix.kegel.feature.intimateage.stories.data.api.IntimateAgeStoryVideoApi
import com.fensanix.kegel.feature.intimateage.stories.data.datasource.IntimateAgeStoryVideoNetworkDataSource
import com.fensanix.kegel.feature.intimateage.stories.data.datasource.IntimateAgeStoryVideoNetworkDataSourceImpl
import com.fensanix.kegel.feature.intimateage.stories.domain.usecase.SubscribeIntimateAgeStoryInfoEventUseCase
import com.fensanix.kegel.feature.intimateage.stories.presentation.IntimateAgeStoryViewModel
import com.fensanix.kegel.feature.intimateage.stories.ui.model.IntimateAgeIntroStoriesOrigin
import com.fensanix.kegel.feature.intimateage.survey.analytics.IntimateAgeSurveyAnalyticsSender
import com.fensanix.kegel.feature.intimateage.survey.analytics.IntimateAgeSurveyAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.survey.assets.IntimateAgeQuestionsAssetsProvider
import com.fensanix.kegel.feature.intimateage.survey.assets.IntimateAgeQuestionsAssetsProviderImpl
import com.fensanix.kegel.feature.intimateage.survey.data.model.IntimateAgeSurveyAnswerStateDto
import com.fensanix.kegel.feature.intimateage.survey.data.repository.IntimateAgeSurveyRepositoryImpl
import com.fensanix.kegel.feature.intimateage.survey.data.storage.IntimateAgeSurveyStorage
import com.fensanix.kegel.feature.intimateage.survey.data.storage.IntimateAgeSurveyStorageImpl
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeFinishSurveyUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyAnswerUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyProgressUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyQuestionsUseCase
import com.fensanix.kegel.feature.intimateage.survey.navigation.controller.IntimateAgeSurveyNavigationController
import com.fensanix.kegel.feature.intimateage.survey.navigation.controller.IntimateAgeSurveyNavigationControllerImpl
import com.fensanix.kegel.feature.intimateage.survey.navigation.handler.IntimateAgeSurveyNavigationHandler
import com.fensanix.kegel.feature.intimateage.survey.presentation.age.IntimateAgeSurveyAgeViewModel
import com.fensanix.kegel.feature.intimateage.survey.presentation.age.processor.AgeInputProcessor
import com.fensanix.kegel.feature.intimateage.survey.presentation.options.IntimateAgeSurveyOptionsViewModel
import com.fensanix.kegel.feature.intimateage.survey.presentation.scale.IntimateAgeSurveyScaleViewModel
import com.fensanix.kegel.feature.intimateage.survey.ui.consent.presentation.IntimateAgeSurveyConsentViewModel
import com.fensanix.kegel.feature.intimateage.surveyanswer.analytics.IntimateAgeSurveyAnswerAnalyticsSender
import com.fensanix.kegel.feature.intimateage.surveyanswer.analytics.IntimateAgeSurveyAnswerAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.surveyanswer.presentation.IntimateAgeSurveyAnswerViewModel
import com.fensanix.kegel.feature.intimateage.timercongrats.analytics.IntimateAgeTimerCongratsAnalyticsSender
import com.fensanix.kegel.feature.intimateage.timercongrats.analytics.IntimateAgeTimerCongratsAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.timercongrats.presentation.IntimateAgeTimerCongratsViewModel
import com.fensanix.kegel.feature.intimateage.unlock.analytics.IntimateAgeUnlockTwentyOneDaysCongratsAnalyticsSender
import com.fensanix.kegel.feature.intimateage.unlock.analytics.IntimateAgeUnlockTwentyOneDaysCongratsAnalyticsSenderImpl
import com.fensanix.kegel.feature.intimateage.unlock.presentation.IntimateAgeUnlockTwentyOneDaysCongratsViewModel
import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.qualifier.info.StoryEndBehaviorQualifier
import com.fensanix.kegel.framework.di.qualifier.intimateage.IntimateAgeItemStoreQualifier
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.VideoDownloadManagerImpl
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.views.poorinternet.PoorInternetView
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The module takes effect only once it is passed to Koin. Koin checks a string qualifier only when
 * a bean is first resolved, so a misspelled name here or at a lookup fails at that moment, not at
 * startup.
 */
val intimateAgeModule: Module = module {
  // Runtime arguments are read from the parametersOf values in order, so the caller must pass the
  // entry point argument first. Each of the six get() calls is resolved from the type of the
  // matching constructor parameter.
  viewModel { (entryPointArg: IntimateAgeFeatureEntryPointArg) ->
    IntimateAgeIntroStoriesViewModel(
      entryPointArg,
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
    )
  }

  // The qualifier keeps this definition apart from any other VideoInfoStoryViewModel, so callers
  // must ask for INTIMATE_AGE_STORY_VIEW_MODEL and pass a prefetch strategy. The use cases it
  // pulls in are the INTIMATE_AGE_STORY_* ones below, which all share the story download manager.
  // That ties its playback and download checks to the same directory.
  viewModel<VideoInfoStoryViewModel>(named("INTIMATE_AGE_STORY_VIEW_MODEL")) { (prefetchStrategy: DownloadVideoPrefetchStrategy) ->
    VideoInfoStoryViewModel(
      featureSource = VideoInfoSource.IntimateAgeStory,
      getVideoInfoUseCase = get<GetVideoInfoUseCase>(named("INTIMATE_AGE_STORY_VIDEO_DOWNLOAD")),
      videoDownloadUseCase = get<VideoDownloadUseCase>(named("INTIMATE_AGE_STORY_VIDEO_DOWNLOAD")),
      isVideoInfoDownloadedUseCase = get<IsVideoInfoDownloadedUseCase>(named("INTIMATE_AGE_STORY_IS_VIDEO_DOWNLOADED")),
      downloadVideoPrefetchStrategy = prefetchStrategy,
      videoInfoStoryPlayingRuleStrategy = get(named("DEFAULT_VIDEO_PLAYING_RULE")),
      storyEndBehavior = get(named<StoryEndBehaviorQualifier.LoopLast>()),
      infoVideoBusinessEventPublisher = get(),
      dispatcherProvider = get(),
    )
  }

  // The caller must pass two values in this order: the entry point argument, then the stories
  // origin. In a different order the typed values are read at the wrong positions and resolution
  // fails.
  viewModel { (entryPointArg: IntimateAgeFeatureEntryPointArg, origin: IntimateAgeIntroStoriesOrigin) ->
    IntimateAgeStoryViewModel(
      entryPointArg,
      origin,
      get(),
      get(),
      get(),
      get(),
    )
  }

  // quizModeActive cannot be injected, so every caller must pass it as the second parametersOf
  // value, after the entry point argument.
  viewModel { (entryPointArg: IntimateAgeFeatureEntryPointArg, quizModeActive: Boolean) ->
    IntimateAgeIntroQuizViewModel(
      entryPointArg,
      quizModeActive,
      get(),
      get(),
      get(),
      get(),
    )
  }

  // The caller passes the entry point argument and then the measure source. The four remaining
  // dependencies are resolved by parameter type.
  viewModel { (entryPointArg: IntimateAgeFeatureEntryPointArg, source: IntimateAgeMeasureSourceArg) ->
    IntimateAgeTakeMeasurementIntroViewModel(
      entryPointArg,
      source,
      get(),
      get(),
      get(),
      get(),
    )
  }

  // Parameters are applied only when the view model is first created for its owner. An instance
  // kept by the ViewModelStore keeps the currentQuestionId it was built with, so each question
  // screen needs its own owner or key to get a new id.
  viewModel { (entryPointArg: IntimateAgeFeatureEntryPointArg, currentQuestionId: Int) ->
    IntimateAgeSurveyAgeViewModel(
      entryPointArg,
      currentQuestionId,
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
    )
  }

  // This uses the same argument pair as the age question screen, entry point then question id. It
  // takes five injected dependencies instead of six.
  viewModel { (entryPointArg: IntimateAgeFeatureEntryPointArg, currentQuestionId: Int) ->
    IntimateAgeSurveyOptionsViewModel(
      entryPointArg,
      currentQuestionId,
      get(),
      get(),
      get(),
      get(),
      get(),
    )
  }

  // The scale question screen takes the same entry point and question id pair, in the same order,
  // as the options screen above.
  viewModel { (entryPointArg: IntimateAgeFeatureEntryPointArg, currentQuestionId: Int) ->
    IntimateAgeSurveyScaleViewModel(
      entryPointArg,
      currentQuestionId,
      get(),
      get(),
      get(),
      get(),
      get(),
    )
  }

  // The consent screen needs only the entry point argument from the caller. Its two other
  // dependencies are resolved by type.
  viewModel { (entryPointArg: IntimateAgeFeatureEntryPointArg) ->
    IntimateAgeSurveyConsentViewModel(
      entryPointArg,
      get(),
      get(),
    )
  }

  // This view model takes no runtime arguments, so callers resolve it without parametersOf.
  viewModel {
    IntimateAgeSurveyAnswerViewModel(
      get(),
    )
  }

  // The timer congratulations screen needs no caller arguments. Both dependencies come from the
  // container.
  viewModel {
    IntimateAgeTimerCongratsViewModel(
      get(),
      get(),
    )
  }

  // This is a factory, not a viewModel definition, so every get() builds a new instance and no
  // ViewModelStore keeps it. Two holders never share one timer, and nothing here clears it when a
  // screen ends.
  factory {
    IntimateAgeTimerViewModel(
      get(),
      get(),
      get(),
    )
  }

  // The main screen has nine injected dependencies and no runtime arguments. Each get() follows
  // the type of the constructor parameter at its position.
  viewModel {
    IntimateAgeMainViewModel(
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
    )
  }

  // The seven-day recap screen takes the source argument from the caller. Its three dependencies
  // come from the container.
  viewModel { (source: IntimateAgeRecapAvailableSourceArg) ->
    IntimateAgeRecapSevenDaysAvailableViewModel(
      source,
      get(),
      get(),
      get(),
    )
  }

  // This takes the same single source argument type as the seven-day variant, but it is a separate
  // definition. Callers get the fourteen-day screen only by asking for this class.
  viewModel { (source: IntimateAgeRecapAvailableSourceArg) ->
    IntimateAgeRecapFourteenDaysAvailableViewModel(
      source,
      get(),
      get(),
      get(),
    )
  }

  // The caller must supply the unlock origin. The four other dependencies are resolved by type.
  viewModel { (origin: IntimateAgeUnlockOrigin) ->
    IntimateAgeUnlockTwentyOneDaysCongratsViewModel(
      origin,
      get(),
      get(),
      get(),
      get(),
    )
  }

  // This is a factory with no dependencies, so every injection, including the analyzing view model
  // below, gets its own new timer.
  factory {
    IntimateAgeAnalyzingTimerViewModel()
  }

  // Named arguments make each dependency explicit. appScope comes from the CoroutineScope
  // registered under APP_COROUTINE_SCOPE, not from the view model's own scope.
  viewModel {
    IntimateAgeAnalyzingViewModel(
      syncIntimateAgeDataUseCase = get(),
      intimateAgeUserAgeUseCase = get(),
      intimateAgeProgressStageUseCase = get(),
      resetRecountStateUseCase = get(),
      timerViewModel = get(),
      timeProvider = get(),
      getUserIdUseCase = get(),
      analyticsSender = get(),
      appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE")),
    )
  }
  // The caller's IntimateAgeRecapStoryTypeArg becomes storyType. Like the analyzing view model,
  // this one receives the APP_COROUTINE_SCOPE scope as appScope.
  viewModel { (source: IntimateAgeRecapStoryTypeArg) ->
    IntimateAgeRecapStoryViewModel(
      storyType = source,
      recapDataUseCase = get(),
      syncIntimateAgeDataUseCase = get(),
      recapWatchedStepUseCase = get(),
      intimateAgeProgressStageUseCase = get(),
      timeProvider = get(),
      appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE")),
      analyticsSender = get(),
    )
  }
  // The recount screen takes its origin from the caller and four dependencies from the container.
  viewModel { (source: IntimateAgeRecountOrigin) ->
    IntimateAgeRecountAvailableViewModel(
      source,
      get(),
      get(),
      get(),
      get(),
    )
  }

  // Analytics
  factory<IntimateAgeMainAnalyticsSender> { IntimateAgeMainAnalyticsSenderImpl(get(), get()) }
  // Every analytics sender from here to the recount sender is a factory, so each consumer gets its
  // own instance. The main and survey senders take two dependencies, and the others take one.
  factory<IntimateAgeRecapAvailableAnalyticsSender> { IntimateAgeRecapAvailableAnalyticsSenderImpl(get()) }
  factory<IntimateAgeRecapStoryAnalyticsSender> { IntimateAgeRecapStoryAnalyticsSenderImpl(get()) }
  factory<IntimateAgeIntroAnalyticsSender> { IntimateAgeIntroAnalyticsSenderImpl(get()) }
  factory<IntimateAgeStoryAnalyticsSender> { IntimateAgeStoryAnalyticsSenderImpl(get()) }
  factory<IntimateAgeIntroQuizAnalyticsSender> { IntimateAgeIntroQuizAnalyticsSenderImpl(get()) }
  factory<IntimateAgeTakeMeasurementIntroAnalyticsSender> { IntimateAgeTakeMeasurementIntroAnalyticsSenderImpl(get()) }
  factory<IntimateAgeMeasurementAnalyticsSender> { IntimateAgeMeasurementAnalyticsSenderImpl(get()) }
  factory<IntimateAgeTimerCongratsAnalyticsSender> { IntimateAgeTimerCongratsAnalyticsSenderImpl(get()) }
  // The survey sender is one of only two plain senders with two constructor dependencies.
  factory<IntimateAgeSurveyAnalyticsSender> { IntimateAgeSurveyAnalyticsSenderImpl(get(), get()) }
  factory<IntimateAgeSurveyAnswerAnalyticsSender> { IntimateAgeSurveyAnswerAnalyticsSenderImpl(get()) }
  factory<IntimateAgeUnlockTwentyOneDaysCongratsAnalyticsSender> { IntimateAgeUnlockTwentyOneDaysCongratsAnalyticsSenderImpl(get()) }
  factory<IntimateAgeAnalyzingAnalyticsSender> { IntimateAgeAnalyzingAnalyticsSenderImpl(get()) }
  // This is the only analytics definition that needs caller arguments. The caller passes the
  // PoorInternetView and then the IntimateAgeSource, in that order, and two more dependencies come
  // from the container.
  factory<PoorInternetIntimateAgeAnalyticsManager> { (view: PoorInternetView, source: PoorInternet.IntimateAgeSource) ->
    PoorInternetIntimateAgeAnalyticsManagerImpl(
      view,
      source,
      get(),
      get(),
    )
  }
  // The recount sender follows the same one-dependency factory pattern as the senders above.
  factory<IntimateAgeRecountAvailableAnalyticsSender> { IntimateAgeRecountAvailableAnalyticsSenderImpl(get()) }

  // This loader is bound to the story download manager through its qualifier. It is shared by name
  // with VideoDownloadUseCase and the preload use case, so both download through the same manager
  // and directory.
  factory<VideoLoader>(named("INTIMATE_AGE_STORY_VIDEO_LOADER")) {
    VideoLoader(
      videoDownloadManager = get(named("INTIMATE_AGE_STORY_DOWNLOAD_MANAGER")),
      storageMediaLoader = get(),
    )
  }

  // The qualifier string matches the VideoDownloadUseCase below. Koin keys definitions on type
  // plus qualifier, so the two do not clash, but a lookup must name both the type and the string.
  factory<GetVideoInfoUseCase>(named("INTIMATE_AGE_STORY_VIDEO_DOWNLOAD")) {
    GetVideoInfoUseCase(
      repository = get<InfoVideoRepository>(named("INTIMATE_AGE_STORY_REPOSITORY")),
      videoDownloadManager = get(named("INTIMATE_AGE_STORY_DOWNLOAD_MANAGER")),
      storageMediaLoader = get(),
    )
  }

  // This pairs the story loader with the story repository. The prefetch strategy below depends on
  // this exact qualifier.
  factory<VideoDownloadUseCase>(named("INTIMATE_AGE_STORY_VIDEO_DOWNLOAD")) {
    VideoDownloadUseCase(
      videoLoader = get(named("INTIMATE_AGE_STORY_VIDEO_LOADER")),
      repository = get<InfoVideoRepository>(named("INTIMATE_AGE_STORY_REPOSITORY")),
    )
  }

  // This uses its own qualifier string, unlike the two use cases above. The story view model asks
  // for INTIMATE_AGE_STORY_IS_VIDEO_DOWNLOADED here.
  factory<IsVideoInfoDownloadedUseCase>(named("INTIMATE_AGE_STORY_IS_VIDEO_DOWNLOADED")) {
    IsVideoInfoDownloadedUseCase(
      videoDownloadManager = get(named("INTIMATE_AGE_STORY_DOWNLOAD_MANAGER")),
      repository = get<InfoVideoRepository>(named("INTIMATE_AGE_STORY_REPOSITORY")),
    )
  }
  // Domain
  factoryOf(::IntimateAgeProgressStageUseCase)
  // factoryOf resolves every constructor parameter by type and builds a new use case on each
  // request. The same holds for every factoryOf line below.
  factoryOf(::SyncIntimateAgeProgressStageUseCase)
  factoryOf(::SubscribeIntimateAgeStoryInfoEventUseCase)
  factoryOf(::IntimateAgeDontWantToFindOutUseCase)
  factoryOf(::IntimateAgeVibroTrainingUseCase)
  // This is written out rather than declared with factoryOf because videoLoader needs the story
  // loader's qualifier. The repository is still resolved by its parameter type alone.
  factory<IntimateAgePreloadStoryVideoUseCase> {
    IntimateAgePreloadStoryVideoUseCase(
      repository = get(),
      videoLoader = get<VideoLoader>(named("INTIMATE_AGE_STORY_VIDEO_LOADER")),
    )
  }
  // These four survey use cases are built per request. Any state they share must come from the
  // survey repository's single item stores.
  factoryOf(::IntimateAgeSurveyQuestionsUseCase)
  factoryOf(::IntimateAgeSurveyProgressUseCase)
  factoryOf(::IntimateAgeSurveyAnswerUseCase)
  factoryOf(::IntimateAgeFinishSurveyUseCase)
  // Completing and resetting survey progress are separate use cases, both built fresh on each
  // request.
  factoryOf(::CompleteIntimateAgeSurveyUseCase)
  factoryOf(::ResetIntimateAgeSurveyProgressUseCase)
  // The measurement use cases reach results through the measurement repository, which shares the
  // MeasurementProgressResult item store.
  factoryOf(::CompleteIntimateAgeMeasurementProgressUseCase)
  factoryOf(::IntimateAgeMeasurementProgressResultUseCase)
  // The progress reset use case is built per request like the others.
  factoryOf(::IntimateAgeResetProgressUseCase)
  // These recap and recount use cases share state only through the recap and recount repositories'
  // item stores.
  factoryOf(::GetAvailableRecapStepUseCase)
  factoryOf(::MarkRecapStepShownUseCase)
  factoryOf(::MarkRecountStateShownUseCase)
  factoryOf(::ResetRecountStateUseCase)
  factoryOf(::IntimateAgeRecapWatchedStepUseCase)
  factoryOf(::ResetRecapProgressUseCase)
  factoryOf(::IntimateAgeRecapDataUseCase)
  // The user age and data sync use cases are also per-request factories.
  factoryOf(::IntimateAgeUserAgeUseCase)
  factoryOf(::SyncIntimateAgeDataUseCase)
  // Domain
  factoryOf(::InvalidateIntimateAgeStoryVideoUseCase)
  // Data
  single<IntimateAgeApi> {
    // The feature API uses the Retrofit instance registered under
    // USER_PROGRESS_KOTLINX_SERIALIZATION. Being a single, the proxy is created once on first
    // request and shared by every network data source.
    get<Retrofit>(named("USER_PROGRESS_KOTLINX_SERIALIZATION"))
      .create(IntimateAgeApi::class.java)
  }
  // Story video endpoints go through a different Retrofit instance, RETROFIT_VIDEO_DEFAULT, from
  // the progress API above.
  single<IntimateAgeStoryVideoApi> {
    get<Retrofit>(named("RETROFIT_VIDEO_DEFAULT"))
      .create(IntimateAgeStoryVideoApi::class.java)
  }

  // INTIMATE_AGE_STORY_VIDEO_STRATEGY names both this bean and the InfoVideoApiLoaderStrategy
  // below. The requested type decides which one a lookup gets.
  factory<DownloadVideoPrefetchStrategy>(named("INTIMATE_AGE_STORY_VIDEO_STRATEGY")) {
    DownloadVideoPrefetchStrategyImpl(
      videoDownloadUseCase = get(named("INTIMATE_AGE_STORY_VIDEO_DOWNLOAD")),
    )
  }

  // The loader strategy and IntimateAgeStoryVideoRepositoryImpl share the InfoVideoResponse item
  // store, so a response cached by one is visible to the other.
  factory<InfoVideoApiLoaderStrategy>(named("INTIMATE_AGE_STORY_VIDEO_STRATEGY")) {
    IntimateAgeStoryVideoApiLoaderStrategy(
      networkDataSource = get(),
      videoResponseItemStore = get(named<IntimateAgeItemStoreQualifier.InfoVideoResponse>()),
    )
  }

  // There is one key-value store per container for the whole feature. Every storage below reaches
  // it through the INTIMATE_AGE_FEATURE qualifier, so they all read and write the same backing
  // preferences.
  single<KeyValueStoreApi>(named("INTIMATE_AGE_FEATURE")) {
    // androidContext() throws unless Koin was started with an Android context. Because this is a
    // single, that happens on first resolution.
    KeyValueStoreApiImpl(
      SharedPreferencesQualifier.getIntimateAgePref(androidContext()),
      get(),
    )
  }

  // Each storage is a new object per injection, but all of them wrap the shared
  // INTIMATE_AGE_FEATURE store. Their persisted data is therefore shared, not per instance.
  factory<IntimateAgeStorage> {
    IntimateAgeStorageImpl(
      storeApi = get(named("INTIMATE_AGE_FEATURE")),
      jsonHolder = get(),
    )
  }
  // The survey storage wraps the same shared store and JSON holder as the general storage.
  factory<IntimateAgeSurveyStorage> {
    IntimateAgeSurveyStorageImpl(
      storeApi = get(named("INTIMATE_AGE_FEATURE")),
      jsonHolder = get(),
    )
  }
  // The measurement storage follows the same pattern, the shared store plus the JSON holder.
  factory<IntimateAgeMeasurementStorage> {
    IntimateAgeMeasurementStorageImpl(
      storeApi = get(named("INTIMATE_AGE_FEATURE")),
      jsonHolder = get(),
    )
  }
  // This storage receives no jsonHolder, unlike the JSON-based storages around it. The same is
  // true of the recount storage below.
  factory<IntimateAgeRecapStatusStepStorage> {
    IntimateAgeRecapStatusStepStorageImpl(
      storeApi = get(named("INTIMATE_AGE_FEATURE")),
    )
  }
  factory<IntimateAgeRecountStateStatusStorage> {
    IntimateAgeRecountStateStatusStorageImpl(
      storeApi = get(named("INTIMATE_AGE_FEATURE")),
    )
  }

  // Recap data storage again uses both the shared store and the JSON holder.
  factory<IntimateAgeRecapDataStorage> {
    IntimateAgeRecapDataStorageImpl(
      storeApi = get(named("INTIMATE_AGE_FEATURE")),
      jsonHolder = get(),
    )
  }

  // User age storage follows the storeApi plus jsonHolder pattern.
  factory<IntimateAgeUserAgeStorage> {
    IntimateAgeUserAgeStorageImpl(
      storeApi = get(named("INTIMATE_AGE_FEATURE")),
      jsonHolder = get(),
    )
  }

  // The repository is rebuilt on each injection, but its ShouldResetRemoteProgress flag is a
  // single item store, so a value set through one instance is seen by the next.
  factory<IntimateAgeDataRepository> {
    IntimateAgeDataRepositoryImpl(
      storage = get(),
      dataSource = get(),
      shouldResetRemoteProgressItemStore = get(named<IntimateAgeItemStoreQualifier.ShouldResetRemoteProgress>()),
    )
  }
  // getScope looks up an already created Koin scope with the id FeatureInfoScopeId. Koin throws if
  // that scope has not been created before this factory runs. remoteDataSource takes its type from
  // the constructor parameter, which picks one of the two STRATEGY beans.
  factory<InfoVideoRepository>(named("INTIMATE_AGE_STORY_REPOSITORY")) {
    InfoVideoRepositoryImpl(
      remoteDataSource = get(named("INTIMATE_AGE_STORY_VIDEO_STRATEGY")),
      infoVideoMapper = get(),
      store = getScope("FeatureInfoScopeId").get(named("InfoVideoStorageQualifier")),
    )
  }
  // Progress stage state is shared between repository instances through the ProgressStage single
  // item store.
  factory<IntimateAgeProgressStageRepository> {
    IntimateAgeProgressStageRepositoryImpl(
      storage = get(),
      dataSource = get(),
      intimateAgeProgressStageItemStore = get(named<IntimateAgeItemStoreQualifier.ProgressStage>()),
    )
  }
  // The two Boolean stores are told apart only by their qualifiers. Swapping them would swap the
  // after-vibro-training and don't-want-to-find-out flags without any error.
  factory<IntimateAgeRepresentationRepository> {
    IntimateAgeRepresentationRepositoryImpl(
      storage = get(),
      shouldShowAfterVibroTrainingItemStore = get(named<IntimateAgeItemStoreQualifier.ShouldShowAfterVibroTraining>()),
      shouldShowDontWantToFindOutItemStore = get(named<IntimateAgeItemStoreQualifier.ShouldShowDontWantToFindOut>()),
    )
  }
  // This reads the same InfoVideoResponse item store as IntimateAgeStoryVideoApiLoaderStrategy.
  factory<IntimateAgeStoryVideoRepository> {
    IntimateAgeStoryVideoRepositoryImpl(
      networkDataSource = get(),
      infoVideoMapper = get(),
      videoResponseItemStore = get(named<IntimateAgeItemStoreQualifier.InfoVideoResponse>()),
    )
  }
  // Measurement results persist across repository instances through the MeasurementProgressResult
  // single.
  factory<IntimateAgeMeasurementProgressRepository> {
    IntimateAgeMeasurementProgressRepositoryImpl(
      storage = get(),
      dataSource = get(),
      measurementResultItemStore = get(named<IntimateAgeItemStoreQualifier.MeasurementProgressResult>()),
    )
  }
  // The questionnaire, current question id and answer state each live in their own single item
  // store. Every per-question view model, each holding a new repository, therefore sees the same
  // survey progress.
  factory<IntimateAgeSurveyRepository> {
    IntimateAgeSurveyRepositoryImpl(
      assetsProvider = get(),
      storage = get(),
      dataSource = get(),
      questionnaireItemStore = get(named<IntimateAgeItemStoreQualifier.SurveyQuestions>()),
      currentQuestionIdItemStore = get(named<IntimateAgeItemStoreQualifier.SurveyCurrentQuestionId>()),
      answerStateItemStore = get(named<IntimateAgeItemStoreQualifier.SurveyAnswerState>()),
    )
  }
  // Highest shown and highest watched steps use the same item type and are separated only by
  // qualifier.
  factory<IntimateAgeRecapStatusStepRepository> {
    IntimateAgeRecapStatusStepRepositoryImpl(
      storage = get(),
      highestShownStepItemStore = get(named<IntimateAgeItemStoreQualifier.RecapHighestShownStep>()),
      highestWatchedStepItemStore = get(named<IntimateAgeItemStoreQualifier.RecapHighestWatchedStep>()),
    )
  }

  // The recount repository keeps its shown flag in the RecountStateShown single item store.
  factory<IntimateAgeRecountStateStatusRepository> {
    IntimateAgeRecountStateStatusRepositoryImpl(
      storage = get(),
      shownItemStore = get(
        named<IntimateAgeItemStoreQualifier.RecountStateShown>(),
      ),
    )
  }

  // Recap data is cached as a map from recap type to recap in the RecapData single store.
  factory<IntimateAgeRecapRepository> {
    IntimateAgeRecapRepositoryImpl(
      userIdProvider = get(),
      dataSource = get(),
      storage = get(),
      recapItemStore = get(named<IntimateAgeItemStoreQualifier.RecapData>()),
    )
  }
  // This repository holds no storage or data source. Its only dependency is the DataSyncState item
  // store.
  factory<IntimateAgeDataSyncRepository> {
    IntimateAgeDataSyncRepositoryImpl(
      dataSyncStatusItemStore = get(named<IntimateAgeItemStoreQualifier.DataSyncState>()),
    )
  }
  // User age is cached in the UserAge single store, alongside the user id provider, the data
  // source and storage.
  factory<IntimateAgeUserAgeRepository> {
    IntimateAgeUserAgeRepositoryImpl(
      userIdProvider = get(),
      dataSource = get(),
      storage = get(),
      userAgeItemStore = get(named<IntimateAgeItemStoreQualifier.UserAge>()),
    )
  }

  // ItemStore
  single<ItemStore<IntimateAgeProgressStageDto>>(named<IntimateAgeItemStoreQualifier.ProgressStage>()) { HeapItemStore() }
  // Koin keys definitions by class and ignores generic arguments, so every ItemStore here has the
  // same key apart from its qualifier. Four ItemStore<Boolean> singles exist, and a wrong
  // qualifier hands a repository another flag's store without error.
  single<ItemStore<Boolean>>(named<IntimateAgeItemStoreQualifier.ShouldShowAfterVibroTraining>()) { HeapItemStore() }
  single<ItemStore<Boolean>>(named<IntimateAgeItemStoreQualifier.ShouldShowDontWantToFindOut>()) { HeapItemStore() }
  // This store is shared by the story loader strategy and the story video repository.
  single<ItemStore<InfoVideoResponse>>(named<IntimateAgeItemStoreQualifier.InfoVideoResponse>()) { HeapItemStore() }
  single<ItemStore<IntimateAgeQuestionnaire>>(named<IntimateAgeItemStoreQualifier.SurveyQuestions>()) { HeapItemStore() }
  single<ItemStore<Int>>(named<IntimateAgeItemStoreQualifier.SurveyCurrentQuestionId>()) { HeapItemStore() }
  single<ItemStore<IntimateAgeSurveyAnswerStateDto>>(named<IntimateAgeItemStoreQualifier.SurveyAnswerState>()) { HeapItemStore() }
  single<ItemStore<IntimateAgeMeasurementProgressResult>>(named<IntimateAgeItemStoreQualifier.MeasurementProgressResult>()) { HeapItemStore() }
  // Shown and watched recap steps share the type IntimateAgeRecapStep. Only the qualifier keeps
  // the two stores apart.
  single<ItemStore<IntimateAgeRecapStep>>(named<IntimateAgeItemStoreQualifier.RecapHighestShownStep>()) { HeapItemStore() }
  single<ItemStore<IntimateAgeRecapStep>>(named<IntimateAgeItemStoreQualifier.RecapHighestWatchedStep>()) { HeapItemStore() }
  single<ItemStore<Boolean>>(named<IntimateAgeItemStoreQualifier.RecountStateShown>()) { HeapItemStore() }
  // This is the recap map consumed by IntimateAgeRecapRepositoryImpl.
  single<ItemStore<Map<IntimateAgeRecapType, IntimateAgeRecap>>>(named<IntimateAgeItemStoreQualifier.RecapData>()) { HeapItemStore() }
  single<ItemStore<IntimateAgeUserAge>>(named<IntimateAgeItemStoreQualifier.UserAge>()) { HeapItemStore() }
  single<ItemStore<IntimateAgeDataSyncState>>(named<IntimateAgeItemStoreQualifier.DataSyncState>()) { HeapItemStore() }
  // This is the reset flag read by IntimateAgeDataRepositoryImpl.
  single<ItemStore<Boolean>>(named<IntimateAgeItemStoreQualifier.ShouldResetRemoteProgress>()) { HeapItemStore() }

  // There is one story download manager per container, writing under the relative path
  // video_assets/intimate_age. The loader, the video info use case and the is-downloaded use case
  // all name it, so they agree on what has been downloaded.
  single<VideoDownloadManager>(named("INTIMATE_AGE_STORY_DOWNLOAD_MANAGER")) {
    VideoDownloadManagerImpl(
      fileProvider = get(),
      videoApi = get<VideoApi>(named("DEFAULT_VIDEO_API")),
      dispatcherProvider = get<DispatcherProvider>(),
      downloadDirectoryPath = "video_assets/intimate_age",
    )
  }
  // This is a new processor per injection with no dependencies.
  factory { AgeInputProcessor() }
  // navigation
  factory<IntimateAgeInternalRouter> { (controller: NavController) ->
    IntimateAgeInternalRouterImpl(
      wrapper = get { parametersOf(controller) },
    )
  }
  // The caller passes the NavController and then the fragment's CoroutineScope. The controller is
  // forwarded to the router lookup through parametersOf, and the IntimateAgeInternalRouter
  // definition forwards it again to its wrapper.
  factory<IntimateAgeSurveyNavigationController> { (controller: NavController, scope: CoroutineScope) ->
    IntimateAgeSurveyNavigationControllerImpl(
      handler = get(),
      router = get { parametersOf(controller) },
      fragmentScope = scope,
    )
  }
  // The screen handler takes four dependencies, resolved by parameter type.
  factory {
    IntimateAgeFeatureScreenHandler(
      get(),
      get(),
      get(),
      get(),
    )
  }
  // The survey navigation handler, injected above as handler, is built by constructor reference.
  factoryOf(::IntimateAgeSurveyNavigationHandler)

  // Each data source is new per injection, but the API proxy it wraps is the shared single.
  factory<IntimateAgeNetworkDataSource> {
    IntimateAgeNetworkDataSourceImpl(
      api = get(),
    )
  }

  // This wraps the story video API, resolved from its parameter type, and is rebuilt per
  // injection.
  factory<IntimateAgeStoryVideoNetworkDataSource> {
    IntimateAgeStoryVideoNetworkDataSourceImpl(
      api = get(),
    )
  }

  // The questions assets provider is a single, so all survey repositories use one provider
  // instance.
  single<IntimateAgeQuestionsAssetsProvider> {
    IntimateAgeQuestionsAssetsProviderImpl(
      get(),
      get(),
      get(),
    )
  }
}
