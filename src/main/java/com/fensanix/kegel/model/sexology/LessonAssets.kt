/*
 * Pairs a book string with an audio string and parcels them as two strings, book first. The Parcel
 * constructor reads them back in that same order.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcel
import android.os.Parcelable

data class LessonAssets(
    val book: String,
    val audio: String,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<LessonAssets> =
            object : Parcelable.Creator<LessonAssets> {
                override fun createFromParcel(source: Parcel?): LessonAssets =
                    LessonAssets(source!!)

                override fun newArray(size: Int): Array<LessonAssets?> =
                    arrayOfNulls(size)
            }
    }

    constructor(source: Parcel):
            this(
                source.readString()!!,
                source.readString()!!,
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(book)
        dest.writeString(audio)
    }
}
