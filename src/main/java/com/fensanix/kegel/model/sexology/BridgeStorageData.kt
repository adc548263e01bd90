/*
 * Holds the stage state for one problem index: stage number, progress against its maximum, repeat
 * count and whether the stage was accepted. It is made Parcelable by hand, so the writer and the
 * creator must stay in the same field order.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable

data class BridgeStorageData(
    var stageNumber: Int,
    var currentStageProgress: Int,
    var maxStageProgress: Int,
    var stageRepeatCount: Int,
    var stageAccepted: Boolean,
    val problemIndex: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BridgeStorageData> = object : Parcelable.Creator<BridgeStorageData> {
            override fun createFromParcel(parcel: Parcel): BridgeStorageData {
                // Reads the six ints in exactly the order writeToParcel writes them, and any
                // nonzero fifth value becomes stageAccepted true.
                return BridgeStorageData(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt())
            }

            override fun newArray(i: Int): Array<BridgeStorageData?> = arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stageNumber)
        dest.writeInt(currentStageProgress)
        dest.writeInt(maxStageProgress)
        dest.writeInt(stageRepeatCount)
        // The boolean is written as an int because the creator turns it back with a nonzero check.
        dest.writeInt(if (stageAccepted) 1 else 0)
        dest.writeInt(problemIndex)
    }
}
