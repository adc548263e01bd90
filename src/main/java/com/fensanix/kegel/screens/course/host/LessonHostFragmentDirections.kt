/*
 * Builds the navigation requests that the lesson host screen hands to the Navigation component.
 * Each companion factory wraps its typed arguments in a private NavDirections data class, which
 * pairs a fixed action resource id with a Bundle built on demand from those fields. Callers see
 * only the NavDirections interface, so the factory signatures are the whole contract. Eight routes
 * carry the same trio of course id, practice id and rating flag, one carries five lesson-ending
 * values, and the text-settings dialog carries none.
 */
package com.fensanix.kegel.screens.course.host

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion object as the only entry point, so no instance of
 * this holder is created.
 */
class LessonHostFragmentDirections private constructor() {
    /**
     * Five values for the end-of-lesson route; the Kotlin types keep all four strings non-null, so
     * the receiving side gets a real value for each of these keys.
     */
    private data class ActionHostLessonFragmentToCourseEndLessonFragment(
        val courseOverviewId: String,
        val courseLessonId: String,
        val courseName: String,
        val courseLesson: String,
        val isNeedShowAllLessonFinished: Boolean
    ) : NavDirections {
        /**
         * The action id is fixed per class, so two instances differ only in their arguments, and
         * as a data class, equal arguments give equal objects.
         */
        override val actionId: Int = R.id.action_hostLessonFragment_to_courseEndLessonFragment

        /**
         * This is a getter, not a stored value: each read allocates a new Bundle, so mutating a
         * returned Bundle does not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Key strings must match, letter for letter, the names the destination reads back;
                // a typo would make the target get null or its default instead of failing at
                // compile time.
                result.putString("courseOverviewId", this.courseOverviewId)
                result.putString("courseLessonId", this.courseLessonId)
                result.putString("courseName", this.courseName)
                result.putString("courseLesson", this.courseLesson)
                // The boolean key is always written, so the destination never has to fall back on
                // a default for it.
                result.putBoolean("isNeedShowAllLessonFinished",
                        this.isNeedShowAllLessonFinished)
                return result
            }
    }

    /**
     * Shares its field set with the seven other practice routes; only actionId tells them apart,
     * so picking the wrong factory sends identical arguments to a different screen.
     */
    private data class ActionHostLessonFragmentToEightMirrorsFragment(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_hostLessonFragment_to_eightMirrorsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // courseId is nullable and putString accepts null, so the key is still present
                // with a null value; for example courseId = null, practiceId = "p1",
                // isNeedShowRate = true yields three keys, one of them null.
                result.putString("courseId", this.courseId)
                result.putString("practiceId", this.practiceId)
                result.putBoolean("isNeedShowRate", this.isNeedShowRate)
                return result
            }
    }

