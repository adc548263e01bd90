/*
 * Lists the places a measurement can be opened from, parcelled by hand through the constant name
 * so it can travel in a Bundle under ARG_KEY.
 */
package com.fensanix.kegel.feature.intimateage.measurement.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class IntimateAgeMeasureSourceArg : Parcelable {
    AfterQuiz, 
    PlanWidget, 
    AfterTraining, 
    MainScreen; 

    override fun describeContents(): Int = 0

    /**
     * Only the name is written and createFromParcel reads it back with valueOf, so renaming a
     * constant breaks restoring existing parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        const val ARG_KEY = "measureSource"

        @JvmField
        val CREATOR: Parcelable.Creator<IntimateAgeMeasureSourceArg> = object : Parcelable.Creator<IntimateAgeMeasureSourceArg> {
            // A null string throws NullPointerException, and an unknown name throws
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): IntimateAgeMeasureSourceArg =
                IntimateAgeMeasureSourceArg.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<IntimateAgeMeasureSourceArg?> =
                arrayOfNulls(size)
        }
    }
}
