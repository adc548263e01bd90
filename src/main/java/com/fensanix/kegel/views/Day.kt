/*
 * Maps each weekday to its short name resource, its java.util.Calendar constant and its
 * java.time.DayOfWeek, and makes it Parcelable by writing its name. Declaration starts at Monday,
 * so ordinal does not equal calendarDay, for which Sunday is 1.
 */
package com.fensanix.kegel.views

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.fensanix.kegel.R
import java.time.DayOfWeek
import java.util.Calendar

enum class Day(@StringRes val dayName: Int, val calendarDay: Int, val dayOfWeek: DayOfWeek) :
    Parcelable {
    Monday(R.string.week_day_1_short, Calendar.MONDAY, DayOfWeek.MONDAY),
    Tuesday(R.string.week_day_2_short, Calendar.TUESDAY, DayOfWeek.TUESDAY),
    Wednesday(R.string.week_day_3_short, Calendar.WEDNESDAY, DayOfWeek.WEDNESDAY),
    Thursday(R.string.week_day_4_short, Calendar.THURSDAY, DayOfWeek.THURSDAY),
    Friday(R.string.week_day_5_short, Calendar.FRIDAY, DayOfWeek.FRIDAY),
    Saturday(R.string.week_day_6_short, Calendar.SATURDAY, DayOfWeek.SATURDAY),
    Sunday(R.string.week_day_7_short, Calendar.SUNDAY, DayOfWeek.SUNDAY);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Day> {
            // Reads the name back. A null string or an unknown name throws instead of producing a
            // day.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(i: Int) = arrayOfNulls<Day>(i)
        }
    }
}