    /**
     * Same three arguments and same Bundle layout as the other practice routes, bound to its own
     * action id.
     */
    private data class ActionHostLessonFragmentToPracticeBridgeFragment(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_hostLessonFragment_to_practiceBridgeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseId", this.courseId)
                result.putString("practiceId", this.practiceId)
                result.putBoolean("isNeedShowRate", this.isNeedShowRate)
                return result
            }
    }

    /**
     * Identical shape to the neighbouring practice routes; only the action resource differs.
     */
    private data class ActionHostLessonFragmentToPracticeDelightFragment(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_hostLessonFragment_to_practiceDelightFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseId", this.courseId)
                result.putString("practiceId", this.practiceId)
                result.putBoolean("isNeedShowRate", this.isNeedShowRate)
                return result
            }
    }

    /**
     * Same courseId, practiceId and isNeedShowRate keys, so the target must read exactly these
     * names.
     */
    private data class ActionHostLessonFragmentToPracticeDirtyTalkFragment(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_hostLessonFragment_to_practiceDirtyTalkFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseId", this.courseId)
                result.putString("practiceId", this.practiceId)
                result.putBoolean("isNeedShowRate", this.isNeedShowRate)
                return result
            }
    }

    private data class ActionHostLessonFragmentToPracticeDollFragment(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_hostLessonFragment_to_practiceDollFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseId", this.courseId)
                result.putString("practiceId", this.practiceId)
                result.putBoolean("isNeedShowRate", this.isNeedShowRate)
                return result
            }
    }

    private data class ActionHostLessonFragmentToPracticeForbiddenFruitFragment(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_hostLessonFragment_to_practiceForbiddenFruitFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseId", this.courseId)
                result.putString("practiceId", this.practiceId)
                result.putBoolean("isNeedShowRate", this.isNeedShowRate)
                return result
            }
    }

    /**
     * Carries the same trio as the other practice routes; the nullable courseId is written even
     * when null.
     */
    private data class ActionHostLessonFragmentToPracticeFragment(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_hostLessonFragment_to_practiceFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseId", this.courseId)
                result.putString("practiceId", this.practiceId)
                result.putBoolean("isNeedShowRate", this.isNeedShowRate)
                return result
            }
    }

    /**
     * Last of the eight practice-style routes, again differing from the others only in its action
     * id.
     */
    private data class ActionHostLessonFragmentToPracticeWorkingHoursFragment(
        val courseId: String?,
        val practiceId: String,
        val isNeedShowRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_hostLessonFragment_to_practiceWorkingHoursFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseId", this.courseId)
                result.putString("practiceId", this.practiceId)
                result.putBoolean("isNeedShowRate", this.isNeedShowRate)
                return result
            }
    }

    /**
     * Factories return the NavDirections interface, hiding the private data classes, and each
     * forwards its parameters in the same order to the matching constructor.
     */
    companion object {
        /**
         * Takes no arguments: ActionOnlyNavDirections supplies just the action id and an empty
         * Bundle.
         */
        fun actionHostLessonFragmentToLessonTextSettingsDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_hostLessonFragment_to_lessonTextSettingsDialog)

        /**
         * Arguments are passed positionally; swapping courseName and courseLesson, both Strings,
         * would compile and silently put each value under the other's key.
         */
        fun actionHostLessonFragmentToCourseEndLessonFragment(
            courseOverviewId: String,
            courseLessonId: String,
            courseName: String,
            courseLesson: String,
            isNeedShowAllLessonFinished: Boolean
        ): NavDirections =
                ActionHostLessonFragmentToCourseEndLessonFragment(courseOverviewId,
                        courseLessonId, courseName, courseLesson, isNeedShowAllLessonFinished)

        /**
         * Each practice factory takes (courseId, practiceId, isNeedShowRate) and differs only in
         * the action it targets, so the chosen method decides the destination.
         */
        fun actionHostLessonFragmentToPracticeFragment(
            courseId: String?,
            practiceId: String,
            isNeedShowRate: Boolean
        ): NavDirections = ActionHostLessonFragmentToPracticeFragment(courseId, practiceId,
                isNeedShowRate)

        fun actionHostLessonFragmentToPracticeDelightFragment(
            courseId: String?,
            practiceId: String,
            isNeedShowRate: Boolean
        ): NavDirections = ActionHostLessonFragmentToPracticeDelightFragment(courseId, practiceId,
                isNeedShowRate)

        fun actionHostLessonFragmentToPracticeDollFragment(
            courseId: String?,
            practiceId: String,
            isNeedShowRate: Boolean
        ): NavDirections = ActionHostLessonFragmentToPracticeDollFragment(courseId, practiceId,
                isNeedShowRate)

        fun actionHostLessonFragmentToPracticeBridgeFragment(
            courseId: String?,
            practiceId: String,
            isNeedShowRate: Boolean
        ): NavDirections = ActionHostLessonFragmentToPracticeBridgeFragment(courseId, practiceId,
                isNeedShowRate)

        fun actionHostLessonFragmentToPracticeDirtyTalkFragment(
            courseId: String?,
            practiceId: String,
            isNeedShowRate: Boolean
        ): NavDirections = ActionHostLessonFragmentToPracticeDirtyTalkFragment(courseId, practiceId,
                isNeedShowRate)

        /**
         * Same signature as the other practice factories; a null courseId is accepted here and
         * reaches the Bundle as a null string.
         */
        fun actionHostLessonFragmentToEightMirrorsFragment(
            courseId: String?,
            practiceId: String,
            isNeedShowRate: Boolean
        ): NavDirections = ActionHostLessonFragmentToEightMirrorsFragment(courseId, practiceId,
                isNeedShowRate)

        fun actionHostLessonFragmentToPracticeForbiddenFruitFragment(
            courseId: String?,
            practiceId: String,
            isNeedShowRate: Boolean
        ): NavDirections = ActionHostLessonFragmentToPracticeForbiddenFruitFragment(courseId,
                practiceId, isNeedShowRate)

        /**
         * As with every practice factory, practiceId must be non-null while courseId may be null.
         */
        fun actionHostLessonFragmentToPracticeWorkingHoursFragment(
            courseId: String?,
            practiceId: String,
            isNeedShowRate: Boolean
        ): NavDirections = ActionHostLessonFragmentToPracticeWorkingHoursFragment(courseId,
                practiceId, isNeedShowRate)
    }
}
