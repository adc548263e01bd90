package com.fensanix.kegel.framework.di

import com.fensanix.kegel.core.addons.domain.usecase.AddonAnalyticsDataUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasAnyActiveAddonsUseCase
import com.fensanix.kegel.core.analytics.domain.AnalyticsAliasUseCase
import com.fensanix.kegel.core.billing.domain.SubscribeIsAllProductsLoadedUseCase
import com.fensanix.kegel.core.billing.domain.SubscriptionBusinessEventSubscriber
import com.fensanix.kegel.core.checklist.domain.usecase.DeleteChecklistStoryVideoV1UseCase
import com.fensanix.kegel.core.deeplink.domain.publisher.DeeplinkBusinessEventPublisher
import com.fensanix.kegel.core.deeplink.domain.subscriber.DeeplinkBusinessEventSubscriber
import com.fensanix.kegel.core.info.domain.InfoVideoBusinessEventSubscriber
import com.fensanix.kegel.core.intimateage.domain.usecase.unlock.SubscribeIntimateAgeUnlockStatusUseCase
import com.fensanix.kegel.core.onboarding.domain.OnboardingBusinessEventSubscriber
import com.fensanix.kegel.core.progress.domain.usecase.CurrentVibroWorkoutProgressStateUseCase
import com.fensanix.kegel.core.progress.domain.usecase.GetWorkoutUserProgressUseCase
import com.fensanix.kegel.core.progress.domain.usecase.StartUpdateWorkoutProgressUseCase
import com.fensanix.kegel.core.progress.domain.usecase.SyncAllProgressDataUseCase
import com.fensanix.kegel.core.progresstracker.domain.subscriber.ProgressTrackerBusinessEventSubscriber
import com.fensanix.kegel.core.sound.domain.usecase.AppSoundStateUseCase
import com.fensanix.kegel.core.survey.domain.subscriber.SurveyActualMetadataSubscriber
import com.fensanix.kegel.core.survey.domain.subscriber.SurveyBusinessEventSubscriber
import com.fensanix.kegel.core.user.domain.RefreshUserPrimaryDataUseCase
import com.fensanix.kegel.core.user.domain.SyncUserProgressUseCase
import com.fensanix.kegel.core.userid.domain.usecase.GetSavedUserIdUseCase
import com.fensanix.kegel.core.userid.domain.usecase.UpdateSavedUserIdUseCase
import com.fensanix.kegel.core.workout.domain.WorkoutBusinessEventSubscriber
import com.fensanix.kegel.domain.usecase.analytics.AnalyticsMergeUsersUseCase
import com.fensanix.kegel.domain.usecase.analytics.UpdateAnalyticsPropertiesUseCase
import com.fensanix.kegel.domain.usecase.assets.DeleteDownloadedMediaUseCase
import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.domain.usecase.google.GetGoogleAvailabilityUseCase
import com.fensanix.kegel.domain.usecase.language.SyncLocalesUseCase
import com.fensanix.kegel.domain.usecase.logout.LogoutUseCase
import com.fensanix.kegel.domain.usecase.meditations.IsMeditationAvailableUseCase
import com.fensanix.kegel.domain.usecase.meditations.ManageMeditationsDataUseCase
import com.fensanix.kegel.domain.usecase.notifications.SetShouldShowOnboardingNotificationsUseCase
import com.fensanix.kegel.domain.usecase.notifications.ShowOnboardChecklistNotificationsUseCase
import com.fensanix.kegel.domain.usecase.notifications.StartDeferredOnboardChecklistNotificationsUseCase
import com.fensanix.kegel.domain.usecase.notifications.StopOnboardChecklistNotificationsUseCase
import com.fensanix.kegel.domain.usecase.onboarding.LoadOnboardingDataUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.domain.usecase.progress.GetAllDaysProgressUseCase
import com.fensanix.kegel.domain.usecase.progress.GetSyncActivitiesUseCase
import com.fensanix.kegel.domain.usecase.progress.GetSyncCourseDataUseCase
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.domain.usecase.purchase.GetBillingScreenTypeUseCase
import com.fensanix.kegel.domain.usecase.purchase.GetInAppSubscriptionProductsUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.domain.usecase.settings.GetCurrentLanguageUseCase
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.domain.usecase.sexology.IsSexologyAvailableUseCase
import com.fensanix.kegel.domain.usecase.subscription.ApplyWebSubscriptionDifficultyLevelUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.trial.GetTrialReminderNotificationUseCase
import com.fensanix.kegel.domain.usecase.trial.SaveTrialReminderNotificationUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.info.domain.usecase.InfoVideoBusinessEventPublisher
import com.fensanix.kegel.feature.language.list.domain.usecase.GetLanguageListUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.GetSelectedLanguageUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.InitSelectedLanguageUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.SaveSelectedLanguageUseCase
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyActivityAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCategoriesLoadedUseCase
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SexologyCategoryDataUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SubscribeSexologyCourseDataUseCase
import com.fensanix.kegel.screens.main.trainig.domain.usecase.SubscribeIsFitnessAvailableUseCase
import com.fensanix.kegel.screens.main.trainig.domain.usecase.SubscribeIsStretchingAvailableUseCase
import com.fensanix.kegel.screens.trainingchecklist.domain.usecase.GetChecklistPaidStatusUseCase
import com.fensanix.kegel.screens.trainingchecklist.domain.usecase.GetChecklistUserActiveStateUseCase
import com.fensanix.kegel.screens.workout.domain.usecase.UpdateWorkoutProgressAfterSessionUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.DisableHowItWorksUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.DisableShowExerciseTutorialUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.GetCurrentStretchingProgramUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.GetStretchingTutorialIsWatchedUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.StretchingAnalyticsProgramDataUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.SubscribeIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.ToggleIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.stretching.difficulty.rate.domain.usecase.ChangeCurrentDifficultyLevelUseCase
import com.fensanix.kegel.stretching.faq.domain.usecase.GetStretchingFaqDataUseCase
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetCurrentProgramNameUseCase
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetStretchingWorkoutCompletesCountUseCase
import com.fensanix.kegel.stretching.main.domain.usecase.CancelDownloadingUseCase
import com.fensanix.kegel.stretching.main.domain.usecase.GetStretchingLoadDataUseCase
import com.fensanix.kegel.stretching.main.domain.usecase.StartStretchingUseCase
import com.fensanix.kegel.stretching.main.domain.usecase.SubscribeHowItWorksEnabledUseCase
import com.fensanix.kegel.stretching.rate.domain.usecase.GetCurrentProgramDifficultyUseCase
import com.fensanix.kegel.stretching.rate.domain.usecase.GetIsNeedWorkoutRateUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.ClearWorkoutInformationUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetAllStretchingProgramListUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetCurrentProgramUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.SaveCurrentProgramUseCase
import com.fensanix.kegel.stretching.tutorial.domain.usecase.SetStretchingTutorialAsWatchedUseCase
import com.fensanix.kegel.stretching.tutorial.domain.usecase.StretchingTutorialWatchedIndexUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.GetIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.GetIsSystemSoundEnabledUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.IncreaseCompleteWorkoutsUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.SetIsSystemSoundEnabledUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.StretchingWorkoutDataUseCase
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingAutoSkipTutorialViewModel

