/*
 * Lists the places the intimate age feature can be opened from and makes them passable in a
 * Bundle. Parceling writes only the constant's name and restores it through valueOf. toBundle
 * stores the value under "source".
 */
package com.fensanix.kegel.feature.intimateage.common.ui.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

enum class IntimateAgeFeatureEntryPointArg : Parcelable {
    AppStart,
    Plan,
    VibroTraining,
    Congrats,
    AgeRecount,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<IntimateAgeFeatureEntryPointArg> {
        /**
         * This throws if the parcel holds null or a name that no constant matches, for example
         * after a constant is renamed.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<IntimateAgeFeatureEntryPointArg>(size)
    }

    companion object {
        const val ARG_KEY = "source"

        @JvmField
        val CREATOR: Parcelable.Creator<IntimateAgeFeatureEntryPointArg> = Creator()

        fun IntimateAgeFeatureEntryPointArg.toBundle(): Bundle = bundleOf(ARG_KEY to this)
    }
}
