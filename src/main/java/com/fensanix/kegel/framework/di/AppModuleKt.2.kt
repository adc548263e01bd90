package com.fensanix.kegel.framework.di

import com.fensanix.kegel.activities.MainViewModel
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.navbar.NavbarViewModel
import com.fensanix.kegel.base.story.StorySoundStateViewModel
import com.fensanix.kegel.feature.checklist.common.presentation.ChecklistSoundStateViewModel
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.GiftBillingViewModel
import com.fensanix.kegel.feature.checklist.giftschemabilling.presentation.GiftSchemaBillingViewModel
import com.fensanix.kegel.feature.findMuscles.presentation.HowToFindRightMusclesViewModel
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.presentation.VideoInfoStoryViewModel
import com.fensanix.kegel.feature.info.presentation.model.VideoInfoSource
import com.fensanix.kegel.feature.language.list.presentation.SelectLanguageViewModel
import com.fensanix.kegel.framework.di.qualifier.info.StoryEndBehaviorQualifier
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.screens.contactsupport.ContactSupportViewModel
import com.fensanix.kegel.screens.course.SharedCourseViewModel
import com.fensanix.kegel.screens.course.UpdateCoursesDataViewModel
import com.fensanix.kegel.screens.course.course_details.CourseDetailsUpdatePageViewModel
import com.fensanix.kegel.screens.course.course_details.CourseDetailsViewModel
import com.fensanix.kegel.screens.course.course_details.page.CourseDetailsPageViewModel
import com.fensanix.kegel.screens.course.course_overview.CourseOverviewViewModel
import com.fensanix.kegel.screens.course.end.EndLessonCommentViewModel
import com.fensanix.kegel.screens.course.end.EndLessonViewModel
import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import com.fensanix.kegel.screens.course.nowifi.SexologyNoWiFiViewModel
import com.fensanix.kegel.screens.course.nowifi.SexologyNoWifiAction
import com.fensanix.kegel.screens.course.practice.MediaViewModel
import com.fensanix.kegel.screens.course.practice.PracticeViewModel
import com.fensanix.kegel.screens.course.practice.ShareImageDate
import com.fensanix.kegel.screens.course.practice.ShareImageViewModel
import com.fensanix.kegel.screens.course.practice.bridge.PracticeBridgeViewModel
import com.fensanix.kegel.screens.course.practice.contrBeliefs.PracticeBeliefsViewModel
import com.fensanix.kegel.screens.course.practice.delight.PracticeDelightViewModel
import com.fensanix.kegel.screens.course.practice.dirty.PracticeDirtyTalkViewModel
import com.fensanix.kegel.screens.course.practice.doll.PracticeDollViewModel
import com.fensanix.kegel.screens.course.practice.eightmirrors.PracticeEightMirrorsViewModel
import com.fensanix.kegel.screens.course.practice.fruit.PracticeForbiddenFruitViewModel
import com.fensanix.kegel.screens.course.practice.info.presentation.CourseInfoPopUpViewModel
import com.fensanix.kegel.screens.course.practice.overview.PracticeOverviewViewModel
import com.fensanix.kegel.screens.course.practice.rewrite_scenario.RewriteScenarioPracticeViewModel
import com.fensanix.kegel.screens.course.practice.step.decart_square.DecartSquareStep7ViewModel
import com.fensanix.kegel.screens.course.practice.step.green.PracticeStepGreenViewModel
import com.fensanix.kegel.screens.course.practice.step.hero.HeroStep3ViewModel
import com.fensanix.kegel.screens.course.practice.working_hours.PracticeWorkingHoursViewModel
import com.fensanix.kegel.screens.course.select_format.SelectCourseFormatViewModel
import com.fensanix.kegel.screens.course.sexology_course.SexologyCoursesViewModel
import com.fensanix.kegel.screens.course.sexology_practice.SexologyPracticesViewModel
import com.fensanix.kegel.screens.course.tab.CourseLoadAllDataViewModel
import com.fensanix.kegel.screens.course.tab.MainSexologyViewModel
import com.fensanix.kegel.screens.course.text.LessonTextSettingViewModel
import com.fensanix.kegel.screens.course.text.web.WebTextReaderViewModel
import com.fensanix.kegel.screens.course.week.AllWeekLessonCompleteViewModel
import com.fensanix.kegel.screens.in_progress.SexologyInProgressViewModel
import com.fensanix.kegel.screens.in_progress.hint.SexologyInProgressHintVM
import com.fensanix.kegel.screens.in_progress.view.SexologyInProgressComponentViewModel
import com.fensanix.kegel.screens.main.allexercises.AllExerciseViewModel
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
import com.fensanix.kegel.screens.trainingchecklist.trialreminder.TrialReminderViewModel
import com.fensanix.kegel.screens.workout.WorkoutViewModel
import com.fensanix.kegel.stretching.cheat.StretchingCheatViewModel
import com.fensanix.kegel.stretching.difficulty.comment.presentation.StretchingCommentDifficultyViewModel
import com.fensanix.kegel.stretching.difficulty.rate.presentation.StretchingRateDifficultyViewModel
import com.fensanix.kegel.stretching.faq.presentation.FaqStretchingViewModel
import com.fensanix.kegel.stretching.feedback.presentation.StretchingFeedbackViewModel
import com.fensanix.kegel.stretching.main.presentation.MainStretchingViewModel
import com.fensanix.kegel.stretching.nowifi.presentation.StretchingNoWiFiViewModel
import com.fensanix.kegel.stretching.rate.presentation.StretchingRateViewModel
import com.fensanix.kegel.stretching.selectprogram.presentation.StretchingSelectProgramViewModel
import com.fensanix.kegel.stretching.tutorial.presentation.StretchingTutorialViewModel
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.presentation.WhatIsStretchingViewModel
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource
import com.fensanix.kegel.stretching.workout.presentation.StretchingWorkoutViewModel
import com.fensanix.kegel.stretching.workout.presentation.activity.StretchingWorkoutActivityViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutControlsVisibilityViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutDurationProgressViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutExerciseProgressViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutProgressViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutReadyAndRestTimerViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutSoundViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Private, so these definitions are visible only in this file and take effect only once the module
 * is loaded into Koin. Each constructor argument is resolved when the view model is created, not
 * when the module loads, so a missing binding fails only on first use of that screen.
 */
