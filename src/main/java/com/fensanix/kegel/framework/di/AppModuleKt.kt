package com.fensanix.kegel.framework.di

import android.content.Context
import android.os.Vibrator

import androidx.credentials.CredentialManager
import androidx.fragment.app.FragmentManager

import com.fensanix.kegel.AppDataLoading
import com.fensanix.kegel.AppDataLoadingManager
import com.fensanix.kegel.base.action.container.PostBillingActionHolder
import com.fensanix.kegel.base.action.container.PostBillingActionHolderImpl
import com.fensanix.kegel.base.action.handler.PostBillingActionHandler
import com.fensanix.kegel.base.action.handler.PostBillingActionHandlerImpl
import com.fensanix.kegel.base.popup.PopUpController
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
import com.fensanix.kegel.core.app.framework.NavigationBusinessEventAggregator
import com.fensanix.kegel.core.app.framework.NavigationBusinessEventAggregatorImpl
import com.fensanix.kegel.core.checklist.source.ChecklistStoryVideoDataSource
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.core.files.framework.provider.InternalFileProvider
import com.fensanix.kegel.core.files.framework.resolver.DownloadDirResolver
import com.fensanix.kegel.core.files.framework.resolver.StorageResolver
import com.fensanix.kegel.core.files.framework.wrapper.StatFsWrapper
import com.fensanix.kegel.core.files.framework.wrapper.StatFsWrapperImpl
import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.core.user.domain.UserProgressSyncRunner
import com.fensanix.kegel.core.user.framework.UserProgressSyncRunnerImpl
import com.fensanix.kegel.core.userid.domain.checker.UserIdUpdateChecker
import com.fensanix.kegel.core.userid.domain.checker.UserIdUpdateCheckerImpl
import com.fensanix.kegel.core.userid.domain.controller.UpdateUserIdController
import com.fensanix.kegel.core.userid.domain.controller.UpdateUserIdControllerImpl
import com.fensanix.kegel.database.mapper.sexology.SexologyActivitySorter
import com.fensanix.kegel.database.mapper.sexology.SexologyActivitySorterImpl
import com.fensanix.kegel.domain.usecase.subscription.SyncBillingLockMutexProvider
import com.fensanix.kegel.feature.checklist.giftbilling.analytics.GiftBillingAnalyticsSender
import com.fensanix.kegel.feature.checklist.giftbilling.analytics.GiftBillingAnalyticsSenderImpl
import com.fensanix.kegel.feature.checklist.giftschemabilling.analytics.GiftSchemeBillingAnalyticsSender
import com.fensanix.kegel.feature.checklist.giftschemabilling.analytics.GiftSchemeBillingAnalyticsSenderImpl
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
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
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
import com.fensanix.kegel.framework.storage.internal.InternalStorage
import com.fensanix.kegel.framework.storage.internal.InternalStorageImpl
import com.fensanix.kegel.framework.util.string.StringFormater
import com.fensanix.kegel.framework.util.string.StringFormaterImpl
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import com.fensanix.kegel.framework.wrapper.AppCompatDelegateWrapper
import com.fensanix.kegel.framework.wrapper.AppCompatDelegateWrapperImpl
import com.fensanix.kegel.nowifi.view.analytics.NoWiFiViewAnalyticsSender
import com.fensanix.kegel.nowifi.view.analytics.NoWiFiViewAnalyticsSenderImpl
import com.fensanix.kegel.nowifi.view.controller.NoWiFiAnalyticsController
import com.fensanix.kegel.nowifi.view.controller.NoWiFiAnalyticsControllerImpl
import com.fensanix.kegel.screens.course.PracticeLocalStepHelper
import com.fensanix.kegel.screens.course.data.SexologyLessonDataBrokerImpl
import com.fensanix.kegel.screens.course.domain.SexologyLessonDataBroker
import com.fensanix.kegel.screens.course.practice.bridge.PracticeBridgeHelper
import com.fensanix.kegel.screens.course.practice.bridge.PracticeBridgeManager
import com.fensanix.kegel.screens.course.practice.bridge.PracticeBridgeManagerImpl
import com.fensanix.kegel.screens.course.practice.delight.PracticeDelightHelper
import com.fensanix.kegel.screens.course.practice.delight.PracticeDelightManager
import com.fensanix.kegel.screens.course.practice.delight.PracticeDelightManagerImpl
import com.fensanix.kegel.screens.course.practice.dirty.PracticeDirtyTalkHelper
import com.fensanix.kegel.screens.course.practice.dirty.PracticeDirtyTalkManager
import com.fensanix.kegel.screens.course.practice.dirty.PracticeDirtyTalkManagerImpl
import com.fensanix.kegel.screens.course.practice.fruit.PracticeForbiddenFruitHelper
import com.fensanix.kegel.screens.course.practice.fruit.PracticeForbiddenFruitManager
import com.fensanix.kegel.screens.course.practice.fruit.PracticeForbiddenFruitManagerImpl
import com.fensanix.kegel.screens.course.practice.info.ui.controller.SexologyInfoPopUpController
import com.fensanix.kegel.screens.course.practice.rewrite_scenario.RewriteScenarioHelper
import com.fensanix.kegel.screens.course.practice.rewrite_scenario.RewriteScenarioManager
import com.fensanix.kegel.screens.course.practice.rewrite_scenario.RewriteScenarioManagerImpl
import com.fensanix.kegel.screens.course.practice.step.question.EyeContactStepAlarmManager
import com.fensanix.kegel.screens.course.practice.step.question.EyeContactStepAlarmManagerImpl
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursHelper
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursManager
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursManagerImpl
import com.fensanix.kegel.screens.course.tab.analytics.SexologyMainAnalyticsSender
import com.fensanix.kegel.screens.course.tab.analytics.SexologyMainAnalyticsSenderImpl
import com.fensanix.kegel.screens.course.web_text.EpubManager
import com.fensanix.kegel.screens.course.web_text.EpubManagerImpl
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
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.screens.trainingchecklist.trialreminder.manager.UpdateTrialRemindersManager
import com.fensanix.kegel.screens.trainingchecklist.trialreminder.manager.UpdateTrialRemindersManagerImpl
import com.fensanix.kegel.screens.trainingchecklist.util.ChecklistMediaUtils
import com.fensanix.kegel.screens.trainingchecklist.util.ChecklistMediaUtilsImpl
import com.fensanix.kegel.stretching.common.analytics.sender.StretchingStoryAnalyticsSender
import com.fensanix.kegel.stretching.common.assets.StretchingAssetsProvider
import com.fensanix.kegel.stretching.common.assets.StretchingAssetsProviderImpl
import com.fensanix.kegel.stretching.difficulty.comment.analytics.StretchingCommentDifficultyAnalyticsSender
import com.fensanix.kegel.stretching.difficulty.comment.analytics.StretchingCommentDifficultyAnalyticsSenderImpl
import com.fensanix.kegel.stretching.difficulty.rate.analitycs.sender.StretchingRateDifficultyAnalyticsSender
import com.fensanix.kegel.stretching.difficulty.rate.analitycs.sender.StretchingRateDifficultyAnalyticsSenderImpl
import com.fensanix.kegel.stretching.faq.analytics.StretchingFaqAnalyticsSender
import com.fensanix.kegel.stretching.faq.analytics.StretchingFaqAnalyticsSenderImpl
import com.fensanix.kegel.stretching.feedback.analytics.StretchingFeedbackAnalyticsSender
import com.fensanix.kegel.stretching.feedback.analytics.StretchingFeedbackAnalyticsSenderImpl
import com.fensanix.kegel.stretching.main.analytics.StretchingMainAnalyticsSender
import com.fensanix.kegel.stretching.main.analytics.StretchingMainAnalyticsSenderImpl
import com.fensanix.kegel.stretching.rate.analytics.StretchingCompleteAnalyticsSenderImpl
import com.fensanix.kegel.stretching.rate.analytics.StretchingRateAnalyticsSender
import com.fensanix.kegel.stretching.selectprogram.analytics.StretchingSelectProgramAnalyticsSender
import com.fensanix.kegel.stretching.selectprogram.analytics.StretchingSelectProgramAnalyticsSenderImpl
import com.fensanix.kegel.stretching.tutorial.analytics.StretchingTutorialAnalyticsSenderImpl
import com.fensanix.kegel.stretching.whatisstetching.analytics.StretchingHowItWorksAnalyticsSenderImpl
import com.fensanix.kegel.stretching.workout.analytics.StretchingWorkoutAnalyticsSender
import com.fensanix.kegel.stretching.workout.analytics.StretchingWorkoutAnalyticsSenderImpl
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
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every `factory` below builds a new instance on each resolution. Every `single` is built once,
 * lazily, on first resolution, and then shared for the life of the Koin application.
 * `androidContext()` and `androidApplication()` throw unless the Android context was registered
 * when Koin was started. Every unqualified `get()` is matched by the type the constructor expects,
 * so a type needs exactly one unqualified definition.
 */
