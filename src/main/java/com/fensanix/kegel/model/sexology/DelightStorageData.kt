/*
 * Holds mutable progress for a staged exercise and lets Android pass it through a Parcel.
 * writeToParcel writes the five fields as ints in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two must change together. CREATOR is the static field
 * Android looks up to rebuild instances and arrays.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable

data class DelightStorageData(
        var stageNumber: Int,
        var currentStageProgress: Int,
        var maxStageProgress: Int,
        var stageRepeatCount: Int,
        var stageAccepted: Boolean,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DelightStorageData> =
                object : Parcelable.Creator<DelightStorageData> {
                    override fun createFromParcel(source: Parcel?): DelightStorageData =
                            DelightStorageData(source!!)

                    override fun newArray(size: Int): Array<DelightStorageData?> =
                            arrayOfNulls(size)
                }
    }

    constructor(source: Parcel):
            this(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0,
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stageNumber)
        dest.writeInt(currentStageProgress)
        dest.writeInt(maxStageProgress)
        dest.writeInt(stageRepeatCount)
        // The boolean travels as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (stageAccepted) 1 else 0)
    }
}
