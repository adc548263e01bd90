/*
 * Holds a stage number, its accepted flag and an optional Long time, and parcels them for Android.
 * The nullable Long is written with a presence marker: a single int 0 for null, or an int 1
 * followed by the long.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable

data class ForbiddenFruitStorageData(
        var stageNumber: Int,
        var stageAccepted: Boolean,
        var forbiddenFruitTime: Long? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ForbiddenFruitStorageData> =
                object : Parcelable.Creator<ForbiddenFruitStorageData> {
                    override fun createFromParcel(source: Parcel?): ForbiddenFruitStorageData =
                            ForbiddenFruitStorageData(source!!)

                    override fun newArray(size: Int): Array<ForbiddenFruitStorageData?> =
                            arrayOfNulls(size)
                }
    }

    constructor(source: Parcel):
            this(
                    source.readInt(),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readLong()
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stageNumber)
        dest.writeInt(if (stageAccepted) 1 else 0)
        // The property is copied into a local so the smart cast to Long holds, because the var
        // could change between the null check and the write.
        val forbiddenFruitTime = forbiddenFruitTime
        if (forbiddenFruitTime == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(forbiddenFruitTime)
        }
    }
}
