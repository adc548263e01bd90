/*
 * Enum of the places a recount can start from, made Parcelable by writing only the constant name
 * so it can travel in a Bundle under a fixed key.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.ui.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

enum class IntimateAgeRecountOrigin : Parcelable {
    Plan,
    PlanWidget,
    MainScreen,
    ;

    companion object {
        const val ARG_KEY = "origin"

        @JvmField
        val CREATOR: Parcelable.Creator<IntimateAgeRecountOrigin> = Creator()

        /**
         * Extension inside the companion, so callers must import it; it stores the constant itself
         * under ARG_KEY.
         */
        fun IntimateAgeRecountOrigin.toBundle(): Bundle = bundleOf(ARG_KEY to this)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<IntimateAgeRecountOrigin> {
        override fun createFromParcel(parcel: Parcel): IntimateAgeRecountOrigin {
            // Reads back the name written by writeToParcel, and valueOf throws if it matches no
            // constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IntimateAgeRecountOrigin?> {
            return arrayOfNulls(size)
        }
    }
}
