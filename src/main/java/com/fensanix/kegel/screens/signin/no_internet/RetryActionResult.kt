/*
 * Result of a retried email request, written to and read from a Parcel field by field.
 */
package com.fensanix.kegel.screens.signin.no_internet

import android.os.Parcel
import android.os.Parcelable

data class RetryActionResult(
    val isSuccess: Boolean,
    val status: Int?,
    val userId: String?
) : Parcelable, NoConnectionInternetResult {

    /**
     * Reads in the write order: the success flag, a presence flag for status, the status itself
     * only when that flag is nonzero, then userId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSuccess) 1 else 0)
        // A nullable Int needs a marker: status 5 writes 1 then 5, while null writes a single 0.
        when (status) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
        }
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RetryActionResult> {
        override fun createFromParcel(parcel: Parcel): RetryActionResult {
            return RetryActionResult(parcel)
        }

        override fun newArray(size: Int): Array<RetryActionResult?> {
            return arrayOfNulls(size)
        }
    }
}
