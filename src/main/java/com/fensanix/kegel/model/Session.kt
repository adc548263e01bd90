/*
 * Wraps a list of exercise strings so it can travel through an Android Parcel.
 */
package com.fensanix.kegel.model

import android.os.Parcel
import android.os.Parcelable

data class Session(
    val exercises: ArrayList<String>
) : Parcelable {

    /**
     * Reads back the list written by writeToParcel, keeping its element order.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList() as ArrayList<String>) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(exercises)
    }

    override fun describeContents(): Int {
        // Zero means the parcelled contents include no file descriptors.
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            return Session(parcel)
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }
}
