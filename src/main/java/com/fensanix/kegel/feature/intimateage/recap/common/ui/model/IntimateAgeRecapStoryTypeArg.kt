/*
 * Names which recap story to show and carries that choice through Android Parcel and Bundle
 * arguments by the entry's name.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.ui.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

enum class IntimateAgeRecapStoryTypeArg : Parcelable {
    SEVEN,
    FOURTEEN;

    override fun describeContents() = 0

    /**
     * Only the name is written, so createFromParcel restores it with valueOf. Renaming an entry
     * makes parcels holding the previous name throw on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        const val ARG_KEY = "story_type"

        @JvmField
        val CREATOR = object : Parcelable.Creator<IntimateAgeRecapStoryTypeArg> {
            override fun createFromParcel(parcel: Parcel): IntimateAgeRecapStoryTypeArg =
                IntimateAgeRecapStoryTypeArg.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<IntimateAgeRecapStoryTypeArg?> =
                arrayOfNulls(size)
        }

        /**
         * Stores the entry as a Parcelable under ARG_KEY, the same key a receiver must use to read
         * it back.
         */
        fun IntimateAgeRecapStoryTypeArg.toBundle(): Bundle =
            bundleOf(ARG_KEY to this)
    }
}
