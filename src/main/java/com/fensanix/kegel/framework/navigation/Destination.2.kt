package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType

// Navigation targets, including the checklist and course-lesson screens.
sealed class Destination {
    sealed class Checklist : Destination() {
        class StoryCheckList(
            val type: ChecklistType,
            val mediaCategory: ChecklistMediaCategory,
            val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_TRAINING,
        ) : Checklist()

        class StoryExerciseCheckList(
            val mediaCategory: ChecklistMediaCategory,
        ) : Checklist()
        /**
         * Every parameter has a default, so ExerciseCheckList() with no arguments targets the
         * kegel-exercise congrats checklist with an IDLE story destination.
         */
        class ExerciseCheckList(
            val type: ChecklistType = ChecklistType.KEGEL_EXERCISES,
            val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.EXERCISE_CONGRATS,
            val storyDestination: PFStoryDestination = PFStoryDestination.IDLE,
        ) : Checklist()

        /**
         * The defaulted exerciseType comes before the required storyDestination. A caller keeping
         * the default must pass storyDestination by name.
         */
        class ChecklistExercise(
            val exerciseType: ExerciseType = ExerciseType.HOLDING,
            val storyDestination: PFStoryDestination,
        ) : Checklist()

        class ChecklistExerciseTremblingExplanation(
            val exerciseType: ExerciseType = ExerciseType.TREMBLING_EXPLANATION,
            val storyDestination: PFStoryDestination,
        ) : Checklist()
        data object TrainingCheckList : Checklist()
        class ContactSupport(
            val storyDestination: PFStoryDestination,
        ) : Checklist()

        class SpecialistSupport(
            val storyDestination: PFStoryDestination,
        ) : Checklist()

        class GiftBilling(
            val giftType: GiftBillingMediaType,
        ) : Checklist()

        class ChecklistGiftTrialReminder(
            val giftType: GiftBillingMediaType,
        ) : Checklist()

        data object StoryGiftSchemaBilling : Checklist()

        /**
         * As a data class, two instances compare equal when their isNeedSubscriptionResult values
         * match.
         */
        data class ChecklistGiftSchemaBilling(
            val isNeedSubscriptionResult: Boolean,
        ) : Checklist()

        /**
         * giftType falls back to THIRTY_DAYS_GIFT only when isNeedSubscriptionResult is passed by
         * name.
         */
        class ChecklistGiftSchemaTrialReminder(
            val giftType: GiftBillingMediaType = GiftBillingMediaType.THIRTY_DAYS_GIFT,
            val isNeedSubscriptionResult: Boolean,
        ) : Checklist()

        data object ChecklistStoryFreeUser : Checklist()
        data class CheckListShortHoldingDialog(
            val storyDestination: PFStoryDestination,
        ) : Checklist()
    }

    /**
     * The private constructor means only classes declared inside Course can extend it. Other
     * subclasses of Destination in the same package still cannot extend Course.
     */
    sealed class Course private constructor() : Destination() {
        /**
         * These are plain classes, so equality is by identity. Two instances built with the same
         * lesson fields are not equal, unlike the data classes in Checklist. courseId may be null,
         * but lessonId may not.
         */
        class EndLessonFromEightMirrorsPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        class EndLessonFromBridgePracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        class EndLessonFromBeliefsPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        class EndLessonFromDelightPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        class EndLessonFromDollPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
        ) : Course()

        data object BackToStartScreenFromPracticeOverview : Course()

        data object BackToCourseDetailsScreen : Course()

        data object BackToMainCourseScreen : Course()

        data object BackToStartScreenFromCourseDetails : Course()
    }
}
