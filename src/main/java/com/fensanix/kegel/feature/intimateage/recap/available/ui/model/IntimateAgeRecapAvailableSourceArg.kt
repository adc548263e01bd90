/*
 * Defines the four source values passed as a navigation argument, parcelled as the constant's name
 * and read back through valueOf, so renaming a constant breaks parcels written before.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.ui.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

enum class IntimateAgeRecapAvailableSourceArg : Parcelable {
    Plan,
    PlanWidget,
    AfterTraining,
    MainScreen;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, and createFromParcel reads exactly one string back.
        dest.writeString(name)
    }

    companion object {
        const val ARG_KEY = "source"

        // Wraps this source into navigation arguments under ARG_KEY.
        fun IntimateAgeRecapAvailableSourceArg.toBundle(): Bundle =
            bundleOf(ARG_KEY to this)

        @JvmField
        val CREATOR: Parcelable.Creator<IntimateAgeRecapAvailableSourceArg> =
            object : Parcelable.Creator<IntimateAgeRecapAvailableSourceArg> {
                override fun createFromParcel(parcel: Parcel) =
                    IntimateAgeRecapAvailableSourceArg.valueOf(parcel.readString()!!)

                override fun newArray(size: Int) =
                    arrayOfNulls<IntimateAgeRecapAvailableSourceArg>(size)
            }
    }
}