private val viewModelModule = module {
    // Registered with factory rather than viewModel, so every injection builds a new instance that
    // no ViewModelStore retains or clears. Two consumers never share one unless a single instance
    // is passed between them.
    factory {
        ChecklistSoundStateViewModel(
            get(),
            get()
        )
    }
    // Each bare get() is resolved by the constructor parameter's type. Adding or removing a
    // constructor parameter needs a matching change here, and two parameters of the same type
    // receive the same definition.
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

    // The id is a runtime argument, not a binding. Callers must supply it through parametersOf,
    // and a missing or non-Int value fails when the view model is created.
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

    // The constructor-reference form resolves every constructor parameter with a plain get(). If a
    // parameter later needs a qualifier or a runtime argument, this must become an explicit lambda
    // like the others.
    viewModelOf(::KegelTrainingViewModel)
    // Factory scope again: each injection creates a separate tracker with its own state.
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
        AllExerciseViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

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

    // Parameters are read by position. Callers must pass the retry action first and the success
    // action second in parametersOf.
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

    // All three runtime arguments are Strings, so a type check cannot catch swapped values.
    // Callers must pass title, content and playSound in exactly this order.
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

    // The checklist type comes from the caller. Nothing here supplies a default.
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

    // The media type is a runtime argument, while the subscription dependency is tagged
    // GiftBillingViewModel through its own parameters lambda.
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

    // courseId is passed as the second constructor argument, after one injected dependency. The
    // position here must follow the constructor's parameter order.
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

    // The no-WiFi action is supplied by the caller and placed ahead of the twelve injected
    // dependencies.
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

    // The single Boolean argument is positional. Callers must pass it through parametersOf or
    // creation fails.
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

    // The practice screens below all take sessionId then activityName as Strings. Both share a
    // type, so only the order at the call site keeps them apart.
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

    // ShareImageDate is the caller's argument and must be the first value in parametersOf.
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

    // Here courseId is an Int, unlike the String courseId taken by CourseDetailsViewModel. Callers
    // must pass the matching type.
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
    // VideoInfoStoryViewModel is registered several times, each under its own qualifier. Callers
    // must request it by that qualifier and pass a DownloadVideoPrefetchStrategy. Without the
    // qualifier, the definitions would collide on the same type.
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

    // Same view model class as above, with the StretchingHowItWorks source and qualifiers prefixed
    // STRETCHING_HOW_IT_WORKS.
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

    // The tutorial variant resolves STRETCHING_VIDEO_PLAYING_RULE. The other story variants
    // resolve DEFAULT_VIDEO_PLAYING_RULE.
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

    // This variant's qualifier is the string HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY, and it must
    // be requested under that exact name.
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
    // The navigation source is the caller's argument. The analytics dependency is taken from the
    // definition named STRETCHING_HOW_IT_WORKS_ANALYTICS.
    viewModel { (source: StretchingHowItWorksNavigationSource) ->
        WhatIsStretchingViewModel(
            source,
            get(),
            get(),
            get(named("STRETCHING_HOW_IT_WORKS_ANALYTICS")),
        )
    }
    // The screen argument is positional, and analytics comes from the definition named
    // STRETCHING_TUTORIAL_ANALYTICS.
    viewModel { (arg: StretchingTutorialFromScreenArgument) ->
        StretchingTutorialViewModel(
            arg,
            get(),
            get(),
            get(named("STRETCHING_TUTORIAL_ANALYTICS")),
        )
    }


    // The workout helper view models below are factories. Each get() returns a fresh instance not
    // held by a ViewModelStore, so separate injections do not share timer, progress, sound or
    // visibility state.
    factory {
        StretchingWorkoutReadyAndRestTimerViewModel(
            get())
    }

    // Takes no dependencies, so each instance starts from its own initial state.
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

    // Scoped through viewModel, unlike the workout helpers above, so the owner's ViewModelStore
    // retains this instance.
    viewModel {StretchingWorkoutActivityViewModel(
        get(),
        )
    }
    viewModel { HowToFindRightMusclesViewModel() }
}
