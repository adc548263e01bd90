/*
 * Pairs a practice type string with optional assets and parcels both. The PracticeAssets encoding
 * is nested inside this one.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable

data class PracticeData(
    val type: String,
    val assets: PracticeAssets?,
) : Parcelable {

    // A leading int flag marks whether the assets follow
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else PracticeAssets.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The 0/1 flag must come right after type, before any asset strings, so the reading
        // constructor knows whether to call the assets creator. type is read back with !!, so it
        // must always be written.
        if (assets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Reuses the same parcel and flags so the asset strings follow the flag directly.
            assets.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PracticeData> {

            override fun createFromParcel(parcel: Parcel): PracticeData {
                return PracticeData(parcel)
            }

            override fun newArray(size: Int): Array<PracticeData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
