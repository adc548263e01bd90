/*
 * Hand-written Parcelable support for the two progress tracker sources, where each subtype writes
 * and reads its own payload, so a subtype's read order must mirror its write order.
 */
package com.fensanix.kegel.core.progresstracker.ui.model

import android.os.Parcel
import android.os.Parcelable

sealed class ProgressTrackerSourceArg : Parcelable {
    data class IntimateAge(val measure: IntimateAgeMeasure) : ProgressTrackerSourceArg() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(measure.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<IntimateAge> {
            override fun createFromParcel(parcel: Parcel): IntimateAge {
                // A null string fails here at once, and valueOf throws IllegalArgumentException
                // for any name that matches no IntimateAgeMeasure constant, so renaming a constant
                // stops parcels holding the old name from being read.
                val name = parcel.readString()!!
                val measure = IntimateAgeMeasure.valueOf(name)
                return IntimateAge(measure)
            }

            override fun newArray(size: Int): Array<IntimateAge?> = arrayOfNulls(size)
        }
    }

    enum class IntimateAgeMeasure { Initial, Repeat }

    data object KegelTraining : ProgressTrackerSourceArg() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // marker value; the object carries no state
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<KegelTraining> = object : Parcelable.Creator<KegelTraining> {
            override fun createFromParcel(parcel: Parcel): KegelTraining {
                // Consuming the int keeps the parcel position in step with writeToParcel, and
                // returning the object itself keeps the singleton identity.
                parcel.readInt() // skip marker value
                return KegelTraining
            }

            override fun newArray(size: Int): Array<KegelTraining?> = arrayOfNulls(size)
        }
    }
}
