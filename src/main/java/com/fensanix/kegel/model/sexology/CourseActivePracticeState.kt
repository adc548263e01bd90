/*
 * Models three states of an active course practice as Parcelable subclasses: progress out of a
 * maximum, a singleton that needs a response, and a count of days left. Each subclass writes only
 * its own fields and has its own CREATOR. No type tag is written, so a parcel must be read with
 * the creator of the same subclass that wrote it.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable

sealed class CourseActivePracticeState : Parcelable {
    class InProgress(
        val currentProgress: Int,
        val maxProgress: Int,
    ) : CourseActivePracticeState() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(currentProgress)
            dest.writeInt(maxProgress)
        }
        companion object CREATOR : Parcelable.Creator<InProgress> {
            override fun createFromParcel(parcel: Parcel) = InProgress(parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int): Array<InProgress?> = arrayOfNulls(size)
        }
    }

    object ResponseNeeded : CourseActivePracticeState() {
        override fun describeContents() = 0

        // Writes a marker value; the singleton carries no state
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseNeeded> {
            // Returns the existing singleton and reads the marker int only to consume it, which
            // keeps the parcel position matched to what writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = ResponseNeeded.also { parcel.readInt() }
            override fun newArray(size: Int): Array<ResponseNeeded?> = arrayOfNulls(size)
        }
    }

    class DaysLeft(
        val days: Int,
    ) : CourseActivePracticeState() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(days)
        }

        companion object CREATOR : Parcelable.Creator<DaysLeft> {
            override fun createFromParcel(parcel: Parcel) = DaysLeft(parcel.readInt())
            override fun newArray(size: Int): Array<DaysLeft?> = arrayOfNulls(size)
        }
    }
}