val managerModule = module {
    factory<TimeProvider> { TimeProviderImpl() }
    factory<NetworkUtil> { NetworkUtilImpl() }

    factory<Logger> { LogcatLogger() }

    factory<AlamManagerDelegateProvider> { DefaultAlamManagerDelegateProvider() }
    factory<SystemAlamManagerProvider> { SystemAlamManagerProviderImpl(androidContext()) }
    factory<AlamManagerFactory> { AlamManagerFactoryImpl(get(), get()) }
    factory<AlarmPermissionChecker> { AlarmPermissionCheckerImpl(get(), get()) }
    factory<InternalAlamManager> { KegelAlamManagerImpl(get(), get()) }
    factory<IntentFactory> { IntentFactoryImpl(androidContext()) }

    factory<WorkManagerProvider> { DefaultWorkManagerProvider(get()) }
    factory<WorkRequestProvider> { WorkRequestProviderImpl() }
    factory<NotificationsPermissionChecker> { NotificationsPermissionCheckerImpl(get()) }

    // ========= managers =========
    single<ExerciseManager> { ExerciseManagerImpl(get(), get(), get()) }
    single<ResourceManager> { ResourceManagerImpl(get()) }
    single<WebSubscriptionManager> { WebSubscriptionManagerImpl(get(), get(), get()) }
    single<TrainingManager> { TrainingManagerImpl(get()) }

    // ========= managers =========
    single<KegelData> { KegelData() }

    // The `Vibrator` is obtained through `VibratorProvider` from the application context, and is
    // fetched again on each resolution.
    factory<Vibrator> { VibratorProvider.getVibrator(androidContext()) }
    factory<VibrationHandler> { VibratorProvider.getVibrationHandler(get(), get()) }
    factory<VibrationManager> { VibrationManagerImpl(get(), get()) }

    factory<AnimationManager> { AnimationManager(get()) }
    factory<UserProgressManager> { UserProgressManagerImpl(get(), get(), get(), get(), get(), get()) }
    // This receives the `Application` rather than a plain `Context`, which is needed by code that
    // takes the application type.
    factory<UpdateUserProgressManager> { UpdateUserProgressManagerImpl(androidApplication()) }
    // This is a single, so purchase state held by this manager is shared by every consumer for the
    // life of the process.
    single<UserPurchaseManager> { UserPurchaseManagerImpl(get(), get(), get(), get()) }
    factory<UserEventManager> { UserEventManagerImpl(get(), get()) }
    factory<StoryProgressManager> { StoryProgressManagerImpl() }

    // This is a single, so all consumers that resolve it share one reminder manager.
    single<TrialReminderManager> { TrialReminderManagerImpl(get(), get(), get()) }
    single<ChecklistDeferredReminderManager> { ChecklistDeferredReminderManagerImpl(get(), get()) }
    // Arguments are positional. The two named lookups must stay in the constructor slots that
    // expect the default video API and the application coroutine scope. Reordering the `get()`
    // calls would hand a value to the wrong parameter, or fail if the types no longer match.
    single<ChecklistDownloadManager> { ChecklistDownloadManagerImpl(get(), get(), get(), get(), get(named("DEFAULT_VIDEO_API")), get(), get(named("APP_COROUTINE_SCOPE"))) }
    factory<StatFsWrapper> {
        StatFsWrapperImpl()
    }

    // This is a factory, so each consumer gets its own resolver, and a new `StatFsWrapper` from
    // the factory above.
    factory<DownloadDirResolver> {
        StorageResolver(
            context = androidContext(),
            statFw = get(),
            logger = get()
        )
    }

    // `FileProvider` is a single, so the `DownloadDirResolver` it receives is built once and kept
    // for the process. Only other consumers of the resolver factory get fresh resolver instances.
    single<FileProvider> {
        InternalFileProvider(resolver = get())
    }

    // The twelve positional `get()` calls are each resolved by the type of the matching
    // constructor parameter. Adding or reordering constructor parameters requires the same change
    // here.
    single<ServerUserProgressManager> { ServerUserProgressManagerImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<RemindersManager> { RemindersManagerImpl(get(), get()) }
    single<RemindersAlarmManager> { RemindersAlarmManagerImpl(get(), get(), get(), get()) }
    single<NearestReminderManager> { NearestReminderManagerImpl(get()) }
    factory<UpdateRemindersManager> { UpdateRemindersManagerImpl(get(), get(), get()) }
    // This uses the application object, so the storage it creates is never tied to an Activity's
    // lifetime.
    factory<InternalStorage> { InternalStorageImpl(application = androidApplication()) }
    factory<CourseStorageManager> { CourseStorageManagerImpl(get()) }
    factory<LoadCourseAssetsManager> { LoadCourseAssetsManagerImpl(get(), get(), get(), get()) }
    // The helpers are singles, so state a helper holds is shared by every screen that resolves it
    // until the process ends.
    single<PracticeLocalStepHelper> { PracticeLocalStepHelper() }
    single<EyeContactStepAlarmManager> { EyeContactStepAlarmManagerImpl(get(), get()) }
    single<PracticeDelightHelper> { PracticeDelightHelper() }
    single<PracticeBridgeHelper> { PracticeBridgeHelper() }

    single<PracticeDirtyTalkHelper> { PracticeDirtyTalkHelper() }
    // The manager is a single built once, so the dependency it receives on first resolution is the
    // one it keeps.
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
    single<HLSManager> { HLSManagerImpl(get()) }
    single<HLSDataSource> { HLSDataSourceImpl(get(), get()) }

    // The data source is requested by name. An unqualified lookup would not match a named
    // definition.
    factory<SexologyLessonDataBroker> { SexologyLessonDataBrokerImpl(get(named("SEXOLOGY_ACTIVITY_DATA"))) }

    // This is a single bound to the application coroutine scope. Loading it starts there and can
    // outlive any screen that first resolved it.
    single<AppDataLoading> { AppDataLoadingManager(get(), get(), get(), get(named("APP_COROUTINE_SCOPE")), get()) }

    factory<SexologyActivitySorter> { SexologyActivitySorterImpl() }

    // The three `VideoDownloadManager` singles differ only by qualifier. A plain
    // `get<VideoDownloadManager>()` matches none of them, so callers must pass the exact name
    // string. A misspelled name fails at resolution time, not at compile time.
    single<VideoDownloadManager>(named("DEFAULT_VIDEO_DOWNLOAD_MANAGER")) {
        VideoDownloadManagerImpl(get(), get(named("DEFAULT_VIDEO_API")), get())
    }

    // This takes the same arguments as the default manager but uses `LESSON_VIDEO_API` instead of
    // `DEFAULT_VIDEO_API`. `videoAssetPath` is left at its constructor default.
    single<VideoDownloadManager>(named("STRETCHING_VIDEO_DOWNLOAD_MANAGER")) {
        VideoDownloadManagerImpl(
            fileProvider = get(),
            lessonVideoApi = get(named("LESSON_VIDEO_API")),
            dispatcherProvider = get()
        )
    }

    // This has the same API as the stretching manager and differs only in `videoAssetPath`. It is
    // still a separate single, so it does not share state with the stretching instance.
    single<VideoDownloadManager>(named("HOW_TO_FIND_MUSCLES_VIDEO_DOWNLOAD_MANAGER")) {
        VideoDownloadManagerImpl(
            fileProvider = get(),
            lessonVideoApi = get(named("LESSON_VIDEO_API")),
            dispatcherProvider = get(),
            videoAssetPath = "video_assets/checklist_video"
        )
    }

    // Version data comes from one shared instance.
    single<VersionProvider> { DefaultVersionProvider() }
    // Parameters are destructured by position. Callers must pass `parametersOf(view, source)` in
    // this order and with these types, or resolution fails. The logger and repository still come
    // from the container.
    factory<PoorInternetBillingAnalyticsManager> { (view: PoorInternetView, source: PoorInternet.BillingSource) ->
        PoorInternetBillingAnalyticsManagerImpl(
            view = view,
            source = source,
            analyticsLogger = get(),
            repository = get()
        )
    }

    // This works like the billing variant: `parametersOf(view, checklistType)` is positional and
    // required. Unlike the billing variant, no repository is injected.
    factory<PoorInternetChecklistAnalyticsManager> { (view: PoorInternetView, checklistType: ChecklistType) ->
        PoorInternetChecklistAnalyticsManagerImpl(
            view = view,
            checklistType = checklistType,
            analyticsLogger = get()
        )
    }

    // This is a single, so one assets provider is shared by every stretching screen.
    single<StretchingAssetsProvider> {
        StretchingAssetsProviderImpl(
            jsonHolder = get(),
            assetManager = get(),
            dispatcherProvider = get()
        )
    }

    // `ReviewManagerFactory.create` runs on every resolution, so each consumer gets its own
    // `ReviewManager`.
    factory<ReviewManager> { ReviewManagerFactory.create(androidContext()) }
    factory<InAppReviewLauncher> { InAppReviewLauncherImpl(get()) }
    factory<InAppReviewManagerFactory> { InAppReviewManagerFactoryImpl() }
    factory<InAppReviewController> { InAppReviewControllerImpl(get(), get(), get()) }

    // The source must be supplied through `parametersOf`. The sender also captures the
    // application-wide coroutine scope, so work it launches there is not cancelled with the
    // caller's screen.
    factory<WebSubscriptionAnalyticsSender> { (source: WebSubscriptionSource) ->
        WebSubscriptionAnalyticsSender(
            source = source,
            analyticsLogger = get(),
            repository = get(),
            addonsRepository = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
        )
    }

    // Provides a timer builder taking the duration and the tick/finish callbacks
    factory {
        { millisInFuture: Long, onTick: (Long) -> Unit, onFinish: () -> Unit ->
            CountDownTimerPausedImpl.create(
                millisInFuture = millisInFuture,
                onTick = onTick,
                onFinish = onFinish
            )
        }
    }
    factory<TimeTicker> {
        TimeTicker()
    }

    factory<SystemAudioStateManager> {
        SystemAudioStateManagerImpl(application = androidApplication())
    }

    factory<SystemSoundChangedStatusReceiver> {
        SystemSoundChangedStatusReceiver(androidContext(), get())
    }

    // This sender launches on the application coroutine scope, so analytics sends can finish after
    // the screen that triggered them is gone.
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

    // `TrialReminderManager` is also declared as a single above with the same type and no
    // qualifier. Which definition callers get depends on how Koin resolves two definitions for one
    // key.
    factory<TrialReminderManager> { TrialReminderManagerImpl(get(), get(), get()) }
    factory<TrialReminderReceiver> { TrialReminderReceiver() }
    factory<UpdateTrialRemindersManager> { UpdateTrialRemindersManagerImpl(get(), get()) }
    factory<UpdateDiscoverChecklistNotificationsManager> { UpdateDiscoverChecklistNotificationsManagerImpl(get(), get(), get()) }

    factory<AppNotificationsScheduler> { AppNotificationsSchedulerImpl(get(), get()) }
    factory<OnboardChecklistNotificationManager> {
        // The alarm manager, time provider and intent factory are all factories, so this manager
        // gets its own fresh instances of each.
        OnboardChecklistNotificationManagerImpl(
            internalAlamManager = get(),
            timeProvider = get(),
            intentFactory = get(),
            kegelNotificationManager = get(),
            context = androidContext()
        )
    }
    factory<TrialReminderMidnightScheduler> {
        // Each scheduler is built with fresh WorkManager and request providers from the factories
        // above.
        TrialReminderMidnightSchedulerImpl(
            workManagerProvider = get(),
            workRequestProvider = get(),
            timeProvider = get()
        )
    }

    // This is a single, so one `GsonWrapper` instance is shared by all consumers.
    single<GsonWrapper> { GsonWrapper() }

    factory<InstallerPackageInfo> {
        InstallerPackageInfoImpl(
            context = androidContext(),
            versionProvider = get(),
        )
    }

    // This provider is a single, so every `MutexWrapper` resolved under this qualifier is built on
    // the same provider instance. A factory here would give each wrapper its own provider. The
    // wrapper must ask for the provider by this same name; an unqualified `get()` would not match
    // this definition.
    single<MutexProvider>(named("SYNC_BILLING_MUTEX_QUALIFIER")) { SyncBillingLockMutexProvider() }
    // A new wrapper is built on each resolution, and all of them share the single provider above.
    // Callers must request it with `named("SYNC_BILLING_MUTEX_QUALIFIER")`.
    factory<MutexWrapper>(named("SYNC_BILLING_MUTEX_QUALIFIER")) { MutexWrapperImpl(get(named("SYNC_BILLING_MUTEX_QUALIFIER"))) }

    factory<RemindersAlarmIdProvider> {
        RemindersAlarmIdProviderImpl(get())
    }

    factory<RemindersAlarmExceptionLogger> {
        // The logger runs its work on the application coroutine scope, so logging continues after
        // the reminders screen closes.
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
    factory<GoogleIdTokenCredentialParser> { GoogleIdTokenCredentialParserImpl() }
    // The login launcher and the logout manager below both receive the single `CredentialManager`.
    // Each launcher resolution also gets a fresh parser.
    factory<GoogleLoginLauncher> {
        GoogleLoginLauncherImpl(
            credentialManager = get(),
            tokenCredentialParser = get()
        )
    }
    // This uses the same `CredentialManager` instance as the login launcher.
    factory<GoogleLogoutManager> {
        GoogleLogoutManagerImpl(
            credentialManager = get()
        )
    }
    // A new controller, with a new launcher, is built on each resolution.
    factory<GoogleLoginController> {
        GoogleLoginControllerImpl(
            loginLauncher = get(),
            googleAvailabilityUseCase = get()
        )
    }
    // ========= Google Login =========

    factory<StretchingMainAnalyticsSender> { StretchingMainAnalyticsSenderImpl(get()) }
    factory<StretchingSelectProgramAnalyticsSender> { StretchingSelectProgramAnalyticsSenderImpl(get()) }
    factory<StretchingFaqAnalyticsSender> { StretchingFaqAnalyticsSenderImpl(get()) }
    // Two implementations are registered for the same interface. The name string picks which one a
    // caller receives, and an unqualified `get<StretchingStoryAnalyticsSender>()` matches neither.
    factory<StretchingStoryAnalyticsSender>(named("STRETCHING_HOW_IT_WORKS_ANALYTICS")) {
        StretchingHowItWorksAnalyticsSenderImpl(get())
    }
    // This is the tutorial variant of the same interface. Callers must use this exact name.
    factory<StretchingStoryAnalyticsSender>(named("STRETCHING_TUTORIAL_ANALYTICS")) {
        StretchingTutorialAnalyticsSenderImpl(get())
    }
    factory<StretchingWorkoutAnalyticsSender> {
        // This also uses the application coroutine scope, so sends are not cancelled with the
        // workout screen.
        StretchingWorkoutAnalyticsSenderImpl(get(), get(), get(named("APP_COROUTINE_SCOPE")), get())
    }
    factory<StretchingRateAnalyticsSender> { StretchingCompleteAnalyticsSenderImpl(get()) }
    factory<StringFormater>{ StringFormaterImpl() }

    factory<LocaleChangedScheduler> { LocaleChangedSchedulerImpl(get(), get()) }
    // This wrapper receives `androidContext()`, which is the application context, not an Activity
    // context.
    factory<AppCompatDelegateWrapper> { AppCompatDelegateWrapperImpl(androidContext(), get()) }
    factory<SystemSensorManagerProvider> { SystemSensorManagerProviderImpl(androidContext()) }
    factory<OrientationManager> { OrientationManagerImpl(androidContext()) }

    factory<NotificationChannelProvider> { NotificationChannelProviderImpl(androidContext()) }
    factory<NotificationProvider> { NotificationProviderImpl(androidContext()) }
    factory<LocaleChangedNotificationProvider> {
        LocaleChangedNotificationProviderImpl(
            notificationProvider = get(),
            notificationChannelProvider = get()
        )
    }

    // The orientation controller exists only inside a `StretchingScope` instance. Resolving it
    // from the root container fails. Each open scope holds one controller, and it is dropped when
    // that scope is closed. Its two dependencies are looked up in the scope first and then in the
    // root definitions.
    scope(StretchingScope.name) {
        scoped { StretchingWorkoutUserOrientationController(get(), get()) }
    }
    // The `Context` comes from the caller rather than from `androidContext()`. This lets the
    // animation controller work with the caller's context instead of the application context.
    factory<StretchingWorkoutAnimationController> { (context: Context) ->
        StretchingWorkoutAnimationController(context)
    }
    factory<StretchingWorkoutViewAnimationController> { StretchingWorkoutViewAnimationController() }

    // Work on the application coroutine scope is not cancelled with the caller.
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

    // `view` and `source` are resolved from the container here, not passed as parameters as in the
    // poor-internet factories. Matching definitions must therefore exist for both types.
    factory<NoWiFiAnalyticsController> {
        NoWiFiAnalyticsControllerImpl(
            view = get(),
            source = get(),
            viewAnalyticsSender = get()
        )
    }

    factory<NoWiFiViewAnalyticsSender> {
        // Work on the application coroutine scope is not cancelled when the screen is left.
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

    factory<PostBillingActionHolder> {
        // This is a factory, so each consumer gets its own holder. An action stored in one holder
        // is not visible through another resolution.
        PostBillingActionHolderImpl()
    }

    // The handler gets a new holder from the factory above. It sees only actions stored in that
    // same holder instance, not ones held by other consumers.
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

    // This is a single built from a factory checker. The checker instance it receives is kept for
    // the controller's lifetime and is not rebuilt per call.
    single<UpdateUserIdController> {
        UpdateUserIdControllerImpl(
            updater = get(),
            eventSubscriber = get(),
            updateChecker = get()
        )
    }

    factory<UserIdUpdateChecker> {
        UserIdUpdateCheckerImpl(
            getLoginStatusUseCase = get(),
            userIdProvider = get()
        )
    }

    // The `FragmentManager` parameter is forwarded to the inner `get`, which resolves the
    // parameterized `PopUpController` factory below. Without `parametersOf` that inner resolution
    // would have no fragment manager to destructure and would fail.
    factory<SexologyInfoPopUpController> { (fragmentManager: FragmentManager) ->
        SexologyInfoPopUpController(get { parametersOf(fragmentManager) })
    }
    // Callers must pass a `FragmentManager` through `parametersOf`. A new controller is bound to
    // that manager on every resolution.
    factory<PopUpController> { (fragmentManager: FragmentManager) -> PopUpController(fragmentManager = fragmentManager) }
    factory<ClipboardManager> { ClipboardManagerImpl(context = androidContext()) }

    factory<ArchiveManager> {
        ArchiveManagerImpl(
            dispatcherProvider = get(),
            logger = get()
        )
    }

    // This is a factory, but `fileProvider` is the single above. Every `FileManager` therefore
    // works against the same `FileProvider` instance.
    factory<FileManager> {
        FileManagerImpl(
            fileProvider = get(),
            dispatcherProvider = get(),
            crashlyticsLogger = get()
        )
    }

    factory<NavigationBusinessEventAggregator> {
        NavigationBusinessEventAggregatorImpl(
            workoutProgressSubscriber = get(),
            onboardingSubscriber = get(),
            surveySubscriber = get(),
        )
    }

    factory<FileDownloadManager> {
        // This shares the single `FileProvider` with `FileManager`. It also gets its own new
        // `FileManager` from the factory above.
        FileDownloadManagerImpl(
            fileProvider = get(),
            fileManager = get(),
            api = get(),
            dispatcherProvider = get(),
        )
    }

    // This is a single on the application coroutine scope, so one runner serves the whole process.
    // A factory would create a separate runner on each resolution.
    single<UserProgressSyncRunner> {
        UserProgressSyncRunnerImpl(
            manager = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }
}
