/*
 * Makes step data Parcelable by hand. Each nullable Int is written as a 0/1 presence flag followed
 * by its value, and the nested question data is written inline after its own flag. Creator reads
 * the fields back in exactly the write order, so any change on one side needs the same change on
 * the other.
 */
package com.fensanix.kegel.screens.course.practice

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class StepBlueData(
    var options: MutableList<String>? = null,
    var currentIndex: Int = 0,
    var option: String? = null,
    var image: Int? = null,
    var startChanges: Int? = null,
    var doNothing: Int? = null,
    var thirtySixQuestionData: ThirtySixQuestionData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written so that createStringArrayList reads it back as null.
        parcel.writeStringList(options)
        parcel.writeInt(currentIndex)
        parcel.writeString(option)
        // Example: image = 5 writes 1 then 5, while image = null writes only 0.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image!!)
        }
        if (startChanges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startChanges!!)
        }
        if (doNothing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(doNothing!!)
        }
        if (thirtySixQuestionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, so the reader calls its parcelable creator
            // directly.
            thirtySixQuestionData?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StepBlueData> {
        override fun createFromParcel(parcel: Parcel): StepBlueData {
            // Arguments are evaluated left to right, so each flag read is paired with the value
            // read right after it.
            return StepBlueData(
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcelableCreator<ThirtySixQuestionData>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<StepBlueData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepBlueData> = Creator()
    }
}
