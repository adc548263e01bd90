/*
 * Declares the app's persisted settings, course progress, reminders, billing and gift state as one
 * contract. Many values come as a pair: a mutable property that reads or writes the current value
 * and a Flow that observes it. Some values have a separate save or set method besides the
 * property, and a few can only be written through a method. The two deprecated checklist members
 * point callers to ChecklistFeatureStorage.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.base.billing.GiftScreenType
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.model.ChecklistStory
import com.fensanix.kegel.model.GiftBannerType
import com.fensanix.kegel.model.reminders.Day
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.TextTheme
import kotlinx.coroutines.flow.Flow

interface Storage {

    var isProgressHintShown: Boolean
    val isProgressHintShownFlow: Flow<Boolean>

    /**
     * Nullable, so readers must handle null as well as an empty list.
     */
    var reminders: List<Day>?
    val remindersFlow: Flow<List<Day>?>

    var onboardingBillingVariation: String

    var currentGoalId: Int

    /**
     * Handed out as a read-only Set, as the Flow yields.
     */
    var discoveredExercises: Set<String>
    val discoveredExercisesFlow: Flow<Set<String>>
    /**
     * A second exercise set apart from discoveredExercises, with no Flow counterpart.
     */
    var tempDiscoveredExercises: Set<String>

    var currentSession: Int
    val currentSessionFlow: Flow<Int>

    var showRemindersAfterSessionCount: Int

    var currentMonth: Int
    val currentMonthFlow: Flow<Int>

    var currentDay: Int
    val currentDayFlow: Flow<Int>

    var lastDayChecked: Int
    /**
     * A method form of setting currentDay, offered alongside the property setter.
     */
    fun setCurrentDaySync(day: Int)
    fun setCurrentSessionSync(sessionNumber: Int)

    var lastYearChecked: Int

    fun setCurrentMonthSync(month: Int)

    /**
     * Courses are written only through this method; the property and the Flow below both read them
     * and may give null.
     */
    fun saveCoursesDataToStorage(courses: List<CourseData>)
    val coursesDataFromStorageAsFlow: Flow<List<CourseData>?>
    val coursesDataFromStorage: List<CourseData>?

    var coursesProgress: Map<String, Int>
    val coursesProgressFlow: Flow<Map<String, Int>>

    var isSessionGoingNow: Boolean

    var isNeedUpdateProgressAfterEndOfSession: Boolean

    var progressToOpenCurrentGoal: Int

    var isMediaPlaybackMuted: Boolean
    val isMediaPlaybackMutedFlow: Flow<Boolean>

    var interactionCourses: Map<String, Long>
    val interactionCoursesFlow: Flow<Map<String, Long>>

    var lastTimeChecked: Long
    val lastTimeCheckedFlow: Flow<Long>

    var currentExercisesProgressDay: Int

    var lastTimeOpened: Long

    /**
     * The property is nullable but openedPracticeFlow emits a non-null list, so the two readers
     * differ in how they expose the empty state.
     */
    var openedPractice: List<PracticeStorageData>?
    val openedPracticeFlow: Flow<List<PracticeStorageData>>
    fun saveCourseOpenedPracticesSync(values: List<PracticeStorageData>)

    var lastLessonTime: Map<String, LessonStorageData>
    val lastLessonTimeFlow: Flow<Map<String, LessonStorageData>>
    /**
     * Writes the same map that lastLessonTime sets, through a method instead of the setter.
     */
    fun saveLastLessonTimeSync(values: Map<String, LessonStorageData>)

    var openedCourse: Map<String, Boolean>
    val openedCourseFlow: Flow<Map<String, Boolean>>

    var finishedCourse: Map<String, Boolean>
    val finishedCourseFlow: Flow<Map<String, Boolean>>

    var isCurrentGoalAchieved: Boolean

    var isSavedWhenBackToCourse: Boolean

    var isReminderSkipDialogShown: Boolean

    var userId: String?

    val nearestReminderFlow: Flow<Long?>
    fun setNearestReminder(value: Long?)

    var webSubscription: String?

    /**
     * Key of the gift or free-access push flow that is running ("SPECIAL_GIFT_KEY" or
     * "FREE_ACCESS_KEY"); null before any has started.
     */
    var forceScreen: String?

    /**
     * Stage of the repeated gift push; a new flow starts at GiftPushNow.
     */
    var giftPush: GiftPush

    enum class GiftPush { GiftPushNow, GiftPushFifteenSeconds, GiftPushOneHour }

    /**
     * The goal picked in onboarding; logEventName is the value reported with "Goal Selected".
     */
    enum class MainGoal(val logEventName: String) { SexLife("Sex Life"), Health("Health") }

    var webSubscriptionUpdateTime: Long

    /**
     * userEmail is non-null while userEmailFlow may emit null, and neither has a setter, so
     * saveUserEmailSync is the only write path.
     */
    val userEmail: String
    val userEmailFlow: Flow<String?>
    fun saveUserEmailSync(email: String)

    /**
     * Read-only here; nothing in this interface writes it.
     */
    val progressOfDaysFlow: Flow<Int>

    var textBrightness: Float
    var textSize: Int

    var hasActivePurchases: Boolean
    val hasActivePurchasesFlow: Flow<Boolean>

    /**
     * Takes no argument, so through this interface the flag can only be raised, never lowered.
     */
    fun saveSignupAfterSessionShown()
    fun isSignupAfterSessionShown(): Boolean

    /**
     * A method form of setting provideExtraPurchaseTill below.
     */
    fun provideExtraPurchaseTillSync(timeTill: Long)
    var provideExtraPurchaseTill: Long

    var isUpdateInProcess: Boolean

    /**
     * Kept for existing callers; reads and writes belong in ChecklistFeatureStorage now.
     */
    @Deprecated(
        message = "Use ChecklistFeatureStorage.getChecklistProgress() or ChecklistFeatureStorage.setChecklistProgress() instead",
        replaceWith = ReplaceWith("checklistFeatureStorage.getChecklistProgress()")
    )
    var checklistProgress: Int
    var checklistShowedStories: Set<ChecklistStory>?
    var checklistVideos: Map<String, String>?
    var giftBannerType: GiftBannerType

    @Deprecated(
        message = "Use ChecklistFeatureStorage.isChecklistFunnelEnabled() instead",
        replaceWith = ReplaceWith("checklistFeatureStorage.isChecklistFunnelEnabled()")
    )
    var isChecklistFunnelStateActive: Boolean
    var lessonFormat: LessonFormat
    var difficultyLevel: Int
    val difficultyLevelFlow: Flow<Int>
    var firstTimeLaunch: Long
    var isNeedResetProgress: Boolean

    var textPageTheme: TextTheme

    var billingScreenType: BillingScreenType

    var giftScreenType: GiftScreenType
    /**
     * A set of String keys with no Flow counterpart.
     */
    var cachedHlsAudios: Set<String>

    var firstTimeStoryLaunch: Boolean
    val firstTimeStoryLaunchFlow: Flow<Boolean>

    var difficultyLevelChanged: Boolean
    val difficultyLevelChangedFlow: Flow<Boolean>

    var newExerciseOpened: Boolean
    val isNewExerciseOpenedFlow: Flow<Boolean>

    /**
     * The only bulk operation in the interface; every other member reads or writes one value.
     */
    fun clearProgress()
}
