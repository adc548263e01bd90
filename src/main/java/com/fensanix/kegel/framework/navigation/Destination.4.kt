package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.screens.course.nowifi.SexologyNoWifiAction

/**
 * Sealed, so a `when` over Destination can be exhaustive, and adding a subtype forces every such
 * `when` to handle it.
 */
sealed class Destination {
    // Navigate to Course Flow
    sealed class Course : Destination() {
        /**
         * Parameterless destinations are data objects, so each has one instance with value
         * equality and a readable toString.
         */
        data object OpenSexologyCourses : Course()

        /**
         * Destinations with arguments are plain classes, not data classes, so equality is by
         * reference: two instances with the same ids never compare equal.
         */
        class OpenSexologyPractices(
            val categoryId: Int
        ) : Course()

        class OpenPracticeOverviewFromCourseDetailsScreen(
            val courseId: String,
            val practiceId: String
        ) :  Course()

        class OpenPracticeOverviewFromSexology(
            val practiceId: String
        ) : Course()

        class OpenPracticeOverviewFromSexologyInProgress(
            val practiceId: String
        ) : Course()

        class OpenPracticeOverviewFromAnyCategory(
            val practiceId: String
        ) : Course()

        class OpenPracticeInstructionFromSexology(
            val practiceId: String
        ) : Course()

        class OpenPracticeInstructionFromAnyCategory(
            val practiceId: String
        ) : Course()

        class OpenNoWifiFromCourseMainTab(
            val action: SexologyNoWifiAction
        ) : Course()

        /**
         * courseId is nullable in every practice-launch variant, so handlers must accept null,
         * while practiceId is always required.
         */
        class OpenCoursePracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCoursePracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        /**
         * The practice-launch variants carry identical fields; only the class itself says which
         * practice screen opens and from which screen it was requested.
         */
        class OpenEightMirrorsPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenEightMirrorsPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenForbiddenFruitPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenForbiddenFruitPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseRewriteScenarioPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseRewriteScenarioPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenDollPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenDollPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenWorkingHoursPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenWorkingHoursPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenDirtyTalkPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenDirtyTalkPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class SelectFormatScreenFromSexology(
            val practiceId: String
        ) : Course()

        /**
         * Unlike the other format-selection variants, this one needs non-null courseId and
         * lessonId plus both flags instead of a practiceId.
         */
        class SelectFormatScreen(
            val courseId: String,
            val lessonId: String,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

        class SelectFormatScreenFromAnyCategory(
            val practiceId: String
        ) : Course()

        data object ShareFeedback : Course()

        data object OpenSexologyInfoStoryScreen: Course()

        data object SexologyBilling: Course()

        data object SexologyInProgress: Course()
    }

    data object DevelopScreen : Destination()

    sealed class Faq : Destination() {
        data object ChecklistFirstPartScreen : Faq()
        data object ChecklistSecondPartScreen : Faq()
        data object ChecklistThirdPartScreen : Faq()
    }

}
