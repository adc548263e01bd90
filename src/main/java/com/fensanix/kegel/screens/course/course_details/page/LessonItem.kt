/*
 * Models each row of a course's lesson list as one sealed hierarchy, so screens can pass rows
 * between components as Parcelables. Each subclass hands its own constructor values to the base
 * class, and the base class's type, isCompleted and isSkipped come only from those arguments. Each
 * subclass writes itself with writeToParcel and is rebuilt by its CREATOR.createFromParcel, which
 * must read the same fields in the same order. Booleans travel as 0/1 ints, and the lesson type
 * travels as its enum name.
 */
package com.fensanix.kegel.screens.course.course_details.page

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.model.sexology.CourseActivePracticeState
import com.fensanix.kegel.model.sexology.CourseLessonType

/**
 * type and isCompleted are not open, so they are only set through the subclass constructors, from
 * typeLesson and completed, or fixed values in the practice rows.
 */
sealed class LessonItem(
    open val title: NativeText,
    val type: CourseLessonType,
    open val courseId: String,
    val isCompleted: Boolean,
    open val wasCompleted: Boolean,
    open val isSkipped: Boolean,
) : Parcelable {
    /**
     * A finished lesson row. isSkipped is always false here.
     */
    data class DoneLesson(
        val id: String,
        override val title: NativeText,
        val typeLesson: CourseLessonType,
        override val courseId: String,
        val initialLessonInCourse: Boolean,
        val completed: Boolean,
        override val wasCompleted: Boolean,
    ) : LessonItem(title, typeLesson, courseId, completed, wasCompleted = wasCompleted, isSkipped = false) {
        companion object CREATOR : Parcelable.Creator<DoneLesson> {
            /**
             * Reads id, title, type name and courseId, then three ints, each nonzero int becoming
             * true. A null string fails the !! check, and a name that no longer matches a
             * CourseLessonType constant makes valueOf throw.
             */
            override fun createFromParcel(parcel: Parcel) = DoneLesson(
                parcel.readString()!!,
                parcel.readParcelable(DoneLesson::class.java.classLoader)!!,
                CourseLessonType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

            /**
             * Needed by Parcelable.Creator so the framework can build typed arrays of this class.
             */
            override fun newArray(size: Int) = kotlin.arrayOfNulls<DoneLesson>(size)
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeParcelable(title, flags)
            dest.writeString(typeLesson.name)
            dest.writeString(courseId)
            // Booleans are written as ints: 1 for true and 0 for false. The reader treats any
            // nonzero int as true.
            dest.writeInt(if (initialLessonInCourse) 1 else 0)
            dest.writeInt(if (completed) 1 else 0)
            dest.writeInt(if (wasCompleted) 1 else 0)
        }
    }

    /**
     * Unlike DoneLesson, this row also carries duration and isLastLessonInWeek, so its parcel has
     * one plain int and four flag ints after courseId.
     */
    data class CurrentLesson(
        val id: String,
        override val title: NativeText,
        val typeLesson: CourseLessonType,
        override val courseId: String,
        val duration: Int,
        val isLastLessonInWeek: Boolean,
        val initialLessonInCourse: Boolean,
        val completed: Boolean,
        override val wasCompleted: Boolean,
    ) : LessonItem(title, typeLesson, courseId, completed, wasCompleted = wasCompleted, isSkipped = false) {
        companion object CREATOR : Parcelable.Creator<CurrentLesson> {
            /**
             * duration is read as a raw int first. The next four ints are flags, in the order
             * isLastLessonInWeek, initialLessonInCourse, completed, wasCompleted, matching the
             * writes.
             */
            override fun createFromParcel(parcel: Parcel) = CurrentLesson(
                parcel.readString()!!,
                parcel.readParcelable(CurrentLesson::class.java.classLoader)!!,
                CourseLessonType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = kotlin.arrayOfNulls<CurrentLesson>(size)
        }

        override fun describeContents() = 0
        /**
         * Field order here is the wire format. Adding or moving a write without the same change in
         * createFromParcel shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeParcelable(title, flags)
            dest.writeString(typeLesson.name)
            dest.writeString(courseId)
            dest.writeInt(duration)
            dest.writeInt(if (isLastLessonInWeek) 1 else 0)
            dest.writeInt(if (initialLessonInCourse) 1 else 0)
            dest.writeInt(if (completed) 1 else 0)
            dest.writeInt(if (wasCompleted) 1 else 0)

        }
    }

    /**
     * This is the only variant that passes isSkipped = true to the base class. Its parcel layout
     * is the same as DoneLesson's.
     */
    data class SkippedLesson(
        val id: String,
        override val title: NativeText,
        val typeLesson: CourseLessonType,
        override val courseId: String,
        val initialLessonInCourse: Boolean,
        val completed: Boolean,
        override val wasCompleted: Boolean,
    ) : LessonItem(title, typeLesson, courseId, completed, wasCompleted = wasCompleted, isSkipped = true) {
        companion object CREATOR : Parcelable.Creator<SkippedLesson> {
            /**
             * The last argument has no trailing comma, but the same seven reads as in DoneLesson
             * follow.
             */
            override fun createFromParcel(parcel: Parcel) = SkippedLesson(
                parcel.readString()!!,
                parcel.readParcelable(SkippedLesson::class.java.classLoader)!!,
                CourseLessonType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = kotlin.arrayOfNulls<SkippedLesson>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeParcelable(title, flags)
            dest.writeString(typeLesson.name)
            dest.writeString(courseId)
            dest.writeInt(if (initialLessonInCourse) 1 else 0)
            dest.writeInt(if (completed) 1 else 0)
            dest.writeInt(if (wasCompleted) 1 else 0)
        }
    }

    /**
     * Keeps duration but has no initialLessonInCourse, so only two flag ints follow duration.
     */
    data class LockedLesson(
        val id: String,
        override val title: NativeText,
        val typeLesson: CourseLessonType,
        override val courseId: String,
        val duration: Int,
        val completed: Boolean,
        override val wasCompleted: Boolean
    ) : LessonItem(title, typeLesson, courseId, completed, wasCompleted = wasCompleted, isSkipped = false) {
        companion object CREATOR : Parcelable.Creator<LockedLesson> {
            /**
             * Reads id, title, type, courseId, duration, completed, wasCompleted, mirroring
             * writeToParcel below.
             */
            override fun createFromParcel(parcel: Parcel) = LockedLesson(
                parcel.readString()!!,
                parcel.readParcelable(LockedLesson::class.java.classLoader)!!,
                CourseLessonType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = kotlin.arrayOfNulls<LockedLesson>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeParcelable(title, flags)
            dest.writeString(typeLesson.name)
            dest.writeString(courseId)
            dest.writeInt(duration)
            dest.writeInt(if (completed) 1 else 0)
            dest.writeInt(if (wasCompleted) 1 else 0)
        }

    }

    /**
     * A practice row. The base class always gets PRACTICE as its type and false for isCompleted,
     * wasCompleted and isSkipped. courseIdLesson is passed up as the base courseId.
     */
    data class ActivePractice(
        val id: String,
        override val title: NativeText,
        val courseIdLesson: String,
        val state: CourseActivePracticeState,
    ) : LessonItem(title, CourseLessonType.PRACTICE, courseIdLesson, false, false, false) {
        companion object CREATOR : Parcelable.Creator<ActivePractice> {
            /**
             * state is read with writeParcelable's counterpart, so CourseActivePracticeState must
             * be Parcelable. It is loaded with this class's class loader.
             */
            override fun createFromParcel(parcel: Parcel) = ActivePractice(
                parcel.readString()!!,
                parcel.readParcelable(ActivePractice::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(ActivePractice::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = kotlin.arrayOfNulls<ActivePractice>(size)
        }

        override fun describeContents() = 0
        /**
         * Only the four constructor fields are written. The base flags are constants, so they are
         * rebuilt by the constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeParcelable(title, flags)
            dest.writeString(courseIdLesson)
            dest.writeParcelable(state, flags)
        }
    }

    // Header row for the practice section; it has no title of its own.
    data class ActivePracticeTitle(
        val id: String, override val courseId: String, val amountOfPractice: Int
    ) : LessonItem(NativeText.Empty, CourseLessonType.PRACTICE, courseId, false, false, false) {
        /**
         * title is not in the parcel. The constructor always supplies NativeText.Empty again.
         */
        companion object CREATOR : Parcelable.Creator<ActivePracticeTitle> {
            override fun createFromParcel(parcel: Parcel) = ActivePracticeTitle(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt()
            )

            override fun newArray(size: Int) = kotlin.arrayOfNulls<ActivePracticeTitle>(size)
        }

        override fun describeContents() = 0
        /**
         * Writes id, courseId, amountOfPractice. The three reads in createFromParcel follow this
         * order: two strings, then one int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(courseId)
            dest.writeInt(amountOfPractice)
        }
    }
}
