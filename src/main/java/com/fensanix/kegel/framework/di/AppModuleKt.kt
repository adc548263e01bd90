/*
 * Declares the Koin dependency graph for the app: which implementation answers each interface, and
 * whether one instance is shared (single), rebuilt on every request (factory), kept per ViewModel
 * owner (viewModel) or held by a named scope. Definitions resolve lazily, so a get() inside a
 * lambda runs only when that definition is first requested, and a missing binding shows up at that
 * moment at runtime, not at compile time. Several types exist in more than one variant, told apart
 * by string or type qualifiers. The video info stories chain a qualified VideoInfoStoryViewModel
 * to qualified use cases, loaders and download managers, so one renamed string breaks the chain at
 * resolution time. Values known only to the caller, such as an id, a FragmentManager or a
 * WebSubscriptionSource, are passed through parametersOf and read in the definition lambdas by
 * position. appModule at the end gathers these modules and the feature modules into one module.
 */
package com.fensanix.kegel.framework.di

import android.content.Context
import android.os.Vibrator
import androidx.credentials.CredentialManager
import androidx.fragment.app.FragmentManager
import com.appsflyer.AppsFlyerLib
import com.fensanix.kegel.AppDataLoading
import com.fensanix.kegel.AppDataLoadingManager
import com.fensanix.kegel.activities.MainViewModel
import com.fensanix.kegel.api.AnalyticsService
import com.fensanix.kegel.api.AnalyticsServiceImpl
import com.fensanix.kegel.base.action.container.PostBillingActionHolder
import com.fensanix.kegel.base.action.container.PostBillingActionHolderImpl
import com.fensanix.kegel.base.action.handler.PostBillingActionHandler
import com.fensanix.kegel.base.action.handler.PostBillingActionHandlerImpl
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.navbar.NavbarViewModel
import com.fensanix.kegel.base.popup.PopUpController
import com.fensanix.kegel.base.story.StorySoundStateViewModel
import com.fensanix.kegel.common.logs.LogcatLogger
import com.fensanix.kegel.common.logs.Logger
import com.fensanix.kegel.common.mutex.MutexProvider
import com.fensanix.kegel.common.mutex.MutexWrapper
import com.fensanix.kegel.common.mutex.MutexWrapperImpl
import com.fensanix.kegel.common.sdk.AlarmPermissionChecker
import com.fensanix.kegel.common.sdk.DefaultVersionProvider
import com.fensanix.kegel.common.sdk.NotificationsPermissionChecker
import com.fensanix.kegel.common.sdk.VersionProvider
import com.fensanix.kegel.common.sdk.clipboard.ClipboardManager
import com.fensanix.kegel.common.sdk.clipboard.ClipboardManagerImpl
import com.fensanix.kegel.common.sdk.orientation.OrientationManager
import com.fensanix.kegel.common.sdk.orientation.OrientationManagerImpl
import com.fensanix.kegel.common.sdk.orientation.sensor.provider.SystemSensorManagerProvider
import com.fensanix.kegel.common.sdk.orientation.sensor.provider.SystemSensorManagerProviderImpl
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.common.sdk.system.TimeProviderImpl
import com.fensanix.kegel.core.addons.domain.usecase.AddonAnalyticsDataUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasAnyActiveAddonsUseCase
import com.fensanix.kegel.core.analytics.domain.AnalyticsAliasUseCase
import com.fensanix.kegel.core.app.framework.NavigationBusinessEventAggregator
import com.fensanix.kegel.core.app.framework.NavigationBusinessEventAggregatorImpl
import com.fensanix.kegel.core.billing.domain.SubscribeIsAllProductsLoadedUseCase
import com.fensanix.kegel.core.billing.domain.SubscriptionBusinessEventSubscriber
import com.fensanix.kegel.core.checklist.domain.usecase.DeleteChecklistStoryVideoV1UseCase
import com.fensanix.kegel.core.checklist.source.ChecklistStoryVideoDataSource
import com.fensanix.kegel.core.deeplink.domain.publisher.DeeplinkBusinessEventPublisher
import com.fensanix.kegel.core.deeplink.domain.subscriber.DeeplinkBusinessEventSubscriber
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.core.files.framework.provider.InternalFileProvider
import com.fensanix.kegel.core.files.framework.resolver.DownloadDirResolver
import com.fensanix.kegel.core.files.framework.resolver.StorageResolver
import com.fensanix.kegel.core.files.framework.wrapper.StatFsWrapper
import com.fensanix.kegel.core.files.framework.wrapper.StatFsWrapperImpl
import com.fensanix.kegel.core.info.domain.InfoVideoBusinessEventSubscriber
import com.fensanix.kegel.core.intimateage.domain.usecase.unlock.SubscribeIntimateAgeUnlockStatusUseCase
import com.fensanix.kegel.core.onboarding.domain.OnboardingBusinessEventSubscriber
import com.fensanix.kegel.core.progress.domain.usecase.CurrentVibroWorkoutProgressStateUseCase
import com.fensanix.kegel.core.progress.domain.usecase.GetWorkoutUserProgressUseCase
import com.fensanix.kegel.core.progress.domain.usecase.StartUpdateWorkoutProgressUseCase
import com.fensanix.kegel.core.progress.domain.usecase.SyncAllProgressDataUseCase
import com.fensanix.kegel.core.progresstracker.domain.subscriber.ProgressTrackerBusinessEventSubscriber
import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.core.sound.domain.usecase.AppSoundStateUseCase
import com.fensanix.kegel.core.survey.domain.subscriber.SurveyActualMetadataSubscriber
import com.fensanix.kegel.core.survey.domain.subscriber.SurveyBusinessEventSubscriber
import com.fensanix.kegel.core.user.domain.RefreshUserPrimaryDataUseCase
import com.fensanix.kegel.core.user.domain.SyncUserProgressUseCase
import com.fensanix.kegel.core.user.domain.UserProgressSyncRunner
import com.fensanix.kegel.core.user.framework.UserProgressSyncRunnerImpl
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.core.userid.domain.UserIdUpdater
import com.fensanix.kegel.core.userid.domain.checker.UserIdUpdateChecker
import com.fensanix.kegel.core.userid.domain.checker.UserIdUpdateCheckerImpl
import com.fensanix.kegel.core.userid.domain.controller.UpdateUserIdController
import com.fensanix.kegel.core.userid.domain.controller.UpdateUserIdControllerImpl
import com.fensanix.kegel.core.userid.domain.usecase.GetSavedUserIdUseCase
import com.fensanix.kegel.core.userid.domain.usecase.UpdateSavedUserIdUseCase
import com.fensanix.kegel.core.workout.domain.WorkoutBusinessEventSubscriber
import com.fensanix.kegel.database.mapper.sexology.SexologyActivitySorter
import com.fensanix.kegel.database.mapper.sexology.SexologyActivitySorterImpl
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
import com.fensanix.kegel.domain.usecase.subscription.SyncBillingLockMutexProvider
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.trial.GetTrialReminderNotificationUseCase
import com.fensanix.kegel.domain.usecase.trial.SaveTrialReminderNotificationUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.checklist.common.presentation.ChecklistSoundStateViewModel
import com.fensanix.kegel.feature.checklist.giftbilling.analytics.GiftBillingAnalyticsSender
import com.fensanix.kegel.feature.checklist.giftbilling.analytics.GiftBillingAnalyticsSenderImpl
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.GiftBillingViewModel
import com.fensanix.kegel.feature.checklist.giftschemabilling.analytics.GiftSchemeBillingAnalyticsSender
import com.fensanix.kegel.feature.checklist.giftschemabilling.analytics.GiftSchemeBillingAnalyticsSenderImpl
import com.fensanix.kegel.feature.checklist.giftschemabilling.presentation.GiftSchemaBillingViewModel
import com.fensanix.kegel.feature.findMuscles.presentation.HowToFindRightMusclesViewModel
import com.fensanix.kegel.feature.info.domain.usecase.InfoVideoBusinessEventPublisher
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.presentation.VideoInfoStoryViewModel
import com.fensanix.kegel.feature.info.presentation.model.VideoInfoSource
import com.fensanix.kegel.feature.info.presentation.strategy.FinishVideoInfoStoryEndBehavior
import com.fensanix.kegel.feature.info.presentation.strategy.LoopLastVideoInfoStoryEndBehavior
import com.fensanix.kegel.feature.info.presentation.strategy.VideoInfoStoryEndBehavior
import com.fensanix.kegel.feature.info.presentation.strategy.VideoInfoStoryPlayingRule
import com.fensanix.kegel.feature.info.presentation.strategy.VideoInfoStoryPlayingRuleDefaultStrategy
import com.fensanix.kegel.feature.language.list.domain.usecase.GetLanguageListUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.GetSelectedLanguageUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.InitSelectedLanguageUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.SaveSelectedLanguageUseCase
import com.fensanix.kegel.feature.language.list.presentation.SelectLanguageViewModel
import com.fensanix.kegel.feature.settings.analytics.sender.SettingsAnalyticsSender
import com.fensanix.kegel.feature.settings.analytics.sender.SettingsAnalyticsSenderImpl
import com.fensanix.kegel.framework.alarm.AlarmPermissionCheckerImpl
import com.fensanix.kegel.framework.alarm.factory.AlamManagerFactory
import com.fensanix.kegel.framework.alarm.factory.AlamManagerFactoryImpl
import com.fensanix.kegel.framework.alarm.intent.IntentFactory
import com.fensanix.kegel.framework.alarm.intent.IntentFactoryImpl
import com.fensanix.kegel.framework.alarm.manager.InternalAlamManager
import com.fensanix.kegel.framework.alarm.manager.KegelAlamManagerImpl
import com.fensanix.kegel.framework.alarm.provider.SystemAlamManagerProvider
import com.fensanix.kegel.framework.alarm.provider.SystemAlamManagerProviderImpl
import com.fensanix.kegel.framework.archive.ArchiveManager
import com.fensanix.kegel.framework.archive.ArchiveManagerImpl
import com.fensanix.kegel.framework.broadcasts.TrialReminderReceiver
import com.fensanix.kegel.framework.di.modules.addonsModule
import com.fensanix.kegel.framework.di.modules.agreementsModule
import com.fensanix.kegel.framework.di.modules.billingModule
import com.fensanix.kegel.framework.di.modules.checklistModule
import com.fensanix.kegel.framework.di.modules.coroutineScopeModule
import com.fensanix.kegel.framework.di.modules.debugModule
import com.fensanix.kegel.framework.di.modules.fitnessModule
import com.fensanix.kegel.framework.di.modules.intimateAgeModule
import com.fensanix.kegel.framework.di.modules.kegelTrainingModule
import com.fensanix.kegel.framework.di.modules.launchSyncInfoModule
import com.fensanix.kegel.framework.di.modules.mainFaqModule
import com.fensanix.kegel.framework.di.modules.meditationsModule
import com.fensanix.kegel.framework.di.modules.navigationModule
import com.fensanix.kegel.framework.di.modules.networkModule
import com.fensanix.kegel.framework.di.modules.networkQueueModule
import com.fensanix.kegel.framework.di.modules.onboardingModule
import com.fensanix.kegel.framework.di.modules.planModule
import com.fensanix.kegel.framework.di.modules.progressTrackerModule
import com.fensanix.kegel.framework.di.modules.remindersModule
import com.fensanix.kegel.framework.di.modules.settingsModule
import com.fensanix.kegel.framework.di.modules.sexologyModule
import com.fensanix.kegel.framework.di.modules.signInModule
import com.fensanix.kegel.framework.di.modules.signUpModule
import com.fensanix.kegel.framework.di.modules.stretchingModule
import com.fensanix.kegel.framework.di.modules.surveyModule
import com.fensanix.kegel.framework.di.qualifier.info.StoryEndBehaviorQualifier
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.di.scope.stretching.StretchingScope
import com.fensanix.kegel.framework.googlelogin.controller.GoogleLoginController
import com.fensanix.kegel.framework.googlelogin.controller.GoogleLoginControllerImpl
import com.fensanix.kegel.framework.googlelogin.launcher.GoogleLoginLauncher
import com.fensanix.kegel.framework.googlelogin.launcher.GoogleLoginLauncherImpl
import com.fensanix.kegel.framework.googlelogin.manager.GoogleLogoutManager
import com.fensanix.kegel.framework.googlelogin.manager.GoogleLogoutManagerImpl
import com.fensanix.kegel.framework.googlelogin.parser.GoogleIdTokenCredentialParser
import com.fensanix.kegel.framework.googlelogin.parser.GoogleIdTokenCredentialParserImpl
import com.fensanix.kegel.framework.inappreview.InAppReviewLauncher
import com.fensanix.kegel.framework.inappreview.InAppReviewLauncherImpl
import com.fensanix.kegel.framework.inappreview.controller.InAppReviewController
import com.fensanix.kegel.framework.inappreview.controller.InAppReviewControllerImpl
import com.fensanix.kegel.framework.inappreview.factory.InAppReviewManagerFactory
import com.fensanix.kegel.framework.inappreview.factory.InAppReviewManagerFactoryImpl
import com.fensanix.kegel.framework.installer.InstallerPackageInfo
import com.fensanix.kegel.framework.installer.InstallerPackageInfoImpl
import com.fensanix.kegel.framework.managers.FileDownloadManager
import com.fensanix.kegel.framework.managers.FileDownloadManagerImpl
import com.fensanix.kegel.framework.managers.FileManager
import com.fensanix.kegel.framework.managers.FileManagerImpl
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.ResourceManagerImpl
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.VideoDownloadManagerImpl
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLoggerImpl
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLoggerImpl
import com.fensanix.kegel.framework.managers.analytics.sentry.SentryLogger
import com.fensanix.kegel.framework.managers.analytics.sentry.SentryLoggerImpl
import com.fensanix.kegel.framework.managers.analytics.sentry.init.SentryInitializer
import com.fensanix.kegel.framework.managers.analytics.sentry.init.SentryInitializerImpl
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporterImpl
import com.fensanix.kegel.framework.managers.analytics.subscription.sender.WebSubscriptionAnalyticsSender
import com.fensanix.kegel.framework.managers.app.UserEventManager
import com.fensanix.kegel.framework.managers.app.UserEventManagerImpl
import com.fensanix.kegel.framework.managers.audio.SystemAudioStateManager
import com.fensanix.kegel.framework.managers.audio.SystemAudioStateManagerImpl
import com.fensanix.kegel.framework.managers.billing.UserPurchaseManager
import com.fensanix.kegel.framework.managers.billing.UserPurchaseManagerImpl
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManagerImpl
import com.fensanix.kegel.framework.managers.checklist.UpdateDiscoverChecklistNotificationsManager
import com.fensanix.kegel.framework.managers.checklist.UpdateDiscoverChecklistNotificationsManagerImpl
import com.fensanix.kegel.framework.managers.course.CourseStorageManager
import com.fensanix.kegel.framework.managers.course.CourseStorageManagerImpl
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManagerImpl
import com.fensanix.kegel.framework.managers.exercise.ExerciseManager
import com.fensanix.kegel.framework.managers.exercise.ExerciseManagerImpl
import com.fensanix.kegel.framework.managers.exercise.KegelData
import com.fensanix.kegel.framework.managers.hls.HLSDataSource
import com.fensanix.kegel.framework.managers.hls.HLSDataSourceImpl
import com.fensanix.kegel.framework.managers.hls.HLSManager
import com.fensanix.kegel.framework.managers.hls.HLSManagerImpl
import com.fensanix.kegel.framework.managers.locale.LocaleChangedScheduler
import com.fensanix.kegel.framework.managers.locale.LocaleChangedSchedulerImpl
import com.fensanix.kegel.framework.managers.locale.provider.LocaleChangedNotificationProvider
import com.fensanix.kegel.framework.managers.locale.provider.LocaleChangedNotificationProviderImpl
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.fensanix.kegel.framework.managers.network.NetworkUtilImpl
import com.fensanix.kegel.framework.managers.notify.ChecklistDeferredReminderManager
import com.fensanix.kegel.framework.managers.notify.ChecklistDeferredReminderManagerImpl
import com.fensanix.kegel.framework.managers.notify.NotificationsPermissionCheckerImpl
import com.fensanix.kegel.framework.managers.notify.OnboardChecklistNotificationManager
import com.fensanix.kegel.framework.managers.notify.OnboardChecklistNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.trial.TrialReminderManager
import com.fensanix.kegel.framework.managers.notify.trial.TrialReminderManagerImpl
import com.fensanix.kegel.framework.managers.notify.trial.scheduler.TrialReminderMidnightScheduler
import com.fensanix.kegel.framework.managers.notify.trial.scheduler.TrialReminderMidnightSchedulerImpl
import com.fensanix.kegel.framework.managers.notify.trial.worker.TrialReminderWorker
import com.fensanix.kegel.framework.managers.onboarding.sheduler.AppNotificationsScheduler
import com.fensanix.kegel.framework.managers.onboarding.sheduler.AppNotificationsSchedulerImpl
import com.fensanix.kegel.framework.managers.story.StoryProgressManager
import com.fensanix.kegel.framework.managers.story.StoryProgressManagerImpl
import com.fensanix.kegel.framework.managers.subscription.WebSubscriptionManager
import com.fensanix.kegel.framework.managers.subscription.WebSubscriptionManagerImpl
import com.fensanix.kegel.framework.managers.training.TrainingManager
import com.fensanix.kegel.framework.managers.training.TrainingManagerImpl
import com.fensanix.kegel.framework.managers.userprogress.ServerUserProgressManager
import com.fensanix.kegel.framework.managers.userprogress.ServerUserProgressManagerImpl
import com.fensanix.kegel.framework.managers.userprogress.UpdateUserProgressManager
import com.fensanix.kegel.framework.managers.userprogress.UpdateUserProgressManagerImpl
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManagerImpl
import com.fensanix.kegel.framework.managers.vibration.VibrationHandler
import com.fensanix.kegel.framework.managers.vibration.VibrationManager
import com.fensanix.kegel.framework.managers.vibration.VibrationManagerImpl
import com.fensanix.kegel.framework.managers.vibration.VibratorProvider
import com.fensanix.kegel.framework.provider.AlamManagerDelegateProvider
import com.fensanix.kegel.framework.provider.DefaultAlamManagerDelegateProvider
import com.fensanix.kegel.framework.provider.notification.NotificationChannelProvider
import com.fensanix.kegel.framework.provider.notification.NotificationChannelProviderImpl
import com.fensanix.kegel.framework.provider.notification.NotificationProvider
import com.fensanix.kegel.framework.provider.notification.NotificationProviderImpl
import com.fensanix.kegel.framework.provider.reminders.RemindersAlarmIdProvider
import com.fensanix.kegel.framework.provider.reminders.RemindersAlarmIdProviderImpl
import com.fensanix.kegel.framework.provider.worker.DefaultWorkManagerProvider
import com.fensanix.kegel.framework.provider.worker.WorkManagerProvider
import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider
import com.fensanix.kegel.framework.provider.worker.WorkRequestProviderImpl
import com.fensanix.kegel.framework.service.AppsFlyerService
import com.fensanix.kegel.framework.service.AppsFlyerServiceImpl
import com.fensanix.kegel.framework.service.InstallReferrerService
import com.fensanix.kegel.framework.service.InstallReferrerServiceImpl
import com.fensanix.kegel.framework.service.UserIdServiceImpl
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaServiceImpl
import com.fensanix.kegel.framework.storage.internal.InternalStorage
import com.fensanix.kegel.framework.storage.internal.InternalStorageImpl
import com.fensanix.kegel.framework.util.string.StringFormater
import com.fensanix.kegel.framework.util.string.StringFormaterImpl
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import com.fensanix.kegel.framework.wrapper.AppCompatDelegateWrapper
import com.fensanix.kegel.framework.wrapper.AppCompatDelegateWrapperImpl
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.nowifi.view.analytics.NoWiFiViewAnalyticsSender
import com.fensanix.kegel.nowifi.view.analytics.NoWiFiViewAnalyticsSenderImpl
import com.fensanix.kegel.nowifi.view.controller.NoWiFiAnalyticsController
import com.fensanix.kegel.nowifi.view.controller.NoWiFiAnalyticsControllerImpl
import com.fensanix.kegel.screens.contactsupport.ContactSupportViewModel
import com.fensanix.kegel.screens.course.PracticeLocalStepHelper
import com.fensanix.kegel.screens.course.SharedCourseViewModel
import com.fensanix.kegel.screens.course.UpdateCoursesDataViewModel
import com.fensanix.kegel.screens.course.course_details.CourseDetailsUpdatePageViewModel
import com.fensanix.kegel.screens.course.course_details.CourseDetailsViewModel
import com.fensanix.kegel.screens.course.course_details.page.CourseDetailsPageViewModel
import com.fensanix.kegel.screens.course.course_overview.CourseOverviewViewModel
import com.fensanix.kegel.screens.course.data.SexologyLessonDataBrokerImpl
import com.fensanix.kegel.screens.course.domain.SexologyLessonDataBroker
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyActivityAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCategoriesLoadedUseCase
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SexologyCategoryDataUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SubscribeSexologyCourseDataUseCase
import com.fensanix.kegel.screens.course.end.EndLessonCommentViewModel
import com.fensanix.kegel.screens.course.end.EndLessonViewModel
import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import com.fensanix.kegel.screens.course.nowifi.SexologyNoWiFiViewModel
import com.fensanix.kegel.screens.course.nowifi.SexologyNoWifiAction
import com.fensanix.kegel.screens.course.practice.MediaViewModel
import com.fensanix.kegel.screens.course.practice.PracticeViewModel
import com.fensanix.kegel.screens.course.practice.ShareImageDate
import com.fensanix.kegel.screens.course.practice.ShareImageViewModel
import com.fensanix.kegel.screens.course.practice.bridge.PracticeBridgeHelper
import com.fensanix.kegel.screens.course.practice.bridge.PracticeBridgeManager
import com.fensanix.kegel.screens.course.practice.bridge.PracticeBridgeManagerImpl
import com.fensanix.kegel.screens.course.practice.bridge.PracticeBridgeViewModel
import com.fensanix.kegel.screens.course.practice.contrBeliefs.PracticeBeliefsViewModel
import com.fensanix.kegel.screens.course.practice.delight.PracticeDelightHelper
import com.fensanix.kegel.screens.course.practice.delight.PracticeDelightManager
import com.fensanix.kegel.screens.course.practice.delight.PracticeDelightManagerImpl
import com.fensanix.kegel.screens.course.practice.delight.PracticeDelightViewModel
import com.fensanix.kegel.screens.course.practice.dirty.PracticeDirtyTalkHelper
import com.fensanix.kegel.screens.course.practice.dirty.PracticeDirtyTalkManager
import com.fensanix.kegel.screens.course.practice.dirty.PracticeDirtyTalkManagerImpl
import com.fensanix.kegel.screens.course.practice.dirty.PracticeDirtyTalkViewModel
import com.fensanix.kegel.screens.course.practice.doll.PracticeDollViewModel
import com.fensanix.kegel.screens.course.practice.eightmirrors.PracticeEightMirrorsViewModel
import com.fensanix.kegel.screens.course.practice.fruit.PracticeForbiddenFruitHelper
import com.fensanix.kegel.screens.course.practice.fruit.PracticeForbiddenFruitManager
import com.fensanix.kegel.screens.course.practice.fruit.PracticeForbiddenFruitManagerImpl
import com.fensanix.kegel.screens.course.practice.fruit.PracticeForbiddenFruitViewModel
import com.fensanix.kegel.screens.course.practice.info.presentation.CourseInfoPopUpViewModel
import com.fensanix.kegel.screens.course.practice.info.ui.controller.SexologyInfoPopUpController
import com.fensanix.kegel.screens.course.practice.overview.PracticeOverviewViewModel
import com.fensanix.kegel.screens.course.practice.rewrite_scenario.RewriteScenarioHelper
import com.fensanix.kegel.screens.course.practice.rewrite_scenario.RewriteScenarioManager
import com.fensanix.kegel.screens.course.practice.rewrite_scenario.RewriteScenarioManagerImpl
import com.fensanix.kegel.screens.course.practice.rewrite_scenario.RewriteScenarioPracticeViewModel
import com.fensanix.kegel.screens.course.practice.step.decart_square.DecartSquareStep7ViewModel
import com.fensanix.kegel.screens.course.practice.step.green.PracticeStepGreenViewModel
import com.fensanix.kegel.screens.course.practice.step.hero.HeroStep3ViewModel
import com.fensanix.kegel.screens.course.practice.step.question.EyeContactStepAlarmManager
import com.fensanix.kegel.screens.course.practice.step.question.EyeContactStepAlarmManagerImpl
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursHelper
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursManager
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursManagerImpl
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursViewModel
import com.fensanix.kegel.screens.course.select_format.SelectCourseFormatViewModel
import com.fensanix.kegel.screens.course.sexology_course.SexologyCoursesViewModel
import com.fensanix.kegel.screens.course.sexology_practice.SexologyPracticesViewModel
import com.fensanix.kegel.screens.course.tab.CourseLoadAllDataViewModel
import com.fensanix.kegel.screens.course.tab.MainSexologyViewModel
import com.fensanix.kegel.screens.course.tab.analytics.SexologyMainAnalyticsSender
import com.fensanix.kegel.screens.course.tab.analytics.SexologyMainAnalyticsSenderImpl
import com.fensanix.kegel.screens.course.text.LessonTextSettingViewModel
import com.fensanix.kegel.screens.course.text.web.WebTextReaderViewModel
import com.fensanix.kegel.screens.course.web_text.EpubManager
import com.fensanix.kegel.screens.course.web_text.EpubManagerImpl
import com.fensanix.kegel.screens.course.week.AllWeekLessonCompleteViewModel
import com.fensanix.kegel.screens.in_progress.SexologyInProgressViewModel
import com.fensanix.kegel.screens.in_progress.hint.SexologyInProgressHintVM
import com.fensanix.kegel.screens.in_progress.view.SexologyInProgressComponentViewModel
import com.fensanix.kegel.screens.main.allexercises.AllExercisesViewModel
import com.fensanix.kegel.screens.main.completedworkout.CompletedWorkoutViewModel
import com.fensanix.kegel.screens.main.completedworkout.newflow.NewExerciseUnlockedViewModel
import com.fensanix.kegel.screens.main.completedworkout.newflow.closer.OneStepCloserViewModel
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.CompleteSecondSessionVM
import com.fensanix.kegel.screens.main.difficulty.CommentDifficultyViewModel
import com.fensanix.kegel.screens.main.difficulty.RateDifficultyViewModel
import com.fensanix.kegel.screens.main.discover.ShowDiscoveredExerciseViewModel
import com.fensanix.kegel.screens.main.excellentjob.ExcellentJobViewModel
import com.fensanix.kegel.screens.main.no_internet.NoInternetConnectionRetryAction
import com.fensanix.kegel.screens.main.no_internet.NoInternetConnectionVM
import com.fensanix.kegel.screens.main.register.CloseRegisterVM
import com.fensanix.kegel.screens.main.trainig.domain.usecase.SubscribeIsFitnessAvailableUseCase
import com.fensanix.kegel.screens.main.trainig.domain.usecase.SubscribeIsStretchingAvailableUseCase
import com.fensanix.kegel.screens.main.trainig.viewmodel.KegelTrainingProgressTrackerViewModel
import com.fensanix.kegel.screens.main.trainig.viewmodel.KegelTrainingViewModel
import com.fensanix.kegel.screens.onboarding.FirstLaunchViewModel
import com.fensanix.kegel.screens.profile.ProfileViewModel
import com.fensanix.kegel.screens.profile.changedifficulty.ProfileChangeDifficultyViewModel
import com.fensanix.kegel.screens.profile.logout.LogoutViewModel
import com.fensanix.kegel.screens.profile.reminder.ProfileReminderViewModel
import com.fensanix.kegel.screens.profile.settings.ResetProgressViewModel
import com.fensanix.kegel.screens.profile.settings.SettingsViewModel
import com.fensanix.kegel.screens.reminders.WorkoutRemindersSharedVM
import com.fensanix.kegel.screens.reminders.logger.RemindersAlarmExceptionLogger
import com.fensanix.kegel.screens.reminders.logger.RemindersAlarmExceptionLoggerImpl
import com.fensanix.kegel.screens.reminders.manager.NearestReminderManager
import com.fensanix.kegel.screens.reminders.manager.NearestReminderManagerImpl
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManager
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManagerImpl
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import com.fensanix.kegel.screens.reminders.manager.RemindersManagerImpl
import com.fensanix.kegel.screens.reminders.manager.UpdateRemindersManager
import com.fensanix.kegel.screens.reminders.manager.UpdateRemindersManagerImpl
import com.fensanix.kegel.screens.reminders.schedule.ReminderScheduleViewModel
import com.fensanix.kegel.screens.reminders.workout.WorkoutRemindersViewModel
import com.fensanix.kegel.screens.signin.SignInRegisterViewModel
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.signin.check_email.CheckEmailVM
import com.fensanix.kegel.screens.storychecklist.StoryChecklistViewModel
import com.fensanix.kegel.screens.storychecklistfreeuser.StoryChecklistFreeUserViewModel
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseType
import com.fensanix.kegel.screens.storyexercisechecklist.StoryExerciseChecklistViewModel
import com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist.ExerciseChecklistViewModel
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.screens.trainingchecklist.MainChecklistViewModel
import com.fensanix.kegel.screens.trainingchecklist.domain.usecase.GetChecklistPaidStatusUseCase
import com.fensanix.kegel.screens.trainingchecklist.domain.usecase.GetChecklistUserActiveStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.trialreminder.TrialReminderViewModel
import com.fensanix.kegel.screens.trainingchecklist.trialreminder.manager.UpdateTrialRemindersManager
import com.fensanix.kegel.screens.trainingchecklist.trialreminder.manager.UpdateTrialRemindersManagerImpl
import com.fensanix.kegel.screens.trainingchecklist.util.ChecklistMediaUtils
import com.fensanix.kegel.screens.trainingchecklist.util.ChecklistMediaUtilsImpl
import com.fensanix.kegel.screens.workout.WorkoutViewModel
import com.fensanix.kegel.screens.workout.domain.usecase.UpdateWorkoutProgressAfterSessionUseCase
import com.fensanix.kegel.stretching.cheat.StretchingCheatViewModel
import com.fensanix.kegel.stretching.common.analytics.sender.StretchingStoryAnalyticsSender
import com.fensanix.kegel.stretching.common.assets.StretchingAssetsProvider
import com.fensanix.kegel.stretching.common.assets.StretchingAssetsProviderImpl
import com.fensanix.kegel.stretching.common.domain.usecase.DisableHowItWorksUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.DisableShowExerciseTutorialUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.GetCurrentStretchingProgramUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.GetStretchingTutorialIsWatchedUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.StretchingAnalyticsProgramDataUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.SubscribeIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.stretching.common.domain.usecase.ToggleIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.stretching.difficulty.comment.analytics.StretchingCommentDifficultyAnalyticsSender
import com.fensanix.kegel.stretching.difficulty.comment.analytics.StretchingCommentDifficultyAnalyticsSenderImpl
import com.fensanix.kegel.stretching.difficulty.comment.presentation.StretchingCommentDifficultyViewModel
import com.fensanix.kegel.stretching.difficulty.rate.analitycs.sender.StretchingRateDifficultyAnalyticsSender
import com.fensanix.kegel.stretching.difficulty.rate.analitycs.sender.StretchingRateDifficultyAnalyticsSenderImpl
import com.fensanix.kegel.stretching.difficulty.rate.domain.usecase.ChangeCurrentDifficultyLevelUseCase
import com.fensanix.kegel.stretching.difficulty.rate.presentation.StretchingRateDifficultyViewModel
import com.fensanix.kegel.stretching.faq.analytics.StretchingFaqAnalyticsSender
import com.fensanix.kegel.stretching.faq.analytics.StretchingFaqAnalyticsSenderImpl
import com.fensanix.kegel.stretching.faq.domain.usecase.GetStretchingFaqDataUseCase
import com.fensanix.kegel.stretching.faq.presentation.FaqStretchingViewModel
import com.fensanix.kegel.stretching.feedback.analytics.StretchingFeedbackAnalyticsSender
import com.fensanix.kegel.stretching.feedback.analytics.StretchingFeedbackAnalyticsSenderImpl
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetCurrentProgramNameUseCase
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetStretchingWorkoutCompletesCountUseCase
import com.fensanix.kegel.stretching.feedback.presentation.StretchingFeedbackViewModel
import com.fensanix.kegel.stretching.main.analytics.StretchingMainAnalyticsSender
import com.fensanix.kegel.stretching.main.analytics.StretchingMainAnalyticsSenderImpl
import com.fensanix.kegel.stretching.main.domain.usecase.CancelDownloadingUseCase
import com.fensanix.kegel.stretching.main.domain.usecase.GetStretchingLoadDataUseCase
import com.fensanix.kegel.stretching.main.domain.usecase.StartStretchingUseCase
import com.fensanix.kegel.stretching.main.domain.usecase.SubscribeHowItWorksEnabledUseCase
import com.fensanix.kegel.stretching.main.presentation.MainStretchingViewModel
import com.fensanix.kegel.stretching.nowifi.presentation.StretchingNoWiFiViewModel
import com.fensanix.kegel.stretching.rate.analytics.StretchingCompleteAnalyticsSenderImpl
import com.fensanix.kegel.stretching.rate.analytics.StretchingRateAnalyticsSender
import com.fensanix.kegel.stretching.rate.domain.usecase.GetCurrentProgramDifficultyUseCase
import com.fensanix.kegel.stretching.rate.domain.usecase.GetIsNeedWorkoutRateUseCase
import com.fensanix.kegel.stretching.rate.presentation.StretchingRateViewModel
import com.fensanix.kegel.stretching.selectprogram.analytics.StretchingSelectProgramAnalyticsSender
import com.fensanix.kegel.stretching.selectprogram.analytics.StretchingSelectProgramAnalyticsSenderImpl
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.ClearWorkoutInformationUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetAllStretchingProgramListUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetCurrentProgramUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.SaveCurrentProgramUseCase
import com.fensanix.kegel.stretching.selectprogram.presentation.StretchingSelectProgramViewModel
import com.fensanix.kegel.stretching.tutorial.analytics.StretchingTutorialAnalyticsSenderImpl
import com.fensanix.kegel.stretching.tutorial.domain.usecase.SetStretchingTutorialAsWatchedUseCase
import com.fensanix.kegel.stretching.tutorial.domain.usecase.StretchingTutorialWatchedIndexUseCase
import com.fensanix.kegel.stretching.tutorial.presentation.StretchingTutorialVideoPlayingRuleStrategy
import com.fensanix.kegel.stretching.tutorial.presentation.StretchingTutorialViewModel
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.analytics.StretchingHowItWorksAnalyticsSenderImpl
import com.fensanix.kegel.stretching.whatisstetching.presentation.WhatIsStretchingViewModel
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource
import com.fensanix.kegel.stretching.workout.analytics.StretchingWorkoutAnalyticsSender
import com.fensanix.kegel.stretching.workout.analytics.StretchingWorkoutAnalyticsSenderImpl
import com.fensanix.kegel.stretching.workout.domain.usecase.GetIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.GetIsSystemSoundEnabledUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.IncreaseCompleteWorkoutsUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.SetIsSystemSoundEnabledUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.StretchingWorkoutDataUseCase
import com.fensanix.kegel.stretching.workout.presentation.StretchingWorkoutViewModel
import com.fensanix.kegel.stretching.workout.presentation.activity.StretchingWorkoutActivityViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingAutoSkipTutorialViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutControlsVisibilityViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutDurationProgressViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutExerciseProgressViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutProgressViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutReadyAndRestTimerViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutSoundViewModel
import com.fensanix.kegel.stretching.workout.ui.controller.StretchingWorkoutAnimationController
import com.fensanix.kegel.stretching.workout.ui.controller.StretchingWorkoutUserOrientationController
import com.fensanix.kegel.stretching.workout.ui.controller.StretchingWorkoutViewAnimationController
import com.fensanix.kegel.utils.GsonWrapper
import com.fensanix.kegel.utils.ticker.TimeTicker
import com.fensanix.kegel.views.animation.AnimationManager
import com.fensanix.kegel.views.poorinternet.PoorInternetView
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.PoorInternetBillingAnalyticsManager
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.PoorInternetBillingAnalyticsManagerImpl
import com.fensanix.kegel.views.poorinternet.analytics.manager.checklist.PoorInternetChecklistAnalyticsManager
import com.fensanix.kegel.views.poorinternet.analytics.manager.checklist.PoorInternetChecklistAnalyticsManagerImpl
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Framework managers, providers and wrappers. A single is built on its first request and then
 * returned to every consumer for the life of the Koin container, so anything it keeps in fields is
 * shared. A factory is rebuilt on every get(), so two consumers never share the object itself.
 * Each positional get() infers its type from the matching constructor parameter, so a new
 * constructor parameter whose type has no binding anywhere in the graph compiles fine but fails
 * the first time this definition is resolved.
 */
