/*
 * Holds the optional text and media fields of a practice screen so they can be passed between
 * Android components as a Parcelable. Reading and writing go field by field in one fixed order.
 * Every field may be null, and readString and writeString carry those nulls through.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable

data class PracticeAssets(
    val title: String?,
    val audioTitle: String?,
    val buttonTitle: String?,
    val url: String?,
    val imageName: String?,
    val body: String?,
    val alignment: String?,
    val info: String?,
    val startButtonTitle: String?,
    val endButtonTitle: String?,
) : Parcelable {

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them. Reordering either side
     * would shift every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(audioTitle)
        parcel.writeString(buttonTitle)
        parcel.writeString(url)
        parcel.writeString(imageName)
        parcel.writeString(body)
        parcel.writeString(alignment)
        parcel.writeString(info)
        parcel.writeString(startButtonTitle)
        parcel.writeString(endButtonTitle)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PracticeAssets> {

            override fun createFromParcel(parcel: Parcel): PracticeAssets {
                return PracticeAssets(parcel)
            }

            override fun newArray(size: Int): Array<PracticeAssets?> {
                return arrayOfNulls(size)
            }

        }
    }
}
