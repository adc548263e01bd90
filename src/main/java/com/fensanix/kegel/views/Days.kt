package com.fensanix.kegel.views

import android.os.Parcel
import android.os.Parcelable

class Days : ArrayList<Day>(), Parcelable {
    override fun contains(element: Day) = super.contains(element)

    override fun indexOf(element: Day) = super.indexOf(element)

    override fun lastIndexOf(element: Day) = super.lastIndexOf(element)

    override fun remove(element: Day) = super.remove(element)

    override fun removeAt(index: Int) = super.removeAt(index)

    override val size: Int get() = super.size

    override fun describeContents(): Int {
        return 0
    }

    // A marker is written, followed by the contained days.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeList(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Days> {
            // The single marker int is consumed to match writeToParcel, then the days are
            // read back.
            override fun createFromParcel(parcel: Parcel): Days {
                parcel.readInt()
                val days = Days()
                parcel.readList(days, Day::class.java.classLoader)
                return days
            }

            override fun newArray(i: Int) = arrayOfNulls<Days>(i)
        }
    }
}
