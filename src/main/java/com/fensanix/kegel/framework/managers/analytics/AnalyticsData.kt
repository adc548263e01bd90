/*
 * Defines the analytics events, each as a small immutable object that carries an event name and
 * builds its property map as an org.json JSONObject. The sealed base holds only the name. Every
 * subclass overrides json with a getter that creates and fills a new JSONObject on each read, so
 * nothing is cached and callers may read it repeatedly. Some subclasses take the event name from
 * the caller; others fix it in their call to the base constructor. No call order or shared state
 * is involved: constructor values flow directly into JSON keys.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.framework.managers.analytics.constants.Checklist
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import kotlin.math.roundToLong
import org.json.JSONObject

/**
 * Sealed, so every event type must be declared in this file. Subclasses that override eventName
 * also pass the same value to this constructor, so the base property and the override agree.
 */
sealed class AnalyticsData(
    open val eventName: String
) : Data {

    /**
     * Open, so it can be subclassed to give a caller-named event with no properties.
     */
    open class SingleEvent(
        override val eventName: String,
    ) : AnalyticsData(eventName) {
        /**
         * Returns a new, empty object on every read, so the event is sent with its name only.
         */
        override val json: JSONObject
            get() = JSONObject()
    }

    /**
     * A billing SDK error, reported under the Caltalia error name with its type and message.
     */
    class KegelCaltaliaError(
        private val type: AnalyticsConstants.CaltaLia.Type,
        private val message: String,
    ) : AnalyticsData(AnalyticsConstants.CaltaLia.CALTALIA_ERROR) {
        /**
         * type is stored as the object itself rather than as a string property.
         */
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("type", type)
                it.put("message", message)
            }
    }

    /**
     * The key spelling "exercise Name", with a capital N, is what the receiving side sees. Keys
     * are matched exactly, so changing the case produces a different property.
     */
    class NewExerciseAchievedEvent(
        override val eventName: String,
        private val exerciseName: String
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also{
                it.put("exercise Name", exerciseName)
            }
    }

    /**
     * The event name is fixed here, while DifficultyChanged takes it from the caller. Both write
     * the same seven keys, so the payloads have the same shape.
     */
    class CommentDifficultyChanged(
        private val comment: String,
        private val month: Int,
        private val day: Int,
        private val levelBefore: Int,
        private val levelAfter: Int,
        private val feedback: String
    ) : AnalyticsData("Difficulty Changed") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("previous level", levelBefore)
                it.put("new level", levelAfter)
                it.put("day", day)
                it.put("month", month)
                it.put("comment", comment)
                it.put("feedback", feedback)
                // An equal before and after level makes the comparison false, so that case goes to
                // the same branch as a decrease. For example, 3 to 3 is handled like 4 to 3.
                it.put("status", (levelBefore < levelAfter).choose("level-up", "level-down"))
            }
    }

    /**
     * Positional calls must follow this order: before and after levels, then month and day.
     * CommentDifficultyChanged takes month and day before the levels, so arguments cannot be
     * copied between the two constructors.
     */
    class DifficultyChanged(
        override val eventName: String,
        private val levelBefore: Int,
        private val levelAfter: Int,
        private val month: Int,
        private val day: Int,
        private val feedback: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("previous level", levelBefore)
                it.put("new level", levelAfter)
                it.put("status", (levelBefore < levelAfter).choose("level-up", "level-down"))
                it.put("day", day)
                it.put("month", month)
                // The comment is always empty here, which keeps the key set identical to
                // CommentDifficultyChanged.
                it.put("comment", "")
                it.put("feedback", feedback)
            }
    }

    class GoalSelectedEvent(
        override val eventName: String,
        private val goal: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("goal", goal)
            }
    }

    class StoryStarted(
        override val eventName: String,
        private val type: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("type", type)
            }
    }

    class StoryClosed(
        override val eventName: String,
        private val type: String,
        private val viewedSlides: Int
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("type", type)
                it.put("slide", viewedSlides)
            }
    }

    /**
     * timeSlide is read as one entry per slide, in milliseconds. An empty list adds only the type
     * and inactivity keys.
     */
    class StoryFinished(
        override val eventName: String,
        private val type: String,
        private val inactivity: Boolean,
        private val timeSlide: List<Long>
    ) : AnalyticsData(eventName) {
        /**
         * For example, timeSlide [2500, 1499] gives 2.5 and 1.499 after the division, which round
         * to "time slide 1" = "3 sec" and "time slide 2" = "1 sec". Half values round up.
         */
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("type", type)
                it.put("inactivity", inactivity)
                // Slide numbers are 1-based, times are reported in whole seconds
                timeSlide.forEachIndexed { piece, item ->
                    it.put("time slide ${piece + 1}", "${(item / 1000f).roundToLong()} sec")
                }
            }
    }

    /**
     * Both values are free strings, sent as action and selected exercise.
     */
    class KegelTrainingRewind(
        override val eventName: String,
        private val action: String,
        private val selectedExercise: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("action", action)
                it.put("selected exercise", selectedExercise)
            }
    }

    class KegelTrainingPaused(
        override val eventName: String,
        private val pausedExercise: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("paused exercise", pausedExercise)
            }
    }

    /**
     * Uses the lower-case key "exercise name", unlike the "exercise Name" of the exercise-named
     * events.
     */
    class KegelTrainingInProgress(
        override val eventName: String,
        private val exerciseName: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("exercise name", exerciseName)
            }
    }

    class KegelTrainingClosed(
        override val eventName: String,
        private val reason: String,
        private val exerciseName: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("reason", reason)
                it.put("exercise name", exerciseName)
            }
    }

    /**
     * Month, day and session arrive as strings, not Ints, and are sent unchanged under the Kegel
     * Training Progress keys.
     */
    class KegelTrainingShow(
        override val eventName: String,
        private val month: String,
        private val day: String,
        private val session: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Kegel Training Progress (Month)", month)
                it.put("Kegel Training Progress (Day)", day)
                it.put("Session", session)
            }
    }

    /**
     * exerciseName is public here, unlike the private fields of most other events, so callers can
     * read it back.
     */
    class ExerciseLearned(
        override val eventName: String,
        val exerciseName: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("exercise Name", exerciseName)
            }
    }

    class ExerciseTutorial(
        override val eventName: String,
        val exerciseName: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("exercise Name", exerciseName)
            }
    }

    /**
     * The Standalone Practice events share the key "Practice". They add "Rate" and, for sent
     * feedback, a lower-case "comment".
     */
    class StandalonePracticeRateShown(
        private val practiceName: String,
    ) : AnalyticsData("Standalone Practice Rate Shown") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Practice", practiceName)
            }
    }

    class StandalonePracticeFeedbackShown(
        private val practiceName: String,
        private val rate: String,
    ) : AnalyticsData("Standalone Practice Feedback Shown") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Practice", practiceName)
                it.put("Rate", rate)
            }
    }

    class StandalonePracticeRateSent(
        private val practiceName: String,
        private val rate: String,
    ) : AnalyticsData("Standalone Practice Rate Sent") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Practice", practiceName)
                it.put("Rate", rate)
            }
    }

    class StandalonePracticeFeedbackSent(
        private val practiceName: String,
        private val rate: String,
        private val comment: String,
    ) : AnalyticsData("Standalone Practice Feedback Sent") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Practice", practiceName)
                it.put("Rate", rate)
                it.put("comment", comment)
            }
    }

    class StandalonePracticeFeedbackSkipped(
        private val practiceName: String,
        private val rate: String,
    ) : AnalyticsData("Standalone Practice Feedback Skipped") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Practice", practiceName)
                it.put("Rate", rate)
            }
    }

    /**
     * Month, day and rate are Ints here, so they are stored as JSON numbers rather than strings.
     */
    class ChallengeSessionFeedbackShown(
        private val month: Int,
        private val day: Int,
        private val rate: Int,
    ) : AnalyticsData("Challenge Session Feedback Shown") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Month", month)
                it.put("Day", day)
                it.put("Rate", rate)
            }
    }

    class ChallengeSessionFeedbackSent(
        private val month: Int,
        private val day: Int,
        private val rate: Int,
        private val comment: String,
    ) : AnalyticsData("Challenge Session Feedback Sent") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Month", month)
                it.put("Day", day)
                it.put("Rate", rate)
                it.put("comment", comment)
            }
    }

    class ChallengeSessionFeedbackSkipped(
        private val month: Int,
        private val day: Int,
        private val rate: Int,
    ) : AnalyticsData("Challenge Session Feedback Skipped") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Month", month)
                it.put("Day", day)
                it.put("Rate", rate)
            }
    }

    /**
     * The constructor takes the course before the lesson, but the lesson goes under "Name" and the
     * course under "Course". Both are Strings, so swapped arguments still compile and silently
     * swap the two values.
     */
    class LessonRateShown(
        private val courseName: String,
        private val lessonName: String,
        private val type: String,
    ) : AnalyticsData("Lesson Rate Shown") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Name", lessonName)
                it.put("Course", courseName)
                it.put("type", type)
            }
    }

    class LessonFeedbackShown(
        private val courseName: String,
        private val lessonName: String,
        private val rate: String,
        private val type: String,
    ) : AnalyticsData("Lesson Feedback Shown") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Name", lessonName)
                it.put("Course", courseName)
                it.put("Rate", rate)
                it.put("type", type)
            }
    }

    class LessonRateSent(
        private val courseName: String,
        private val lessonName: String,
        private val rate: String,
        private val type: String,
    ) : AnalyticsData("Lesson Rate Sent") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Name", lessonName)
                it.put("Course", courseName)
                it.put("Rate", rate)
                it.put("type", type)
            }
    }

    /**
     * The comment sits between rate and type in the constructor. With all five parameters being
     * Strings, positional calls must keep this exact order.
     */
    class LessonFeedbackSent(
        private val courseName: String,
        private val lessonName: String,
        private val rate: String,
        private val comment: String,
        private val type: String,
    ) : AnalyticsData("Lesson Feedback Sent") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Name", lessonName)
                it.put("Course", courseName)
                it.put("Rate", rate)
                it.put("comment", comment)
                it.put("type", type)
            }
    }

    class LessonFeedbackSkipped(
        private val courseName: String,
        private val lessonName: String,
        private val rate: String,
        private val type: String,
    ) : AnalyticsData("Lesson Feedback Skipped") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Name", lessonName)
                it.put("Course", courseName)
                it.put("Rate", rate)
                it.put("type", type)
            }
    }

    /**
     * Carries a single free-text value under the lower-case key "feedback".
     */
    class CourseFeedbackSent(
        private val feedback: String,
    ) : AnalyticsData("Course Feedback Sent") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("feedback", feedback)
            }
    }

    /**
     * The event name says "Refuse" although the class says Skip. The reason goes under "Feedback"
     * and the practice under "Practise", exactly as spelled.
     */
    class CourseSkipPracticeOtherReasonSent(
        private val reason: String,
        private val courseName: String,
        private val practiceName: String
    ) : AnalyticsData("Course Practice Refuse Other Reason Sent") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("Feedback", reason)
                it.put("Course title", courseName)
                it.put("Practise", practiceName)
            }
    }

    /**
     * Story name and tutorial step are written through their storyName and stepName properties,
     * not as the objects themselves.
     */
    class ChecklistStoryStartedEvent(
        private val name: Checklist.StoryName,
        private val step: Checklist.TutorialStep,
    ) : AnalyticsData("Tutorial  Story Started") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("story name", name.storyName)
                it.put("Tutorial step", step.stepName)
            }
    }

    class ChecklistStoryCompletedEvent(
        private val name: Checklist.StoryName,
        private val step: Checklist.TutorialStep,
    ) : AnalyticsData("Tutorial  Story Completed") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("story name", name.storyName)
                it.put("Tutorial step", step.stepName)
            }
    }

    /**
     * The video name is put as the object itself, while the story name and step use their string
     * properties. Taps is an Int count.
     */
    class ChecklistStoryClosedEvent(
        private val videoName: Checklist.VideoName,
        private val name: Checklist.StoryName,
        private val taps: Int,
        private val step: Checklist.TutorialStep,
    ) : AnalyticsData("Tutorial Story Closed") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("video name", videoName)
                it.put("story name", name.storyName)
                it.put("Taps", taps)
                it.put("Tutorial step", step.stepName)
            }
    }

    /**
     * The progress value is sent under the key "step", not under a progress key.
     */
    class ChecklistProgressEvent(
        private val checklistProgress: String,
    ) : AnalyticsData("Challenge Checklist Progress") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("step", checklistProgress)
            }
    }

    /**
     * Same mix as ChecklistStoryClosedEvent: the video name is stored as an object, and the story
     * and step as strings.
     */
    class ChecklistVideoSkipShownEvent(
        private val videoName: Checklist.VideoName,
        private val name: Checklist.StoryName,
        private val step: Checklist.TutorialStep,
    ) : AnalyticsData("Don't skip Bar Shown") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("video name", videoName)
                it.put("story name", name.storyName)
                it.put("Tutorial step", step.stepName)

            }
    }

    /**
     * The button name is caller supplied, and the event name also comes from the caller.
     */
    class PopupButtonTapped(
        override val eventName: String,
        private val buttonName: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("button name", buttonName)
            }
    }

    /**
     * As a data class, equals, hashCode and toString come from eventName and subsStatus, so two
     * instances with the same values compare equal.
     */
    data class ProfileSettingsShown(
        override val eventName: String,
        private val subsStatus: String,
    ) : AnalyticsData(eventName) {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("subscription status", subsStatus)
            }
    }

    /**
     * Data class equality uses only source and errorReason, since the event name is fixed.
     */
    data class NoWifiShown(
        private val source: NoWiFi.Source,
        private val errorReason: NoWiFi.ErrorReason,
    ) : AnalyticsData("No wifi shown") {
        override val json: JSONObject
            get() = JSONObject().also {
                // source and errorReason are put as objects rather than mapped to a string
                // property first.
                it.put("source", source)
                it.put("reason", errorReason)
            }
    }

    /**
     * Same shape as NoWifiShown, using the billing-specific source and reason types. It is not a
     * data class, so instances compare by identity.
     */
    class PoorInternetBillingShown(
        private val source: PoorInternet.BillingSource,
        private val errorReason: PoorInternet.BillingErrorReason,
    ) : AnalyticsData("Poor Internet Billing Shown") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("source", source)
                it.put("reason", errorReason)
            }
    }

    /**
     * The media category id is sent as a number, and connection availability as a boolean, next to
     * the source object.
     */
    class PoorInternetChecklistShown(
        private val source: PoorInternet.ChecklistSource,
        private val mediaCategoryId: Int,
        private val hasInternetConnection: Boolean,
    ) : AnalyticsData("Poor Internet Checklist Shown") {
        override val json: JSONObject
            get() = JSONObject().also {
                it.put("source", source)
                it.put("media category id", mediaCategoryId)
                it.put("has internet connection", hasInternetConnection)
            }
    }

    /**
     * A single shared instance, since the event has no properties. Its getter still builds a new
     * empty JSONObject on each read.
     */
    object NoWiFiRetryClicked : AnalyticsData("No wifi retry button tapped") {
        override val json: JSONObject
            get() = JSONObject()
    }
}