import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin merges these includes into one graph, so a module left out here has none of its definitions
 * available. If two included modules define the same type with the same qualifier, Koin's override
 * setting decides whether startup fails or the later definition replaces the earlier one.
 * useCaseModule is private to this file, so this include is its only way into the graph.
 */
val appModule = module {
    includes(scopesModule)
    includes(frameworkModule)
    includes(repositoryModule)
    includes(basicComponentsModule)
    includes(modifiersModule)
    includes(useCaseModule)
    includes(navigationModule)
    // Each feature module comes from a function call, which runs when the appModule block is
    // evaluated rather than when a dependency is first requested.
    includes(SexologyModule.sexologyModule())
    includes(StretchingModule.stretchingModule())
    includes(MeditationsModule.meditationsModule())
    includes(MeditationConcentrationPracticeModule.meditationConcentrationPracticeModule())
    includes(ToolsModule.toolsModule())
    includes(QuizModule.quizModule())
    includes(SurveyModule.surveyModule())
    includes(OnboardingModule.onboardingModule())
    includes(RateModule.rateModule())
    includes(TrainingChecklistModule.trainingChecklistModule())
    includes(TrialReminderModule.trialReminderModule())
    includes(NewYearDiscountModule.newYearDiscountModule())
    includes(IntimateAgeModule.intimateAgeModule())
    includes(InfoModule.infoModule())
    includes(AccountModule.accountModule())
    includes(SubscriptionsModule.subscriptionsModule())
    includes(AppSoundModule.appSoundModule())
    includes(FitnessModule.fitnessModule())
    includes(SexologyConstructorModule.sexologyConstructorModule())
    includes(MemberSubscriptionModule.memberSubscriptionModule())
}

