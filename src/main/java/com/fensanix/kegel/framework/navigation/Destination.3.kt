package com.fensanix.kegel.framework.navigation

/**
 * Sealed, so a `when` over Destination can be exhaustive without an else branch. A new subclass
 * must then be handled there.
 */
sealed class Destination {

    /**
     * A data object is a single instance with equals and a readable toString.
     */
    data object Settings : Destination()
    data object RewardRate : Destination()
    data object Transformations : Destination()
    data object CustomizeNotifications : Destination()
    data object TimeToWorkout : Destination()

    /**
     * Only transformationId is required; the image and title fields fall back to their defaults
     * when omitted. As a data class, equal arguments give equal destinations.
     */
    data class OpenTransformationDetails(
        val transformationId: String,
        val imgBefore: String = "",
        val imgAfter: String = "",
        val title: String = ""
    ) : Destination()


   /**
    * Nested sealed type, so one `is Course` branch can catch every course route, and a `when` over
    * Course can stay exhaustive.
    */
   sealed class Course : Destination() {


        /**
         * Course routes are plain classes, not data classes, so equality is by reference. Two
         * routes built with the same arguments never compare equal, and toString shows no fields.
         */
        class OpenCourseInstructionFromCourseDetailsScreen(
            val courseId: String,
            val lessonId: String,
            val isFirstTime: Boolean,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

       /**
        * Same fields as the route above, but courseId may be null here, so the handler must cope
        * with a missing course. The separate type is the only thing that tells the two apart.
        */
       class OpenCourseInstructionFromOverviewScreen(
            val courseId: String?,
            val lessonId: String,
            val isFirstTime: Boolean,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

        class LessonFromSelectFormatScreen(
            val courseId: String?,
            val lessonId: String,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

        class LessonFromDetailsCourseScreen(
            val courseId: String,
            val lessonId: String,
            val isFirstTime: Boolean,
            val isNeedShowAllLesson: Boolean,
            val isPractice: Boolean
        ) : Course()

        class OpenAllLessonInWeekFromEndScreen(
            val lessonImageUrl: String,
            val courseId: String,
            val lessonId: String
        ) : Course()

        class OpenAllLessonInWeekFromEndCommentScreen(
            val lessonImageUrl: String,
            val courseId: String,
            val lessonId: String
        ) : Course()

        class EndLessonFromLessonScreen(
            val courseId: String,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean
        ) : Course()

        class OpenCommentFeedbackScreenFromRateLessonScreen(
            val courseId: String,
            val lessonId: String,
            val rate: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean,
            val lessonImageUrl: String,
            val isPractice: Boolean
        ) : Course()

        class EndLessonFromPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean
        ) : Course()

        class EndLessonFromRewriteScenarioPracticeScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean
        ) : Course()

        class EndLessonFromWorkingHoursScreen(
            val courseId: String?,
            val lessonId: String,
            val courseName: String,
            val lessonName: String,
            val isNeedShowAllLesson: Boolean
        ) : Course()

        data object MessageFeedback : Course()
        data object LessonTextSetting : Course()

        class OpenCourseDetailsFromSexologyCourses(
            val courseId: String
        ) : Course()

        class OpenCourseOverviewFromSexologyCourses(
            val courseId: String
        ) : Course()

        class OpenCourseOverviewFromInstructionScreen(
            val courseId: String,
            val practiceId: String,
        ) : Course()

        /**
         * The six practice routes share one shape and differ only by type. courseId may be null in
         * all of them.
         */
        class OpenBridgePracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenBeliefsPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseDelightPracticeFromInstructionScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenBridgePracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenBeliefsPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseDelightPracticeFromOverviewScreen(
            val courseId: String?,
            val practiceId: String,
            val isNeedShowRate: Boolean
        ) : Course()

        class OpenCourseDetailsFromMain(
            val courseId: String,
        ) : Course()

        class OpenCourseDetailsFromSexologyInProgress(
            val courseId: String,
        ) : Course()

        class OpenCourseOverviewFromMain(
            val courseId: String,
        ) : Course()

        /**
         * This flag carries the entry point that the type name alone does not.
         */
        class OpenCourseDetailsFromOverview(
            val courseId: String,
            val isFromSexologyCourses: Boolean
        ) : Course()

        class OpenCourseOverviewFromCourseDetails(
            val courseId: String,
        ) : Course()

        data object OpenBillingFromCourseDetails : Course()

        data object OpenBillingFromSexology : Course()

    }

}
