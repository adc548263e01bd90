/*
 * Defines a closed set of navigation targets as one sealed class, where each target is either an
 * argument-free data object or a plain class whose constructor values are the arguments that
 * target carries. Because the hierarchy is sealed, a `when` over SexologyDestination can be
 * exhaustive, so adding a subclass breaks every such exhaustive `when` until it handles the new
 * case. The plain classes have no generated equals, hashCode, toString or copy, so two instances
 * built with equal arguments compare unequal, while each data object is a single instance that
 * compares equal to itself and prints its own name.
 */
package com.fensanix.kegel.screens.course.common.navigation.model

import com.fensanix.kegel.screens.course.nowifi.SexologyNoWifiAction

/**
 * Subclasses are either objects with no state or classes with read-only vals, so a destination
 * cannot change after it is built.
 */
sealed class SexologyDestination {
    /**
     * Argument-free targets are data objects, so a handler can match them by identity or with
     * `is`, and logging one prints just its simple name.
     */
    data object BackToCourseDetailsScreen : SexologyDestination()
    data object BackToMainCourseScreen : SexologyDestination()
    data object BackToStartScreenFromCourseDetails : SexologyDestination()
    data object BackToStartScreenFromPracticeOverview : SexologyDestination()
    /**
     * Each EndLesson variant carries the same five values, and all of them except
     * EndLessonFromLessonScreen declare courseId nullable, so code reading courseId from these
     * variants must handle null.
     */
    class EndLessonFromBeliefsPracticeScreen(
        val courseId: String?,
        val lessonId: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean
    ) : SexologyDestination()
    class EndLessonFromBridgePracticeScreen(
        val courseId: String?,
        val lessonId: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean
    ) : SexologyDestination()
    class EndLessonFromDelightPracticeScreen(
        val courseId: String?,
        val lessonId: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean
    ) : SexologyDestination()
    class EndLessonFromDollPracticeScreen(
        val courseId: String?,
        val lessonId: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean
    ) : SexologyDestination()
    class EndLessonFromEightMirrorsPracticeScreen(
        val courseId: String?,
        val lessonId: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean
    ) : SexologyDestination()
    /**
     * Unlike its siblings, this variant requires a non-null courseId, so a caller holding only a
     * nullable id cannot build it without first resolving or checking that id.
     */
    class EndLessonFromLessonScreen(
        val courseId: String,
        val lessonId: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean
    ) : SexologyDestination()
    class EndLessonFromPracticeScreen(
        val courseId: String?,
        val lessonId: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean
    ) : SexologyDestination()
    class EndLessonFromRewriteScenarioPracticeScreen(
        val courseId: String?,
        val lessonId: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean
    ) : SexologyDestination()
    class EndLessonFromWorkingHoursScreen(
        val courseId: String?,
        val lessonId: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean
    ) : SexologyDestination()
    /**
     * Starting a lesson from course details requires a courseId and adds isFirstTime, which the
     * select-format variant below lacks.
     */
    class LessonFromDetailsCourseScreen(
        val courseId: String,
        val lessonId: String,
        val isFirstTime: Boolean,
        val isNeedShowAllLesson: Boolean,
        val isPractice: Boolean
    ) : SexologyDestination()
    /**
     * Here courseId is nullable and there is no isFirstTime flag, so these two lesson-start
     * variants cannot be swapped without supplying or dropping values.
     */
    class LessonFromSelectFormatScreen(
        val courseId: String?,
        val lessonId: String,
        val isNeedShowAllLesson: Boolean,
        val isPractice: Boolean
    ) : SexologyDestination()
    data object LessonTextSetting : SexologyDestination()
    data object MessageFeedback : SexologyDestination()
    /**
     * This variant and the next take the same three non-null strings in the same order, so only
     * the class type tells them apart.
     */
    class OpenAllLessonInWeekFromEndCommentScreen(
        val lessonImageUrl: String,
        val courseId: String,
        val lessonId: String
    ) : SexologyDestination()
    class OpenAllLessonInWeekFromEndScreen(
        val lessonImageUrl: String,
        val courseId: String,
        val lessonId: String
    ) : SexologyDestination()
    /**
     * Every Open…Practice pair, one variant from the instruction screen and one from the overview
     * screen, shares the same shape: nullable courseId, required practiceId and isNeedShowRate.
     */
    class OpenBeliefsPracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenBeliefsPracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenBridgePracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenBridgePracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    /**
     * This class carries more arguments than any other here, eight in all, and takes rate as a
     * String rather than a number, so any numeric rating must be converted before it is passed.
     */
    class OpenCommentFeedbackScreenFromRateLessonScreen(
        val courseId: String,
        val lessonId: String,
        val rate: String,
        val courseName: String,
        val lessonName: String,
        val isNeedShowAllLesson: Boolean,
        val lessonImageUrl: String,
        val isPractice: Boolean
    ) : SexologyDestination()
    class OpenCourseDelightPracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenCourseDelightPracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    /**
     * The four course-details variants all need a non-null courseId, and only the overview variant
     * below adds an extra flag.
     */
    class OpenCourseDetailsFromMain(
        val courseId: String
    ) : SexologyDestination()
    /**
     * isFromSexologyCourses is the only extra value among the course-details variants, so the
     * overview entry point is the one that can say whether it came through the courses list.
     */
    class OpenCourseDetailsFromOverview(
        val courseId: String,
        val isFromSexologyCourses: Boolean
    ) : SexologyDestination()
    class OpenCourseDetailsFromSexologyCourses(
        val courseId: String,
    ) : SexologyDestination()
    class OpenCourseDetailsFromSexologyInProgress(
        val courseId: String,
    ) : SexologyDestination()
    /**
     * The two course-instruction variants match field for field, except that this one needs a
     * non-null courseId while the overview variant allows null.
     */
    class OpenCourseInstructionFromCourseDetailsScreen(
        val courseId: String,
        val lessonId: String,
        val isFirstTime: Boolean,
        val isNeedShowAllLesson: Boolean,
        val isPractice: Boolean
    ) : SexologyDestination()
    class OpenCourseInstructionFromOverviewScreen(
        val courseId: String?,
        val lessonId: String,
        val isFirstTime: Boolean,
        val isNeedShowAllLesson: Boolean,
        val isPractice: Boolean
    ) : SexologyDestination()
    class OpenCourseOverviewFromCourseDetails(
        val courseId: String
    ) : SexologyDestination()
    /**
     * Among the course-overview variants, only this one also carries a practiceId, and it needs a
     * non-null courseId.
     */
    class OpenCourseOverviewFromInstructionScreen(
        val courseId: String,
        val practiceId: String
    ) : SexologyDestination()
    class OpenCourseOverviewFromMain(
        val courseId: String
    ) : SexologyDestination()
    class OpenCourseOverviewFromSexologyCourses(
        val courseId: String
    ) : SexologyDestination()
    class OpenCoursePracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenCoursePracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenCourseRewriteScenarioPracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenCourseRewriteScenarioPracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenDirtyTalkPracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenDirtyTalkPracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenDollPracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenDollPracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenEightMirrorsPracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenEightMirrorsPracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenForbiddenFruitPracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenForbiddenFruitPracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    /**
     * This is the only destination that carries a SexologyNoWifiAction instead of strings, flags
     * or a number, so whoever handles it decides what to do with that action.
     */
    class OpenNoWifiFromCourseMainTab(
        val action: SexologyNoWifiAction
    ) : SexologyDestination()
    /**
     * The practice-instruction and practice-overview variants from here on take only a practiceId,
     * except OpenPracticeOverviewFromCourseDetailsScreen, which also needs a non-null courseId.
     */
    class OpenPracticeInstructionFromAnyCategory(
        val practiceId: String
    ) : SexologyDestination()
    class OpenPracticeInstructionFromSexology(
        val practiceId: String
    ) : SexologyDestination()
    class OpenPracticeOverviewFromAnyCategory(
        val practiceId: String
    ) : SexologyDestination()
    /**
     * Both ids are non-null here, unlike the practice-start variants where courseId may be null.
     */
    class OpenPracticeOverviewFromCourseDetailsScreen(
        val courseId: String,
        val practiceId: String
    ) : SexologyDestination()
    class OpenPracticeOverviewFromSexology(
        val practiceId: String
    ) : SexologyDestination()
    class OpenPracticeOverviewFromSexologyInProgress(
        val practiceId: String
    ) : SexologyDestination()
    data object OpenSexologyCourses : SexologyDestination()
    data object OpenSexologyInfoStoryScreen : SexologyDestination()
    /**
     * categoryId is an Int, the only integer argument in the hierarchy; every other id is a
     * String.
     */
    class OpenSexologyPractices(
        val categoryId: Int
    ) : SexologyDestination()
    class OpenWorkingHoursPracticeFromInstructionScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    class OpenWorkingHoursPracticeFromOverviewScreen(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : SexologyDestination()
    /**
     * This needs a non-null courseId, while LessonFromSelectFormatScreen allows null, so a
     * nullable id may be passed on after format selection but cannot be used to reach this screen.
     */
    class SelectFormatScreen(
        val courseId: String,
        val lessonId: String,
        val isNeedShowAllLesson: Boolean,
        val isPractice: Boolean
    ) : SexologyDestination()
    /**
     * The two format-selection variants reached from practice lists carry only a practiceId, with
     * no course id or flags.
     */
    class SelectFormatScreenFromAnyCategory(
        val practiceId: String
    ) : SexologyDestination()
    class SelectFormatScreenFromSexology(
       val practiceId: String
    ) : SexologyDestination()
    /**
     * The last argument-free targets are data objects like the ones at the top of the class, so
     * handlers need no arguments to build or match them.
     */
    data object SexologyInProgress : SexologyDestination()
    data object ShareFeedback : SexologyDestination()
}