val managerModule = module {
    factory<TimeProvider> { TimeProviderImpl() }
    factory<NetworkUtil> { NetworkUtilImpl() }

    // Every consumer that asks for Logger gets the Logcat implementation, so changing the class
    // here changes logging for all of them without touching callers.
    factory<Logger> { LogcatLogger() }

    factory<AlamManagerDelegateProvider> { DefaultAlamManagerDelegateProvider() }
    // androidContext() returns the context given when Koin was started and throws if none was
    // given, so this and every other definition using it can only be resolved after Koin starts
    // with an Android context.
    factory<SystemAlamManagerProvider> { SystemAlamManagerProviderImpl(androidContext()) }
    // The alarm factory, the permission checker and the alarm manager each take two constructor
    // arguments resolved by type from the graph; as factories they are rebuilt for each request,
    // so every caller gets a fresh object.
    factory<AlamManagerFactory> { AlamManagerFactoryImpl(get(), get()) }
    factory<AlarmPermissionChecker> { AlarmPermissionCheckerImpl(get(), get()) }
    factory<InternalAlamManager> { KegelAlamManagerImpl(get(), get()) }
    factory<IntentFactory> { IntentFactoryImpl(androidContext()) }

    // WorkManagerProvider and WorkRequestProvider are the two providers that
    // TrialReminderMidnightScheduler asks for further down; both are factories, so each scheduler
    // instance gets its own provider objects.
    factory<WorkManagerProvider> { DefaultWorkManagerProvider(get()) }
    factory<WorkRequestProvider> { WorkRequestProviderImpl() }
    factory<NotificationsPermissionChecker> { NotificationsPermissionCheckerImpl(get()) }

    // ========= managers =========
    single<ExerciseManager> { ExerciseManagerImpl(get(), get(), get()) }
    // These managers are singles: the first get() builds them and every later one returns the same
    // object. Whatever they capture when built, including a factory-provided dependency, stays
    // fixed inside them for the container's lifetime.
    single<ResourceManager> { ResourceManagerImpl(get()) }
    single<WebSubscriptionManager> { WebSubscriptionManagerImpl(get(), get(), get()) }
    single<TrainingManager> { TrainingManagerImpl(get()) }

    // ========= managers =========
    single<KegelData> { KegelData() }

    // The Vibrator is fetched from VibratorProvider on each request rather than cached, so any
    // definition that asks for a Vibrator by type gets one obtained at that moment.
    factory<Vibrator> { VibratorProvider.getVibrator(androidContext()) }
    factory<VibrationHandler> { VibratorProvider.getVibrationHandler(get(), get()) }
    factory<VibrationManager> { VibrationManagerImpl(get(), get()) }

    factory<AnimationManager> { AnimationManager(get()) }
    // UserProgressManagerImpl takes six dependencies by type. As a factory it is recreated for
    // each consumer, unlike ServerUserProgressManager below, which is a single.
    factory<UserProgressManager> { UserProgressManagerImpl(get(), get(), get(), get(), get(), get()) }
    // androidApplication() casts the startup context to Application, so definitions using it fail
    // to resolve if Koin was started with a context that is not the Application.
    factory<UpdateUserProgressManager> { UpdateUserProgressManagerImpl(androidApplication()) }
    // UserPurchaseManager is a single, so any purchase state it keeps in memory is shared by every
    // screen that injects it.
    single<UserPurchaseManager> { UserPurchaseManagerImpl(get(), get(), get()) }
    factory<UserEventManager> { UserEventManagerImpl(get(), get()) }
    factory<StoryProgressManager> { StoryProgressManagerImpl() }

    single<TrialReminderManager> { TrialReminderManagerImpl(get(), get(), get()) }
    single<ChecklistDeferredReminderManager> { ChecklistDeferredReminderManagerImpl(get(), get()) }
    // Two of the seven arguments need qualifiers because the graph holds several bindings of their
    // types: DEFAULT_VIDEO_API picks one video API among others such as LESSON_VIDEO_API, and
    // APP_COROUTINE_SCOPE picks the app-wide scope. As a single, this manager keeps that same
    // scope reference until the container is closed.
    single<ChecklistDownloadManager> { ChecklistDownloadManagerImpl(get(), get(), get(), get(), get(named("DEFAULT_VIDEO_API")), get(), get(named("APP_COROUTINE_SCOPE"))) }
    // A fresh StatFsWrapperImpl per request; StorageResolver below receives one through
    // statFsWrapper = get().
    factory<StatFsWrapper> {
        StatFsWrapperImpl()
    }

    // StorageResolver answers requests for DownloadDirResolver. Its context is the startup
    // context, while statFsWrapper and crashlyticsLogger resolve by type; CrashlyticsLogger is a
    // single in servicesModule, so every resolver reports to that same logger object.
    factory<DownloadDirResolver> {
        StorageResolver(
            context = androidContext(),
            statFsWrapper = get(),
            crashlyticsLogger = get()
        )
    }

    // FileProvider is a single but its DownloadDirResolver is a factory: the resolver created on
    // the first request stays inside this provider for good, and every later FileProvider consumer
    // works through that one resolver. FileManager, FileDownloadManager and the stretching and
    // how-to-find-muscles VideoDownloadManagers name it as fileProvider.
    single<FileProvider> {
        InternalFileProvider(downloadDirResolver = get())
    }

    // ServerUserProgressManagerImpl takes twelve dependencies resolved by type and, as a single,
    // keeps them for the container's lifetime; UserProgressSyncRunner at the end of this module
    // wraps this same instance.
    single<ServerUserProgressManager> { ServerUserProgressManagerImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // RemindersManager, RemindersAlarmManager and NearestReminderManager are singles, one shared
    // object each across screens; UpdateRemindersManager is a factory rebuilt per request.
    single<RemindersManager> { RemindersManagerImpl(get(), get()) }
    single<RemindersAlarmManager> { RemindersAlarmManagerImpl(get(), get(), get(), get()) }
    single<NearestReminderManager> { NearestReminderManagerImpl(get()) }
    factory<UpdateRemindersManager> { UpdateRemindersManagerImpl(get(), get(), get()) }
    // InternalStorage receives the Application by the parameter name appContext; as a factory,
    // each consumer gets a separate wrapper around the same Application.
    factory<InternalStorage> { InternalStorageImpl(appContext = androidApplication()) }
    factory<CourseStorageManager> { CourseStorageManagerImpl(get()) }
    factory<LoadCourseAssetsManager> { LoadCourseAssetsManagerImpl(get(), get(), get(), get()) }
    // The practice helpers and managers in this block are singles with no per-session key in their
    // definitions, so anything a practice screen leaves in them is still there when another
    // session later injects them, for the rest of the container's lifetime.
    single<PracticeLocalStepHelper> { PracticeLocalStepHelper() }
    single<EyeContactStepAlarmManager> { EyeContactStepAlarmManagerImpl(get(), get()) }
    single<PracticeDelightHelper> { PracticeDelightHelper() }
    single<PracticeBridgeHelper> { PracticeBridgeHelper() }

    single<PracticeDirtyTalkHelper> { PracticeDirtyTalkHelper() }
    // Each practice manager takes one dependency by type; Koin hands every manager the same
    // instance of whatever single it depends on.
    single<PracticeDirtyTalkManager> { PracticeDirtyTalkManagerImpl(get()) }
    single<PracticeDelightManager> { PracticeDelightManagerImpl(get()) }
    single<PracticeBridgeManager> { PracticeBridgeManagerImpl(get()) }
    single<RewriteScenarioHelper> { RewriteScenarioHelper() }
    single<RewriteScenarioManager> { RewriteScenarioManagerImpl(get()) }
    single<EpubManager> { EpubManagerImpl(get()) }
    single<PracticeForbiddenFruitHelper> { PracticeForbiddenFruitHelper() }
    single<PracticeForbiddenFruitManager> { PracticeForbiddenFruitManagerImpl(get()) }
    single<PracticeWorkingHoursHelper> { PracticeWorkingHoursHelper() }
    single<PracticeWorkingHoursManager> { PracticeWorkingHoursManagerImpl(get()) }
    // HLSManager and HLSDataSource are singles, so one instance of each serves every consumer.
    single<HLSManager> { HLSManagerImpl(get()) }
    single<HLSDataSource> { HLSDataSourceImpl(get(), get()) }

    // The broker reads from the binding qualified SEXOLOGY_ACTIVITY_DATA, which must exist in an
    // included module; a plain get() would not find a qualified definition, because Koin matches
    // type and qualifier together.
    factory<SexologyLessonDataBroker> { SexologyLessonDataBrokerImpl(get(named("SEXOLOGY_ACTIVITY_DATA"))) }

    // AppDataLoadingManager is a single that receives the APP_COROUTINE_SCOPE instance as its
    // fourth argument; every injection of AppDataLoading reaches the same object.
    single<AppDataLoading> { AppDataLoadingManager(get(), get(), get(), get(named("APP_COROUTINE_SCOPE")), get()) }

    factory<SexologyActivitySorter> { SexologyActivitySorterImpl() }

    // Three VideoDownloadManager singles share one type and differ only by qualifier, so every
    // consumer must name the one it wants; an unqualified get<VideoDownloadManager>() finds no
    // definition among them. This default one uses DEFAULT_VIDEO_API and the constructor's default
    // download directory.
    single<VideoDownloadManager>(named("DEFAULT_VIDEO_DOWNLOAD_MANAGER")) {
        VideoDownloadManagerImpl(get(), get(named("DEFAULT_VIDEO_API")), get())
    }

    // The stretching manager uses LESSON_VIDEO_API and the default directory.
    // StartStretchingUseCase, GetStretchingLoadDataUseCase, CancelDownloadingUseCase and
    // StretchingWorkoutDataUseCase all receive this one object, so any download state it keeps is
    // shared between them.
    single<VideoDownloadManager>(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")) {
        VideoDownloadManagerImpl(
            fileProvider = get(),
            videoApi = get(named("LESSON_VIDEO_API")),
            dispatcherProvider = get()
        )
    }

    // Same API as the stretching manager, but downloadDirectoryPath overrides the constructor's
    // default with video_assets/checklist_video. The how-to-find-muscles loader,
    // GetVideoInfoUseCase and IsVideoInfoDownloadedUseCase all use this manager, so that feature
    // downloads and checks files through the same directory.
    single<VideoDownloadManager>(named("HOW_TO_FIND_MUSCLES_VIDEO_DOWNLOAD_MANAGER")) {
        VideoDownloadManagerImpl(
            fileProvider = get(),
            videoApi = get(named("LESSON_VIDEO_API")),
            dispatcherProvider = get(),
            downloadDirectoryPath = "video_assets/checklist_video"
        )
    }

    // VersionProvider is a single; InstallerPackageInfo below receives this same object.
    single<VersionProvider> { DefaultVersionProvider() }
    // Caller-supplied parameters: the destructured (view, source) are read by position from the
    // parametersOf passed at injection, so callers pass the PoorInternetView first and the
    // BillingSource second, and resolving this binding without them fails. analyticsLogger and
    // purchaseRepository still come from the graph.
    factory<PoorInternetBillingAnalyticsManager> { (view: PoorInternetView, source: PoorInternet.BillingSource) ->
        PoorInternetBillingAnalyticsManagerImpl(
            poorView = view,
            source = source,
            analyticsLogger = get(),
            purchaseRepository = get()
        )
    }

    // Same pattern, but the second parameter is a ChecklistType; parametersOf accepts any values,
    // so passing a BillingSource here compiles and then fails when the parameter is read.
    factory<PoorInternetChecklistAnalyticsManager> { (view: PoorInternetView, checklistType: ChecklistType) ->
        PoorInternetChecklistAnalyticsManagerImpl(
            poorView = view,
            checklistType = checklistType,
            analyticsLogger = get()
        )
    }

    // A single built from a JSON holder, the asset manager and a dispatcher provider, all resolved
    // from the graph; being a single, it is built once and any data it caches is shared.
    single<StretchingAssetsProvider> {
        StretchingAssetsProviderImpl(
            jsonHolder = get(),
            assetManager = get(),
            dispatcherProvider = get()
        )
    }

    // ReviewManagerFactory.create from Play Core builds a new ReviewManager from the startup
    // context on every request; InAppReviewLauncherImpl takes it by type.
    factory<ReviewManager> { ReviewManagerFactory.create(androidContext()) }
    factory<InAppReviewLauncher> { InAppReviewLauncherImpl(get()) }
    factory<InAppReviewManagerFactory> { InAppReviewManagerFactoryImpl() }
    factory<InAppReviewController> { InAppReviewControllerImpl(get(), get(), get()) }

    // The source parameter records which caller the sender was built for.
    // SyncWithWebSubscriptionUseCase in useCaseModule forwards its own source here through get {
    // parametersOf(source) }, and several view models pass a fixed value such as
    // WebSubscriptionSource.ProfileSettings when resolving a parameterized dependency. The scope
    // argument is the APP_COROUTINE_SCOPE instance.
    factory<WebSubscriptionAnalyticsSender> { (source: WebSubscriptionSource) ->
        WebSubscriptionAnalyticsSender(
            source = source,
            analyticsLogger = get(),
            webSubscriptionRepository = get(),
            addonsRepository = get(),
            scope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
        )
    }

    // Provides a timer builder taking the duration and the tick/finish callbacks
    factory {
        { millisInFuture: Long, onTick: (Long) -> Unit, onFinish: (CountDownTimerPausedImpl) -> Unit ->
            CountDownTimerPausedImpl.create(
                millisInFuture = millisInFuture,
                onTick = onTick,
                onFinish = { onFinish(it as CountDownTimerPausedImpl) }
            )
        }
    }
    // TimeTicker is a factory, so each consumer gets its own instance.
    factory<TimeTicker> {
        TimeTicker()
    }

    // Each request gives a new SystemAudioStateManagerImpl bound to the Application rather than to
    // a screen's context.
    factory<SystemAudioStateManager> {
        SystemAudioStateManagerImpl(context = androidApplication())
    }

    // A new SystemSoundChangedStatusReceiver object per request, so two consumers never share one
    // receiver instance.
    factory<SystemSoundChangedStatusReceiver> {
        SystemSoundChangedStatusReceiver(androidContext(), get())
    }

    // The feedback and workout analytics senders receive the APP_COROUTINE_SCOPE instance as their
    // third argument, so coroutines they launch in it belong to that scope rather than to the
    // requesting screen.
    factory<StretchingFeedbackAnalyticsSender> {
        StretchingFeedbackAnalyticsSenderImpl(get(), get(), get(named("APP_COROUTINE_SCOPE")), get())
    }

    factory<StretchingRateDifficultyAnalyticsSender> {
        StretchingRateDifficultyAnalyticsSenderImpl(get())
    }

    factory<StretchingCommentDifficultyAnalyticsSender> {
        StretchingCommentDifficultyAnalyticsSenderImpl(get())
    }

    factory<ChecklistMediaUtils> {
        ChecklistMediaUtilsImpl()
    }

    factory<TrialReminderManager> { TrialReminderManagerImpl(get(), get(), get()) }
    // This binding builds a TrialReminderReceiver on request; a receiver instantiated by the
    // Android system itself does not come from this binding.
    factory<TrialReminderReceiver> { TrialReminderReceiver() }
    factory<UpdateTrialRemindersManager> { UpdateTrialRemindersManagerImpl(get(), get()) }
    factory<UpdateDiscoverChecklistNotificationsManager> { UpdateDiscoverChecklistNotificationsManagerImpl(get(), get(), get()) }

    factory<AppNotificationsScheduler> { AppNotificationsSchedulerImpl(get(), get()) }
    // Named arguments make the five dependencies explicit: internalAlamManager resolves to
    // KegelAlamManagerImpl and intentFactory to IntentFactoryImpl from the top of this module,
    // while context is the startup context.
    factory<OnboardChecklistNotificationManager> {
        OnboardChecklistNotificationManagerImpl(
            internalAlamManager = get(),
            timeProvider = get(),
            intentFactory = get(),
            notificationManager = get(),
            context = androidContext()
        )
    }
    // Scheduling goes through WorkManagerProvider and WorkRequestProvider declared at the top of
    // this module, with the current time from TimeProviderImpl; all three are factories, so each
    // scheduler gets fresh providers.
    factory<TrialReminderMidnightScheduler> {
        TrialReminderMidnightSchedulerImpl(
            workManagerProvider = get(),
            workRequestProvider = get(),
            timeProvider = get()
        )
    }

    // One GsonWrapper object is shared by the whole graph.
    single<GsonWrapper> { GsonWrapper() }

    // InstallerPackageInfoImpl reads the startup context plus the VersionProvider single;
    // AnalyticsService in servicesModule takes it as installerPackageInfo.
    factory<InstallerPackageInfo> {
        InstallerPackageInfoImpl(
            context = androidContext(),
            versionProvider = get(),
        )
    }

    // The provider is a single under SYNC_BILLING_MUTEX_QUALIFIER and the wrapper a factory under
    // the same name; Koin keys definitions on type plus qualifier, so one string can name both.
    // Every MutexWrapperImpl built here wraps the one provider, so wrappers handed to different
    // consumers still reach the same provider; a factory provider would give each wrapper its own.
    single<MutexProvider>(named("SYNC_BILLING_MUTEX_QUALIFIER")) { SyncBillingLockMutexProvider() }
    // Consumers must ask for MutexWrapper with this qualifier; an unqualified get<MutexWrapper>()
    // does not match this definition.
    factory<MutexWrapper>(named("SYNC_BILLING_MUTEX_QUALIFIER")) { MutexWrapperImpl(get(named("SYNC_BILLING_MUTEX_QUALIFIER"))) }

    factory<RemindersAlarmIdProvider> {
        RemindersAlarmIdProviderImpl(get())
    }

    // The logger reads reminders, their alarm ids and the repeated-reminders flag, and is given
    // the APP_COROUTINE_SCOPE instance as appScope, so coroutines it launches there belong to that
    // scope rather than the caller's.
    factory<RemindersAlarmExceptionLogger> {
        RemindersAlarmExceptionLoggerImpl(
            remindersManager = get(),
            remindersAlarmIdProvider = get(),
            getIsRepeatedRemindersEnabledUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get()
        )
    }

    // ========= Google Login =========
    single<CredentialManager> { CredentialManager.create(androidContext()) }
    // Credential parsing and login launching are factories, while the CredentialManager they wrap
    // is a single made with CredentialManager.create on the startup context; the launcher and
    // GoogleLogoutManager below therefore work through the same CredentialManager object.
    factory<GoogleIdTokenCredentialParser> { GoogleIdTokenCredentialParserImpl() }
    factory<GoogleLoginLauncher> {
        GoogleLoginLauncherImpl(
            credentialManager = get(),
            credentialParser = get()
        )
    }
    factory<GoogleLogoutManager> {
        GoogleLogoutManagerImpl(
            credentialManager = get()
        )
    }
    // GoogleLoginController combines the launcher with GetGoogleAvailabilityUseCase, which
    // useCaseModule declares with factoryOf, so a fresh use case comes with each controller.
    factory<GoogleLoginController> {
        GoogleLoginControllerImpl(
            googleLoginLauncher = get(),
            getGoogleAvailabilityUseCase = get()
        )
    }
    // ========= Google Login =========

    factory<StretchingMainAnalyticsSender> { StretchingMainAnalyticsSenderImpl(get()) }
    factory<StretchingSelectProgramAnalyticsSender> { StretchingSelectProgramAnalyticsSenderImpl(get()) }
    factory<StretchingFaqAnalyticsSender> { StretchingFaqAnalyticsSenderImpl(get()) }
    // Two StretchingStoryAnalyticsSender bindings exist, so each is qualified:
    // STRETCHING_HOW_IT_WORKS_ANALYTICS for the how-it-works story and
    // STRETCHING_TUTORIAL_ANALYTICS for the tutorial. WhatIsStretchingViewModel,
    // StretchingTutorialViewModel and the two SubscribeStoryInfoEventUseCase bindings ask for them
    // by these names; the same strings also qualify those use cases, which Koin keeps apart by
    // type.
    factory<StretchingStoryAnalyticsSender>(named("STRETCHING_HOW_IT_WORKS_ANALYTICS")) {
        StretchingHowItWorksAnalyticsSenderImpl(get())
    }
    factory<StretchingStoryAnalyticsSender>(named("STRETCHING_TUTORIAL_ANALYTICS")) {
        StretchingTutorialAnalyticsSenderImpl(get())
    }
    factory<StretchingWorkoutAnalyticsSender> {
        StretchingWorkoutAnalyticsSenderImpl(get(), get(), get(named("APP_COROUTINE_SCOPE")), get())
    }
    factory<StretchingRateAnalyticsSender> { StretchingCompleteAnalyticsSenderImpl(get()) }
    factory<StringFormater>{ StringFormaterImpl() }

    factory<LocaleChangedScheduler> { LocaleChangedSchedulerImpl(get(), get()) }
    factory<AppCompatDelegateWrapper> { AppCompatDelegateWrapperImpl(androidContext(), get()) }
    factory<SystemSensorManagerProvider> { SystemSensorManagerProviderImpl(androidContext()) }
    factory<OrientationManager> { OrientationManagerImpl(androidContext()) }

    factory<NotificationChannelProvider> { NotificationChannelProviderImpl(androidContext()) }
    factory<NotificationProvider> { NotificationProviderImpl(androidContext()) }
    // Named arguments wire the locale notification provider to NotificationProviderImpl and
    // NotificationChannelProviderImpl declared just above.
    factory<LocaleChangedNotificationProvider> {
        LocaleChangedNotificationProviderImpl(
            notificationProvider = get(),
            notificationChannelProvider = get()
        )
    }

    // A scope block: StretchingWorkoutUserOrientationController can be resolved only from a Koin
    // scope created for StretchingScope.name, and within one scope instance every request returns
    // the same controller; closing that scope drops it. Asking for it from the root container
    // outside such a scope fails.
    scope(StretchingScope.name) {
        scoped { StretchingWorkoutUserOrientationController(get(), get()) }
    }
    // The Context comes from the caller through parametersOf instead of androidContext(), so each
    // controller is built with whatever context the requesting screen passes, and every request
    // makes a new controller.
    factory<StretchingWorkoutAnimationController> { (context: Context) ->
        StretchingWorkoutAnimationController(context)
    }
    factory<StretchingWorkoutViewAnimationController> { StretchingWorkoutViewAnimationController() }

    // The sexology main analytics sender takes addon data from AddonAnalyticsDataUseCase, a
    // factoryOf binding in useCaseModule, and receives the APP_COROUTINE_SCOPE instance as
    // appScope.
    factory<SexologyMainAnalyticsSender> {
        SexologyMainAnalyticsSenderImpl(
            analyticsLogger = get(),
            addonAnalyticsDataUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get()
        )
    }

    factory<SettingsAnalyticsSender> {
        SettingsAnalyticsSenderImpl(get())
    }

    // All three dependencies, including the view and source, come from the graph by type rather
    // than from caller parameters, so bindings of those types must exist;
    // noWiFiViewAnalyticsSender resolves to NoWiFiViewAnalyticsSenderImpl defined next.
    factory<NoWiFiAnalyticsController> {
        NoWiFiAnalyticsControllerImpl(
            noWiFiAnalyticsView = get(),
            source = get(),
            noWiFiViewAnalyticsSender = get()
        )
    }

    // Besides the logger and network state, the sender reads subscription products through
    // GetInAppSubscriptionProductsUseCase and receives the APP_COROUTINE_SCOPE instance as
    // appScope.
    factory<NoWiFiViewAnalyticsSender> {
        NoWiFiViewAnalyticsSenderImpl(
            analyticsLogger = get(),
            networkUtil = get(),
            getInAppSubscriptionProductsUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get()
        )
    }

    factory<GiftBillingAnalyticsSender> {
        GiftBillingAnalyticsSenderImpl(analyticsLogger = get())
    }

    factory<GiftSchemeBillingAnalyticsSender> {
        GiftSchemeBillingAnalyticsSenderImpl(analyticsLogger = get())
    }

    // The holder is a factory, so the holder given to PostBillingActionHandlerImpl below is a new
    // object, separate from the one any other consumer gets from its own
    // get<PostBillingActionHolder>().
    factory<PostBillingActionHolder> {
        PostBillingActionHolderImpl()
    }

    // The handler combines that holder with HasActivePurchasesUseCase from useCaseModule and a web
    // subscription state dependency resolved by type.
    factory<PostBillingActionHandler> {
        PostBillingActionHandlerImpl(
            postBillingActionHolder = get(),
            hasActivePurchasesUseCase = get(),
            webSubscriptionStateUseCase = get()
        )
    }

    factory<ChecklistStoryVideoDataSource> {
        ChecklistStoryVideoDataSource()
    }

    // UpdateUserIdController is a single. Its userIdUpdater resolves through the binds on
    // UserIdServiceImpl in servicesModule, so it shares that service object with every
    // UserIdProvider consumer, including UserIdUpdateCheckerImpl below.
    single<UpdateUserIdController> {
        UpdateUserIdControllerImpl(
            userIdUpdater = get(),
            userIdUpdateEventSubscriber = get(),
            userIdUpdateChecker = get()
        )
    }

    // The checker is a factory combining GetLoginStatusUseCase with the same UserIdServiceImpl
    // single, seen here as UserIdProvider.
    factory<UserIdUpdateChecker> {
        UserIdUpdateCheckerImpl(
            getLoginStatusUseCase = get(),
            userIdProvider = get()
        )
    }

    // The caller's FragmentManager is forwarded with get { parametersOf(fragmentManager) } to the
    // controller's one dependency, so that dependency must be a definition that reads a
    // FragmentManager parameter, as PopUpController does next; without the forwarding it would be
    // resolved with no parameter and fail.
    factory<SexologyInfoPopUpController> { (fragmentManager: FragmentManager) ->
        SexologyInfoPopUpController(get { parametersOf(fragmentManager) })
    }
    // PopUpController is built around the FragmentManager given by the caller; with no parameter
    // supplied, reading it fails at resolution.
    factory<PopUpController> { (fragmentManager: FragmentManager) -> PopUpController(fragmentManager = fragmentManager) }
    factory<ClipboardManager> { ClipboardManagerImpl(context = androidContext()) }

    // ArchiveManagerImpl runs with a dispatcher provider and reports to the CrashlyticsLogger
    // single.
    factory<ArchiveManager> {
        ArchiveManagerImpl(
            dispatcherProvider = get(),
            crashlyticsLogger = get()
        )
    }

    // FileManagerImpl uses the FileProvider single, so its paths go through the download directory
    // resolver that provider captured when it was first built.
    factory<FileManager> {
        FileManagerImpl(
            fileProvider = get(),
            dispatcherProvider = get(),
            crashlyticsLogger = get()
        )
    }

    // The aggregator takes three event subscribers by type; OnboardingBusinessEventSubscriber and
    // SurveyBusinessEventSubscriber are factoryOf bindings in useCaseModule, so each aggregator
    // gets new subscriber objects.
    factory<NavigationBusinessEventAggregator> {
        NavigationBusinessEventAggregatorImpl(
            workoutProgressBusinessEventSubscriber = get(),
            onboardingBusinessEventSubscriber = get(),
            surveyBusinessEventSubscriber = get(),
        )
    }

    // FileDownloadManagerImpl pairs the FileProvider single with a fresh FileManager from the
    // factory above, plus a file API and a dispatcher provider from the graph.
    factory<FileDownloadManager> {
        FileDownloadManagerImpl(
            fileProvider = get(),
            fileManager = get(),
            fileApi = get(),
            dispatcherProvider = get(),
        )
    }

    // The runner is a single holding the ServerUserProgressManager single and the
    // APP_COROUTINE_SCOPE instance, so every consumer of UserProgressSyncRunner reaches the same
    // manager and scope.
    single<UserProgressSyncRunner> {
        UserProgressSyncRunnerImpl(
            serverUserProgressManager = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }
}

/**
 * Screen state holders. viewModel definitions are created through the AndroidX ViewModel
 * machinery: the first request from an owner builds the instance, later requests from the same
 * owner return it, and constructor parameters are read only at that first creation. The factory
 * definitions in this module build a plain new object on every get() and are not stored for any
 * owner.
 */
private val viewModelModule = module {
    // ChecklistSoundStateViewModel is a factory, not a viewModel definition, so each consumer gets
    // a separate instance that no ViewModelStore keeps.
    factory {
        ChecklistSoundStateViewModel(
            get(),
            get()
        )
    }
    // Every argument resolves by the type of its constructor parameter except one, qualified
    // APP_COROUTINE_SCOPE. Because get() infers its type from position, only that qualified
    // argument depends on where it stands, and it must stay aligned with the constructor parameter
    // that takes the scope.
    viewModel {
        MainViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("APP_COROUTINE_SCOPE")),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel { NavbarViewModel() }

    // The workout id comes from the caller: parametersOf(5) yields WorkoutViewModel(5, ...). The
    // id is read only when the owner has no WorkoutViewModel yet, so a second request from the
    // same owner with id 7 returns the existing instance built for 5.
    viewModel { (id: Int) ->
        WorkoutViewModel(
            id,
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

    // viewModelOf resolves each constructor parameter of KegelTrainingViewModel by type, so a
    // constructor change needs no edit here as long as every parameter type is bound in the graph.
    viewModelOf(::KegelTrainingViewModel)
    // A factory rather than a viewModel: every injection builds a new progress tracker with seven
    // dependencies, and no ViewModelStore keeps it across configuration changes.
    factory {
        KegelTrainingProgressTrackerViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        CompletedWorkoutViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        ProfileViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The tenth argument is resolved with WebSubscriptionSource.ProfileSettings as its parameter,
    // so that dependency is built for the profile settings source; the other arguments are plain
    // by-type lookups.
    viewModel {
        SettingsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(parameters = { parametersOf(WebSubscriptionSource.ProfileSettings) }),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        ProfileChangeDifficultyViewModel(
            get(),
            get()
        )
    }

    viewModel {
        RateDifficultyViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel {
        CommentDifficultyViewModel(
            get(),
            get()
        )
    }

    viewModel { ShowDiscoveredExerciseViewModel() }

    viewModel {
        ExcellentJobViewModel(
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        AllExercisesViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The second argument is resolved with WebSubscriptionSource.BaseBillingViewModel as its
    // parameter.
    viewModel {
        BaseBillingViewModel(
            get(),
            get(parameters = { parametersOf(WebSubscriptionSource.BaseBillingViewModel) }),
            get()
        )
    }

    viewModel {
        FirstLaunchViewModel(
            get()
        )
    }

    // Two caller parameters in fixed order, the retry action first and the success action second;
    // their types differ, so swapping them in parametersOf compiles but fails when the parameters
    // are read.
    viewModel { (retryAction: NoInternetConnectionRetryAction, successSignAction: SuccessSignAction) ->
        NoInternetConnectionVM(
            retryAction,
            successSignAction,
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The fifth argument receives WebSubscriptionSource.CheckEmailViewModel as its parameter.
    viewModel {
        CheckEmailVM(
            get(),
            get(),
            get(),
            get(),
            get(parameters = { parametersOf(WebSubscriptionSource.CheckEmailViewModel) }),
            get(),
            get(),
        )
    }

    viewModel {
        CloseRegisterVM(
            get(),
            get(),
        )
    }

    viewModel {
        SignInRegisterViewModel(
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        LogoutViewModel(get())
    }

    // All three caller parameters are Strings, so Koin cannot tell them apart by type:
    // parametersOf("A", "B", "C") gives title "A", content "B" and playSound "C", and swapping two
    // values compiles and runs with the fields crossed.
    viewModel { (title: String, content: String, playSound: String) ->
        WebTextReaderViewModel(
            title,
            content,
            playSound,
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

    viewModel {
        SharedCourseViewModel(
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

    viewModel {
        SelectCourseFormatViewModel(
            get(),
            get()
        )
    }

    viewModel {
        LessonHostViewModel(get(), get(), get())
    }

    viewModel {
        LessonTextSettingViewModel(
            get()
        )
    }

    viewModel {
        CompleteSecondSessionVM(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        OneStepCloserViewModel(
            get(),
            get(),
        )
    }

    viewModel {
        NewExerciseUnlockedViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        WorkoutRemindersViewModel(
            get()
        )
    }

    // reminderEnabled is the only caller parameter and, as with every viewModel here, is read only
    // when this owner has no instance yet.
    viewModel { (reminderEnabled: Boolean) ->
        WorkoutRemindersSharedVM(
            reminderEnabled,
            get()
        )
    }

    viewModel {
        ReminderScheduleViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        ProfileReminderViewModel(get())
    }

    viewModel {
        MainChecklistViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The ChecklistType passed by the caller goes in as the first constructor argument; an owner
    // keeps the instance created with the first type it passed.
    viewModel { (type: ChecklistType) ->
        StoryChecklistViewModel(
            type,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        ContactSupportViewModel(get())
    }

    viewModel {
        StoryExerciseChecklistViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Same pattern with an ExerciseType as the first constructor argument.
    viewModel { (type: ExerciseType) ->
        ExerciseChecklistViewModel(
            type,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The GiftBillingMediaType comes from the caller, while the seventh argument is resolved with
    // WebSubscriptionSource.GiftBillingViewModel as its parameter.
    viewModel { (mediaType: GiftBillingMediaType) ->
        GiftBillingViewModel(
            mediaType,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(parameters = { parametersOf(WebSubscriptionSource.GiftBillingViewModel) }),
            get(),
            get()
        )
    }

    viewModel {
        StoryChecklistFreeUserViewModel(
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

    // The sixth argument is resolved with WebSubscriptionSource.GiftSchemaBillingViewModel as its
    // parameter.
    viewModel {
        GiftSchemaBillingViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(
                parameters = { parametersOf(WebSubscriptionSource.GiftSchemaBillingViewModel) },
            )
        )
    }

    viewModel { (mediaType: GiftBillingMediaType) ->
        TrialReminderViewModel(
            mediaType,
            get(),
            get(),
        )
    }

    viewModel {
        CourseOverviewViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        CourseDetailsPageViewModel(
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

    // courseId is a String here and sits in the second constructor position, after a by-type
    // dependency; SexologyPracticesViewModel below takes its course id as an Int, so callers must
    // pass the matching type for each.
    viewModel { (courseId: String) ->
            CourseDetailsViewModel(
                get(),
                courseId,
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
    }

    viewModel {
        CourseDetailsUpdatePageViewModel()
    }

    viewModel {
        UpdateCoursesDataViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The SexologyNoWifiAction from the caller is the only parameter; the other twelve arguments
    // come from the graph by type.
    viewModel {
        (argument: SexologyNoWifiAction) ->  SexologyNoWiFiViewModel(
            argument,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        CourseLoadAllDataViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        EndLessonViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel { (value: Boolean) ->
        EndLessonCommentViewModel(
            value,
            get()
        )
    }

    viewModel {
        AllWeekLessonCompleteViewModel(
            get()
        )
    }

    // The practice view models from here on take (sessionId, activityName) as two Strings read by
    // position: parametersOf("s1", "breathing") sets sessionId to "s1" and activityName to
    // "breathing", while reversed values would compile and silently swap.
    viewModel { (sessionId: String, activityName: String) ->
        PracticeOverviewViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel { (sessionId: String, activityName: String) ->
        PracticeViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        PracticeStepGreenViewModel(
            get(),
            get(),
            get(),
            get(),
            )
    }

    viewModel {
        HeroStep3ViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel {
        DecartSquareStep7ViewModel()
    }

    viewModel {(sessionId: String, activityName: String) ->
        PracticeDelightViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {(sessionId: String, activityName: String) ->
        RewriteScenarioPracticeViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {(sessionId: String, activityName: String) ->
        PracticeDollViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {(sessionId: String, activityName: String) ->
        PracticeBeliefsViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel { (sessionId: String, activityName: String) ->
        PracticeBridgeViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // CourseInfoPopUpViewModel follows the same (sessionId, activityName) order as the practice
    // view models, so the same two values can be passed unchanged.
    viewModel { (sessionId: String, activityName: String) ->
        CourseInfoPopUpViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel { (sessionId: String, activityName: String) ->
        PracticeEightMirrorsViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel { (sessionId: String, activityName: String) ->
        PracticeDirtyTalkViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel { (sessionId: String, activityName: String) ->
        PracticeForbiddenFruitViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel { (sessionId: String, activityName: String) ->
        PracticeWorkingHoursViewModel(
            sessionId,
            activityName,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            )
    }

    viewModel { (shareImageDate: ShareImageDate) ->
        ShareImageViewModel(
            shareImageDate,
            get()
        )
    }

    viewModel {
        MediaViewModel(
            get()
        )
    }

    viewModel {
        ResetProgressViewModel(
            get(),
            get(),
            get(),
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

    viewModel {
        MainSexologyViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        SexologyCoursesViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    // courseId is an Int here; passing a String, as CourseDetailsViewModel expects, fails when the
    // parameter is read.
    viewModel { (courseId: Int) ->
        SexologyPracticesViewModel(
            courseId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        SexologyInProgressComponentViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        SexologyInProgressViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        SexologyInProgressHintVM(
            get(),
            get()
        )
    }
    // Four VideoInfoStoryViewModel variants share one class and differ only by qualifier, so a
    // screen must request the view model by its name; the prefetch strategy comes from the caller.
    // For the sexology story, GetVideoInfoUseCase reads SEXOLOGY_INFO_REPOSITORY through
    // DEFAULT_VIDEO_DOWNLOAD_MANAGER, VideoDownloadUseCase loads through DEFAULT_VIDEO_LOADER,
    // which wraps that same manager, and the downloaded check uses it too. The second and third
    // arguments share one qualifier string; Koin picks each by its parameter type.
    viewModel(named("SEXOLOGY_INFO_STORY_VIEW_MODEL")) { (prefetchStrategy: DownloadVideoPrefetchStrategy) ->
        VideoInfoStoryViewModel(
            VideoInfoSource.SexologyInfoStory,
            get(named("SEXOLOGY_INFO_VIDEO_DOWNLOAD")),
            get(named("SEXOLOGY_INFO_VIDEO_DOWNLOAD")),
            get(named("SEXOLOGY_INFO_IS_VIDEO_DOWNLOADED")),
            prefetchStrategy,
            get(named("DEFAULT_VIDEO_PLAYING_RULE")),
            get(named<StoryEndBehaviorQualifier.Finish>()),
            get(),
            get(),
        )
    }

    // The how-it-works story pairs its STRETCHING_HOW_IT_WORKS qualifiers with the default playing
    // rule and the Finish end behaviour.
    viewModel(named("STRETCHING_HOW_IT_WORKS_STORY_VIEW_MODEL")) { (prefetchStrategy: DownloadVideoPrefetchStrategy) ->
        VideoInfoStoryViewModel(
            VideoInfoSource.StretchingHowItWorks,
            get(named("STRETCHING_HOW_IT_WORKS_VIDEO_DOWNLOAD")),
            get(named("STRETCHING_HOW_IT_WORKS_VIDEO_DOWNLOAD")),
            get(named("STRETCHING_HOW_IT_WORKS_IS_VIDEO_DOWNLOADED")),
            prefetchStrategy,
            get(named("DEFAULT_VIDEO_PLAYING_RULE")),
            get(named<StoryEndBehaviorQualifier.Finish>()),
            get(),
            get(),
        )
    }

    // The tutorial story is the only one using STRETCHING_VIDEO_PLAYING_RULE, which is built with
    // StretchingTutorialWatchedIndexUseCase; the other three stories use the default rule.
    viewModel(named("STRETCHING_TUTORIAL_VIEW_MODEL")) { (prefetchStrategy: DownloadVideoPrefetchStrategy) ->
        VideoInfoStoryViewModel(
            VideoInfoSource.StretchingTutorial,
            get(named("STRETCHING_TUTORIAL_VIDEO_DOWNLOAD")),
            get(named("STRETCHING_TUTORIAL_VIDEO_DOWNLOAD")),
            get(named("STRETCHING_TUTORIAL_IS_VIDEO_DOWNLOADED")),
            prefetchStrategy,
            get(named("STRETCHING_VIDEO_PLAYING_RULE")),
            get(named<StoryEndBehaviorQualifier.Finish>()),
            get(),
            get(),
        )
    }

    // One string, HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY, qualifies the view model,
    // GetVideoInfoUseCase, VideoDownloadUseCase, IsVideoInfoDownloadedUseCase and their
    // repository; this works only because those are different types. Traced through useCaseModule,
    // every video use case for this story ends at HOW_TO_FIND_MUSCLES_VIDEO_DOWNLOAD_MANAGER,
    // whose files go under video_assets/checklist_video.
    viewModel(named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) { (prefetchStrategy: DownloadVideoPrefetchStrategy) ->
        VideoInfoStoryViewModel(
            VideoInfoSource.HowToFindRightMuscles,
            get(named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")),
            get(named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")),
            get(named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")),
            prefetchStrategy,
            get(named("DEFAULT_VIDEO_PLAYING_RULE")),
            get(named<StoryEndBehaviorQualifier.Finish>()),
            get(),
            get(),
        )
    }

    viewModel {
        StorySoundStateViewModel(
            get(),
            get()
        )
    }

    viewModel {MainStretchingViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get())
    }

    viewModel {FaqStretchingViewModel(
        get(),
        get())
    }

    viewModel { StretchingSelectProgramViewModel(
            get(),
            get(),
            get(),
            get(),
            get())
    }

    viewModel { StretchingCheatViewModel(
        get(),
        get(),
        get(),
        get()
    ) }

    viewModel { StretchingNoWiFiViewModel(
            get(),
            get()
        )
    }

    viewModel { StretchingWorkoutViewModel(
        get(),
        get(),
        get(),
        get(),
        get() ,
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
        ) }
    // The navigation source comes from the caller, and the fourth argument must be the
    // how-it-works sender; both StretchingStoryAnalyticsSender bindings are qualified, so without
    // the qualifier no definition would match.
    viewModel { (source: StretchingHowItWorksNavigationSource) ->
        WhatIsStretchingViewModel(
            source,
            get(),
            get(),
            get(named("STRETCHING_HOW_IT_WORKS_ANALYTICS")),
        )
    }
    // Same shape for the tutorial: the caller's argument first, the tutorial analytics sender by
    // its qualifier last.
    viewModel { (arg: StretchingTutorialFromScreenArgument) ->
        StretchingTutorialViewModel(
            arg,
            get(),
            get(),
            get(named("STRETCHING_TUTORIAL_ANALYTICS")),
        )
    }


    // The workout sub-view-models from here on are factories: each get() gives a new object, so
    // two consumers of, for example, StretchingWorkoutSoundViewModel do not share an instance
    // unless one is passed between them.
    factory {
        StretchingWorkoutReadyAndRestTimerViewModel(
            get())
    }

    factory {
        StretchingWorkoutProgressViewModel()
    }

    factory {
        StretchingWorkoutDurationProgressViewModel(
            get()
        )
    }
    factory {
        StretchingWorkoutExerciseProgressViewModel()
    }
    factory {
        StretchingWorkoutSoundViewModel(get(), get(), get(), get())
    }

    factory {
        StretchingWorkoutControlsVisibilityViewModel(get())
    }

    viewModel {
        StretchingRateViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        StretchingFeedbackViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel {
        StretchingRateDifficultyViewModel(
            get(),
            get()
        )
    }
    viewModel {
        StretchingCommentDifficultyViewModel(get())
    }
    viewModel {
        SelectLanguageViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {StretchingWorkoutActivityViewModel(
        get(),
        )
    }
    viewModel { HowToFindRightMusclesViewModel() }
}

/**
 * Koin definitions for analytics, logging, third-party services, user id
 * handling and the trial reminder worker.
 */
private val servicesModule = module {
    // AnalyticsService is a single built from the Application and ten dependencies:
    // caltaLiaService is the CaltaLiaService single below, userIdProvider resolves to
    // UserIdServiceImpl through its binds, installerPackageInfo and sentryReporter are factories,
    // and appScope is the APP_COROUTINE_SCOPE instance.
    single<AnalyticsService> {
        AnalyticsServiceImpl(
            context = androidApplication(),
            userIdProvider = get(),
            caltaLiaService = get(),
            storage = get(),
            mergeUsersUseCase = get(),
            logcatDebugLogger = get(),
            analyticsAliasUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
            installerPackageInfo = get(),
            sentryReporter = get(),
        )
    }
    // AnalyticsLogger is a single that receives the APP_COROUTINE_SCOPE instance as its second
    // argument, so every consumer asking for AnalyticsLogger shares one logger object.
    single<AnalyticsLogger> {
        AnalyticsLoggerImpl(get(), get(named("APP_COROUTINE_SCOPE")), get())
    }
    // The Sentry logger, the Sentry initializer and the Crashlytics logger are singles;
    // SentryReporterImpl is a factory that takes one dependency by type on each request.
    single<SentryLogger> { SentryLoggerImpl() }
    single<SentryInitializer> { SentryInitializerImpl(androidApplication()) }
    single<CrashlyticsLogger> { CrashlyticsLoggerImpl() }
    factory<SentryReporter> { SentryReporterImpl(get()) }

    // Third-party libs
    factory { { AppsFlyerLib.getInstance() } }

    // Services
    single<CaltaLiaService> {
        // CaltaLiaServiceImpl receives the Application second and the APP_COROUTINE_SCOPE instance
        // fourth; its other arguments are resolved by type.
        CaltaLiaServiceImpl(get(), androidApplication(), get(), get(named("APP_COROUTINE_SCOPE")), get(), get())
    }
    // The factory registered just above binds the function type () -> AppsFlyerLib, so a consumer
    // of that type receives a lambda that calls AppsFlyerLib.getInstance() each time it is invoked
    // rather than an SDK object. AppsFlyerServiceImpl is a single with the Application second and
    // the APP_COROUTINE_SCOPE instance last.
    single<AppsFlyerService> {
        AppsFlyerServiceImpl(
            get(),
            androidApplication(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("APP_COROUTINE_SCOPE")),
        )
    }
    // InstallReferrerServiceImpl is a single built from the Application alone.
    single<InstallReferrerService> {
        InstallReferrerServiceImpl(androidApplication())
    }

    // One UserIdServiceImpl answers three lookups through binds: its own class, UserIdProvider and
    // UserIdUpdater. UpdateUserIdController, UserIdUpdateCheckerImpl, GetUserIdUseCase and
    // AnalyticsService all reach this single instance, so the updater and the providers they see
    // are the same object.
    single {
        UserIdServiceImpl(get(), get(), get(), get())
    } binds arrayOf(UserIdProvider::class, UserIdUpdater::class)

    // TrialReminderWorker
    worker {
        // TrialReminderWorker is registered through Koin's WorkManager integration; this
        // definition takes effect only when WorkManager is set up with Koin's worker factory,
        // which then builds the worker with its two dependencies.
        TrialReminderWorker(get(), get())
    }
}

/**
 * Use cases and business event publishers and subscribers, mostly through factoryOf, which builds
 * a new instance per request and resolves each constructor parameter by type. The info feature
 * section at the top wires each video story to its own repository, loader and download manager
 * through qualifier strings that must match those requested in viewModelModule.
 */
private val useCaseModule = module {

//    Info Feature
    factory<com.fensanix.kegel.feature.info.domain.usecase.GetVideoInfoUseCase>(named("SEXOLOGY_INFO_VIDEO_DOWNLOAD")) {
        // Each GetVideoInfoUseCase variant is picked by the qualifier its story view model asks
        // for, and the repository and download manager inside it are qualified as well. The
        // sexology variant reads SEXOLOGY_INFO_REPOSITORY with the DEFAULT_VIDEO_DOWNLOAD_MANAGER
        // single.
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
    // The repository qualifier here is the same string as the use case's own qualifier; the
    // download manager is the how-to-find-muscles single with its separate directory.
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

    // VideoDownloadUseCase pairs a qualified VideoLoader with the matching repository; the
    // sexology variant loads through DEFAULT_VIDEO_LOADER.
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

    // The two stretching variants both load through STRETCHING_VIDEO_LOADER and differ only in
    // their repository.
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

    // Only the stretching tutorial has a download-all use case; it loads through the stretching
    // loader and the tutorial repository, and also takes the InfoVideoBusinessEventPublisher and a
    // download index repository by type.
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
            infoVideoBusinessEventPublisher = get(),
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

    // IsVideoInfoDownloadedUseCase checks a story's repository against one download manager; the
    // sexology variant uses the default manager.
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
    // Both stretching variants check against STRETCHING_VIDEO_DOWNLOAD_MANAGER.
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

    // Each VideoLoader wraps one of the three VideoDownloadManager singles by qualifier plus one
    // dependency by type, so loaders are throwaway factories around shared managers: two loaders
    // built under the same name still reach the same manager object.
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
        // The fourth argument is the stretching VideoDownloadManager single, the same object that
        // GetStretchingLoadDataUseCase, CancelDownloadingUseCase and StretchingWorkoutDataUseCase
        // receive.
        StartStretchingUseCase(
            get(),
            get(),
            get(),
            get(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")),
        )
    }

    factory<GetStretchingLoadDataUseCase> {
        GetStretchingLoadDataUseCase(
            get(),
            get(),
            get(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")),
            get(),
        )
    }

    // This use case holds the same manager object as StartStretchingUseCase only because the
    // manager is a single; were it a factory, each use case would get its own manager.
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

    // The subscriber and the publisher both take infoVideoBroker by type, so they work through
    // whichever broker binding the graph holds; the publisher also reads the how-it-works
    // repository.
    factory<InfoVideoBusinessEventSubscriber> {
        InfoVideoBusinessEventSubscriber(
            infoVideoBroker = get(),
        )
    }

    factory<InfoVideoBusinessEventPublisher> {
        InfoVideoBusinessEventPublisher(
            repository = get(named("STRETCHING_HOW_IT_WORKS_REPOSITORY")),
            infoVideoBroker = get(),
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

    // This use case is also what the STRETCHING_VIDEO_PLAYING_RULE definition in the rule module
    // asks for by explicit type.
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
    factoryOf(::GetSyncCourseDataUseCase)

//    SubscriptionManager
    factory<SyncWithWebSubscriptionUseCase> { (source: WebSubscriptionSource) ->
        com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase(
            subInfoRepository = get(),
            storage = get(),
            webSubscriptionRepository = get(),
            timeProvider = get(),
            getLoginStatusUseCase = get(),
            webSubscriptionAnalyticsSender = get { parametersOf(source) }
        )
    }
    // ApplyWebSubscriptionDifficultyLevelUseCase combines a web subscription lookup with a silent
    // difficulty setter and receives the APP_COROUTINE_SCOPE instance as appScope.
    factory<ApplyWebSubscriptionDifficultyLevelUseCase> {
        com.fensanix.kegel.domain.usecase.subscription.ApplyWebSubscriptionDifficultyLevelUseCase(
            getWebSubscriptionUseCase = get(),
            setDifficultyLevelSilentlyUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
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

    // Both SubscribeStoryInfoEventUseCase variants take an InfoVideoBusinessEventSubscriber, a
    // fresh factory object for each, and differ in which qualified story sender they feed; each
    // uses one string for its own qualifier and for the sender it requests.
    factory<com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase>(
        named("STRETCHING_HOW_IT_WORKS_ANALYTICS")
    ) {
        com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase(
            infoVideoBusinessEventSubscriber = get(),
            stretchingStoryAnalyticsSender = get(named("STRETCHING_HOW_IT_WORKS_ANALYTICS"))
        )
    }

    factory<com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase>(
        named("STRETCHING_TUTORIAL_ANALYTICS")
    ) {
        com.fensanix.kegel.stretching.common.domain.usecase.SubscribeStoryInfoEventUseCase(
            infoVideoBusinessEventSubscriber = get(),
            stretchingStoryAnalyticsSender = get(named("STRETCHING_TUTORIAL_ANALYTICS"))
        )
    }

    factoryOf(::GetCurrentProgramDifficultyUseCase)

    // StretchingAutoSkipTutorialViewModel is declared here with factoryOf, so like the workout
    // sub-view-models it is a new plain object on every request.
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
    // GetUserIdUseCase reads ids through the UserIdProvider binding, which is the
    // UserIdServiceImpl single.
    factory<GetUserIdUseCase> {
        GetUserIdUseCase(
            userIdProvider = get(),
        )
    }
    // AnalyticsAliasUseCase wraps an alias repository resolved by type; AnalyticsService takes
    // this use case as analyticsAliasUseCase.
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
    // Business event subscribers and publishers are factories too, so each injection gets a
    // separate subscriber object; NavigationBusinessEventAggregator in managerModule receives the
    // onboarding and survey ones.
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

// Playing-rule and story end-behaviour bindings.
val rule: Module = module {

        // The default playing rule has no dependencies and serves the sexology, how-it-works and
        // how-to-find-muscles stories.
        factory<VideoInfoStoryPlayingRule>(named("DEFAULT_VIDEO_PLAYING_RULE")) {
            VideoInfoStoryPlayingRuleDefaultStrategy()
        }

        factory<VideoInfoStoryPlayingRule>(named("STRETCHING_VIDEO_PLAYING_RULE")) {
            // The stretching rule names its dependency type explicitly in
            // get<StretchingTutorialWatchedIndexUseCase>(); that factory is declared in
            // useCaseModule.
            StretchingTutorialVideoPlayingRuleStrategy(get<StretchingTutorialWatchedIndexUseCase>())
        }

        // End behaviours are qualified by type, with named<StoryEndBehaviorQualifier.Finish>(),
        // instead of by string, so a misspelt qualifier does not compile. All four story view
        // models request Finish.
        factory<VideoInfoStoryEndBehavior>(named<StoryEndBehaviorQualifier.Finish>()) {
            FinishVideoInfoStoryEndBehavior()
        }

        factory<VideoInfoStoryEndBehavior>(named<StoryEndBehaviorQualifier.LoopLast>()) {
            LoopLastVideoInfoStoryEndBehavior()
        }
    }

/**
 * Koin merges these includes into one graph, so a module left out here has none of its definitions
 * available. If two included modules define the same type with the same qualifier, Koin's override
 * setting decides whether startup fails or the later definition replaces the earlier one.
 * useCaseModule is private to this file, so this include is its only way into the graph. It stands last in
 * the file: top-level properties are set in file order, and the modules it includes must be set before it.
 */
val appModule = module {
    // Qualified bindings this file asks for but does not define, such as APP_COROUTINE_SCOPE,
    // DEFAULT_VIDEO_API and SEXOLOGY_INFO_REPOSITORY, have to be present in the loaded graph;
    // these includes are how this file brings other modules into it.
    includes(coroutineScopeModule, dispatcherModule, publisherModule, storeModule, databaseModule, notificationModule)
    includes(networkModule, networkQueueModule, commonModule, dataSourceModule, loader, mapperModule, rule)
    includes(repositoryModule)
    // The modules defined in this file enter the graph here; managerModule is public, but
    // viewModelModule and servicesModule are private, so this include is their only way in.
    includes(managerModule, servicesModule, viewModelModule)
    includes(useCaseModule)
    includes(navigationModule)
    includes(sexologyModule)
    includes(stretchingModule)
    includes(meditationsModule)
    includes(surveyModule)
    includes(onboardingModule)
    includes(checklistModule)
    includes(remindersModule)
    includes(intimateAgeModule)
    includes(signInModule, signUpModule)
    includes(billingModule)
    includes(fitnessModule)
    includes(addonsModule, agreementsModule, kegelTrainingModule, planModule, progressTrackerModule)
    // debugModule is included without any condition, so its definitions are part of every graph
    // built from appModule.
    includes(launchSyncInfoModule, mainFaqModule, settingsModule, debugModule)
}