/**
 * Every definition here is a factory, so each get builds a new instance and no two injection sites
 * share one. Qualifier strings are matched exactly, and only when resolved, so a misspelled name
 * still compiles but fails on first use.
 */
private val useCaseModule = module {

//    Info Feature
    factory<com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase>(named("SEXOLOGY_INFO_VIDEO_DOWNLOAD")) {
        // Koin keys a definition by type and qualifier together. "SEXOLOGY_INFO_VIDEO_DOWNLOAD"
        // here and on the VideoDownloadUseCase below are therefore two separate definitions. Each
        // GetVideoInfoUseCase variant pairs one InfoVideoRepository with one VideoDownloadManager.
        // The third argument is unqualified, so all four variants resolve it from the same
        // definition.
        com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase(
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "SEXOLOGY_INFO_REPOSITORY"
                )
            ),
            get<VideoDownloadManager>(named("DEFAULT_VIDEO_DOWNLOAD_MANAGER")),
            get()
        )
    }
    factory<com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase>(named("STRETCHING_HOW_IT_WORKS_VIDEO_DOWNLOAD")) {
        com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase(
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "STRETCHING_HOW_IT_WORKS_REPOSITORY"
                )
            ),
            get<VideoDownloadManager>(named("DEFAULT_VIDEO_DOWNLOAD_MANAGER")),
            get()
        )
    }
    factory<com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase>(named("STRETCHING_TUTORIAL_VIDEO_DOWNLOAD")) {
        com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase(
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "STRETCHING_TUTORIAL_REPOSITORY"
                )
            ),
            get<VideoDownloadManager>(named("DEFAULT_VIDEO_DOWNLOAD_MANAGER")),
            get()
        )
    }
    // One qualifier string, HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY, names this use case, its
    // repository, and the matching VideoDownloadUseCase and IsVideoInfoDownloadedUseCase. Renaming
    // it means changing every one of those lookups together. The manager and loader qualifiers
    // here start with HOW_TO_FIND_MUSCLES_, without RIGHT_. The two spellings are different keys
    // and are not interchangeable.
    factory<com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase>(named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) {
        com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase(
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY"
                )
            ),
            get<VideoDownloadManager>(named("HOW_TO_FIND_MUSCLES_VIDEO_DOWNLOAD_MANAGER")),
            get()
        )
    }

    // A VideoDownloadUseCase gets its download manager only through the loader. Which manager it
    // uses therefore follows from the loader qualifier chosen here.
    factory<com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase>(named("SEXOLOGY_INFO_VIDEO_DOWNLOAD")) {
        com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase(
            get<com.fensanix.kegel.feature.info.domain.loader.VideoLoader>(named("DEFAULT_VIDEO_LOADER")),
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "SEXOLOGY_INFO_REPOSITORY"
                )
            )
        )
    }

    factory<com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase>(named("STRETCHING_HOW_IT_WORKS_VIDEO_DOWNLOAD")) {
        com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase(
            get<com.fensanix.kegel.feature.info.domain.loader.VideoLoader>(named("STRETCHING_VIDEO_LOADER")),
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "STRETCHING_HOW_IT_WORKS_REPOSITORY"
                )
            )
        )
    }
    factory<com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase>(named("STRETCHING_TUTORIAL_VIDEO_DOWNLOAD")) {
        com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase(
            get<com.fensanix.kegel.feature.info.domain.loader.VideoLoader>(named("STRETCHING_VIDEO_LOADER")),
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "STRETCHING_TUTORIAL_REPOSITORY"
                )
            )
        )
    }

    // Besides the loader and repository, this use case takes an unqualified business event
    // publisher and download index repository. Exactly one unqualified definition of each must
    // exist, or resolution fails. The named arguments keep each dependency on the right parameter
    // if the constructor's order changes.
    factory<com.fensanix.kegel.feature.info.domain.usecase.DownloadAllVideoUseCase>(named("STRETCHING_TUTORIAL_VIDEO_DOWNLOAD_ALL")) {
        com.fensanix.kegel.feature.info.domain.usecase.DownloadAllVideoUseCase(
            videoLoader = get<com.fensanix.kegel.feature.info.domain.loader.VideoLoader>(
                named("STRETCHING_VIDEO_LOADER")
            ),
            repository = get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "STRETCHING_TUTORIAL_REPOSITORY"
                )
            ),
            businessEventPublisher = get(),
            downloadIndexRepository = get(),
        )
    }

    factory<com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase>(named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) {
        com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase(
            get<com.fensanix.kegel.feature.info.domain.loader.VideoLoader>(named("HOW_TO_FIND_MUSCLES_VIDEO_LOADER")),
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")
            )
        )
    }

    // The first argument has no explicit type, so Koin infers it from the constructor parameter.
    // The qualifier then selects which VideoDownloadManager definition is used.
    factory<com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase>(named("SEXOLOGY_INFO_IS_VIDEO_DOWNLOADED")) {
        com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase(
            get(named("DEFAULT_VIDEO_DOWNLOAD_MANAGER")),
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "SEXOLOGY_INFO_REPOSITORY"
                )
            )
        )
    }
    factory<com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase>(named("STRETCHING_HOW_IT_WORKS_IS_VIDEO_DOWNLOADED")) {
        com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase(
            get(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")),
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "STRETCHING_HOW_IT_WORKS_REPOSITORY"
                )
            )
        )
    }
    factory<com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase>(named("STRETCHING_TUTORIAL_IS_VIDEO_DOWNLOADED")) {
        com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase(
            get(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")),
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "STRETCHING_TUTORIAL_REPOSITORY"
                )
            )
        )
    }
    factory<com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase>(named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) {
        com.fensanix.kegel.feature.info.domain.usecase.IsVideoInfoDownloadedUseCase(
            get(named("HOW_TO_FIND_MUSCLES_VIDEO_DOWNLOAD_MANAGER")),
            get<com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository>(
                named(
                    "HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY"
                )
            )
        )
    }

    // The three loaders differ only in the download manager they are given. The second argument is
    // unqualified and resolved the same way for all of them.
    factory<com.fensanix.kegel.feature.info.domain.loader.VideoLoader>(named("DEFAULT_VIDEO_LOADER")) {
        com.fensanix.kegel.feature.info.domain.loader.VideoLoader(
            get(named("DEFAULT_VIDEO_DOWNLOAD_MANAGER")),
            get()
        )
    }

    factory<com.fensanix.kegel.feature.info.domain.loader.VideoLoader>(named("STRETCHING_VIDEO_LOADER")) {
        com.fensanix.kegel.feature.info.domain.loader.VideoLoader(
            get(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")),
            get()
        )
    }

    factory<com.fensanix.kegel.feature.info.domain.loader.VideoLoader>(named("HOW_TO_FIND_MUSCLES_VIDEO_LOADER")) {
        com.fensanix.kegel.feature.info.domain.loader.VideoLoader(
            get(named("HOW_TO_FIND_MUSCLES_VIDEO_DOWNLOAD_MANAGER")),
            get()
        )
    }

//    Stretching common feature
    factory<SubscribeHowItWorksEnabledUseCase> {
        SubscribeHowItWorksEnabledUseCase(
            get(),
        )
    }

    factory<DisableHowItWorksUseCase> {
        DisableHowItWorksUseCase(
            get(),
        )
    }

    factory<GetCurrentStretchingProgramUseCase> {
        GetCurrentStretchingProgramUseCase(
            get(),
        )
    }

    factory<GetAllStretchingProgramListUseCase> {
        GetAllStretchingProgramListUseCase(
            get(),
        )
    }
    factory<GetCurrentProgramUseCase> { GetCurrentProgramUseCase(get()) }
    factory<SaveCurrentProgramUseCase> { SaveCurrentProgramUseCase(get()) }

//    Stretching main feature
    factory<StartStretchingUseCase> {
        // These arguments are positional, and only the fourth carries a qualifier. If the
        // constructor's parameter order changes, the qualifier stays with the position, not the
        // parameter. Check that it still lands on the download manager.
        StartStretchingUseCase(
            get(),
            get(),
            get(),
            get(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")),
        )
    }

    // Same positional rule as above. Here the qualifier belongs to the third argument.
    factory<GetStretchingLoadDataUseCase> {
        GetStretchingLoadDataUseCase(
            get(),
            get(),
            get(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")),
            get(),
        )
    }

    // Uses the same STRETCHING_VIDEO_DOWNLOAD_MANAGER qualifier as StartStretchingUseCase,
    // GetStretchingLoadDataUseCase and StretchingWorkoutDataUseCase. Keeping the qualifiers
    // aligned keeps all four resolving the same manager definition.
    factory<CancelDownloadingUseCase> {
        CancelDownloadingUseCase(
            get(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")),
        )
    }

//    Stretching workout
    factory<StretchingWorkoutDataUseCase> {
        StretchingWorkoutDataUseCase(
            get(),
            get(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")),
        )
    }

    factory<InfoVideoBusinessEventSubscriber> {
        InfoVideoBusinessEventSubscriber(
            broker = get(),
        )
    }

    // The publisher is always built with the how-it-works repository. The tutorial and sexology
    // repositories are never passed to it here.
    factory<InfoVideoBusinessEventPublisher> {
        InfoVideoBusinessEventPublisher(
            repository = get(named("STRETCHING_HOW_IT_WORKS_REPOSITORY")),
            broker = get(),
        )
    }

//    Stretching tutorial
    factory<GetStretchingTutorialIsWatchedUseCase> {
        GetStretchingTutorialIsWatchedUseCase(
            get(),
        )
    }

    factory<SetStretchingTutorialAsWatchedUseCase> {
        SetStretchingTutorialAsWatchedUseCase(
            get(),
        )
    }

    factory<StretchingTutorialWatchedIndexUseCase> {
        StretchingTutorialWatchedIndexUseCase(
            get(),
        )
    }

//    Stretching settings
    factory<GetIsSystemSoundEnabledUseCase> { GetIsSystemSoundEnabledUseCase(get()) }
    factory<SetIsSystemSoundEnabledUseCase> { SetIsSystemSoundEnabledUseCase(get()) }

    factory<ClearWorkoutInformationUseCase> { ClearWorkoutInformationUseCase(get(), get()) }
    factory<IncreaseCompleteWorkoutsUseCase> { IncreaseCompleteWorkoutsUseCase(get()) }
    factory<GetIsNeedWorkoutRateUseCase> { GetIsNeedWorkoutRateUseCase(get()) }
    factory<GetCurrentProgramNameUseCase> { GetCurrentProgramNameUseCase(get()) }
    factory<GetStretchingWorkoutCompletesCountUseCase> { GetStretchingWorkoutCompletesCountUseCase(get()) }

//    Stretching rate difficulty
    factory<ChangeCurrentDifficultyLevelUseCase> { ChangeCurrentDifficultyLevelUseCase(get(), get()) }

//    Sexology
    factoryOf(::GetSyncActivitiesUseCase)
    // factoryOf fills every constructor parameter with an unqualified get(). It only fits classes
    // with no named dependencies and no runtime parameters. Anything that needs a qualifier or
    // parametersOf must use an explicit factory block, as the video and subscription definitions
    // do.
    factoryOf(::GetSyncCourseDataUseCase)

//    SubscriptionManager
    factory<SyncWithWebSubscriptionUseCase> { (source: WebSubscriptionSource) ->
        com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase(
            appRepository = get(),
            subscriptionInfoRepository = get(),
            webSubscriptionRepository = get(),
            timeProvider = get(),
            getLoginStatusUseCase = get(),
            webSubscriptionAnalyticsSender = get { parametersOf(source) }
        )
    }
    // applicationScope is the definition named APP_COROUTINE_SCOPE, not a scope supplied by the
    // caller. Work launched in it follows that scope's lifetime rather than the caller's.
    factory<ApplyWebSubscriptionDifficultyLevelUseCase> {
        com.fensanix.kegel.domain.usecase.subscription.ApplyWebSubscriptionDifficultyLevelUseCase(
            getWebSubscriptionUseCase = get(),
            setDifficultyLevelSilentlyUseCase = get(),
            applicationScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }
    factoryOf(::AnalyticsMergeUsersUseCase)
    factoryOf(::GetLoginStatusUseCase)
    factoryOf(::GetProfileEmailUseCase)
    factoryOf(::GetGoogleAvailabilityUseCase)
    factoryOf(::FetchChecklistVideosUseCase)

//    Trial Reminder Notification
    factoryOf(::GetTrialReminderNotificationUseCase)
    factoryOf(::SaveTrialReminderNotificationUseCase)

//    Onboarding checklist notification
    factoryOf(::SetShouldShowOnboardingNotificationsUseCase)
    factoryOf(::StopOnboardChecklistNotificationsUseCase)
    factoryOf(::StartDeferredOnboardChecklistNotificationsUseCase)
    factoryOf(::ShowOnboardChecklistNotificationsUseCase)

    factoryOf(::HasActivePurchasesUseCase)
    factoryOf(::LogoutUseCase)
    factoryOf(::GetStretchingFaqDataUseCase)

    // The definition qualifier and the analytics sender qualifier are the same string, so each
    // variant reports through its own sender. Both variants resolve their subscriber from the same
    // unqualified definition.
    factory<com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase>(
        named("STRETCHING_HOW_IT_WORKS_ANALYTICS")
    ) {
        com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase(
            subscriber = get(),
            analyticsSender = get(named("STRETCHING_HOW_IT_WORKS_ANALYTICS"))
        )
    }

    factory<com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase>(
        named("STRETCHING_TUTORIAL_ANALYTICS")
    ) {
        com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase(
            subscriber = get(),
            analyticsSender = get(named("STRETCHING_TUTORIAL_ANALYTICS"))
        )
    }

    factoryOf(::GetCurrentProgramDifficultyUseCase)

    // This ViewModel is registered with factoryOf, not Koin's viewModel DSL. Every get returns a
    // new instance, and Koin does not keep it in a ViewModelStore.
    factoryOf(::StretchingAutoSkipTutorialViewModel)
    factoryOf(::GetIsShowExerciseTutorialEnabledUseCase)
    factoryOf(::SubscribeIsShowExerciseTutorialEnabledUseCase)
    factoryOf(::DisableShowExerciseTutorialUseCase)
    factoryOf(::ToggleIsShowExerciseTutorialEnabledUseCase)

    factoryOf(::GetCurrentLanguageUseCase)
    factoryOf(::GetLanguageListUseCase)
    factoryOf(::SaveSelectedLanguageUseCase)
    factoryOf(::InitSelectedLanguageUseCase)
    factoryOf(::GetSelectedLanguageUseCase)
    factoryOf(::DeleteDownloadedMediaUseCase)
    factoryOf(::LoadOnboardingDataUseCase)
    factoryOf(::GetAllDaysProgressUseCase)
    factoryOf(::UpdateAnalyticsPropertiesUseCase)
    factoryOf(::SyncLocalesUseCase)
    factoryOf(::ManageMeditationsDataUseCase)
    factoryOf(::StretchingAnalyticsProgramDataUseCase)

//    Addons
    factoryOf(::HasAnyActiveAddonsUseCase)
    factoryOf(::IsMeditationAvailableUseCase)
    factoryOf(::HasAnyActiveAddonsUseCase)
    factoryOf(::SubscribeIsStretchingAvailableUseCase)
    factoryOf(::SubscribeIsFitnessAvailableUseCase)
    factoryOf(::GetChecklistUserActiveStateUseCase)
    factoryOf(::GetChecklistPaidStatusUseCase)
    factoryOf(::IsSexologyAvailableUseCase)
    factoryOf(::SubscribeSexologyCourseDataUseCase)
    factoryOf(::SexologyCategoryDataUseCase)
    factoryOf(::IsSexologyCategoriesLoadedUseCase)
    factoryOf(::IsSexologyCourseAvailableUseCase)
    factoryOf(::IsSexologyActivityAvailableUseCase)
    factoryOf(::AddonAnalyticsDataUseCase)
    factory<GetUserIdUseCase> {
        GetUserIdUseCase(
            userIdProvider = get(),
        )
    }
    factory<AnalyticsAliasUseCase> {
        AnalyticsAliasUseCase(
            analyticsAliasRepository = get(),
        )
    }
    factoryOf(::RefreshUserPrimaryDataUseCase)
    factoryOf(::SyncUserProgressUseCase)
    factoryOf(::GetInAppSubscriptionProductsUseCase)
    factoryOf(::GetBillingScreenTypeUseCase)
    factoryOf(::UserFirstTimeLaunchStateUseCase)
    factoryOf(::SubscribeIsAllProductsLoadedUseCase)
    factoryOf(::AppSoundStateUseCase)
    factoryOf(::DeleteChecklistStoryVideoV1UseCase)
    factoryOf(::UpdateWorkoutProgressAfterSessionUseCase)
    factoryOf(::UpdateSavedUserIdUseCase)
    factoryOf(::GetSavedUserIdUseCase)
    factoryOf(::HasVibroTrainingProgressUseCase)
    factoryOf(::HasAnyActiveSubscriptionUseCase)
    // The business event subscribers and publishers are factories too. Two injection sites
    // therefore hold two separate instances, not one shared subscriber.
    factoryOf(::OnboardingBusinessEventSubscriber)
    factoryOf(::SubscriptionBusinessEventSubscriber)
    factoryOf(::WorkoutBusinessEventSubscriber)
    factoryOf(::DeeplinkBusinessEventPublisher)
    factoryOf(::DeeplinkBusinessEventSubscriber)
    factoryOf(::GetWorkoutUserProgressUseCase)
    factoryOf(::SurveyBusinessEventSubscriber)
    factoryOf(::SurveyActualMetadataSubscriber)
    factoryOf(::StartUpdateWorkoutProgressUseCase)
    factoryOf(::CurrentVibroWorkoutProgressStateUseCase)
    factoryOf(::ProgressTrackerBusinessEventSubscriber)
    factoryOf(::SubscribeIntimateAgeUnlockStatusUseCase)
    factoryOf(::SyncAllProgressDataUseCase)

}
