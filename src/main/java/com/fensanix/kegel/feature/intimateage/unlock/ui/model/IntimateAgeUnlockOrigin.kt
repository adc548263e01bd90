/*
 * Names the entry point an unlock flow was opened from. Each value is parcelled as just its
 * constant name, and CREATOR restores it with valueOf. The toBundle extension stores a value under
 * ARG_KEY, the same "origin" key that the fragment args read.
 */
package com.fensanix.kegel.feature.intimateage.unlock.ui.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

enum class IntimateAgeUnlockOrigin : Parcelable {

    Plan,
    PlanWidget,
    MainScreen;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, MainScreen is written as "MainScreen"; renaming a constant makes parcels
        // written under the old name fail in valueOf.
        dest.writeString(name)
    }

    companion object {
        const val ARG_KEY = "origin"

        @JvmField
        val CREATOR = object : Parcelable.Creator<IntimateAgeUnlockOrigin> {
            override fun createFromParcel(parcel: Parcel): IntimateAgeUnlockOrigin {
                return IntimateAgeUnlockOrigin.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<IntimateAgeUnlockOrigin?> {
                return arrayOfNulls(size)
            }
        }

        fun IntimateAgeUnlockOrigin.toBundle(): Bundle = bundleOf(ARG_KEY to this)
    }
}
