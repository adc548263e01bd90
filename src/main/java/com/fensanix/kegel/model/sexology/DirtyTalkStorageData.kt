/*
 * Holds a stage number, its accepted flag and a list of phrases, and parcels them as an int, a 0/1
 * int and a string list, in that order. The Parcel constructor reads them back in the same order,
 * so the two sides must change together.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable

data class DirtyTalkStorageData(
        var stageNumber: Int,
        var stageAccepted: Boolean,
        var phrases: List<String>
): Parcelable {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DirtyTalkStorageData> =
                object : Parcelable.Creator<DirtyTalkStorageData> {
                    override fun createFromParcel(source: Parcel?): DirtyTalkStorageData =
                            DirtyTalkStorageData(source!!)

                    override fun newArray(size: Int): Array<DirtyTalkStorageData?> =
                            arrayOfNulls(size)
                }
    }

    constructor(source: Parcel):
            this(
                    source.readInt(),
                    source.readInt() != 0,
                    source.createStringArrayList()!!
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stageNumber)
        dest.writeInt(if (stageAccepted) 1 else 0)
        dest.writeStringList(phrases)
    }
}
